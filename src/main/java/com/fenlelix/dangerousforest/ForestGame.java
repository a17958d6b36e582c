package com.fenlelix.dangerousforest;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

//Game class: holds the shared drawing objects and the screens
public class ForestGame extends Game {

	// Platform launcher, asked for ads on game over
	public static IActivityRequestHandler myRequestHandler;
	// Screens the others switch to
	public static GameScreen game_screen;
	public static GameoverScreen gameover_screen;
	public static TutorialScreen tutorial_screen;
	private StartScreen start_screen;
	// Common purposes objects
	public SpriteBatch batch;
	public BitmapFont font;
	public TextureAtlas atlas;

	public ForestGame(IActivityRequestHandler handler) {
		myRequestHandler = handler;
	}

	@Override
	public void create() {
		batch = new SpriteBatch();
		font = new BitmapFont();
		// Game images; the screens below take their regions from it
		atlas = new TextureAtlas(Gdx.files.internal("images/game.pack"));

		game_screen = new GameScreen(this);
		gameover_screen = new GameoverScreen(this);
		tutorial_screen = new TutorialScreen(this);
		start_screen = new StartScreen(this);
		setScreen(start_screen);
	}

	@Override
	public void dispose() {
		super.dispose();
		game_screen.dispose();
		gameover_screen.dispose();
		tutorial_screen.dispose();
		start_screen.dispose();
		atlas.dispose();
		font.dispose();
		batch.dispose();
	}
}
