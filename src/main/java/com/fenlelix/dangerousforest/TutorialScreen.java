/*
 * Draws the layered forest background and the how-to-play text every frame, and on any touch hands
 * control to the game screen that ForestGame keeps in a static field. All four regions are looked
 * up in the game's atlas when the screen is built, so ForestGame.create must load the atlas before
 * constructing this screen. The batch and font are also ForestGame's, which is why dispose here
 * has nothing to free.
 */
package com.fenlelix.dangerousforest;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

//Tutorial screen: how to play, a touch starts the game
public class TutorialScreen implements Screen {

	private final ForestGame game;
	// Background tile images
	private TextureRegion bckgnd_near_1;
	private TextureRegion bckgnd_near_2;
	private TextureRegion bckgnd_middle;
	private TextureRegion bckgnd_far;

	public TutorialScreen(final ForestGame gam) {

		game = gam;

		bckgnd_near_1 = game.atlas.findRegion("bckgnd-near-1");
		bckgnd_near_2 = game.atlas.findRegion("bckgnd-near-2");
		bckgnd_middle = game.atlas.findRegion("bckgnd-middle");
		bckgnd_far = game.atlas.findRegion("bckgnd-far");
	}

	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0.6117647f, 0.5764706f, 0.5803922f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		//just touch to start
		if (Gdx.input.justTouched()) {
			// The switch takes effect for later frames; the rest of this render still runs, so the
			// tutorial is drawn once more in the frame of the touch.
			game.setScreen(ForestGame.game_screen);
		}

		game.batch.begin();
		// Layers go from far to near so that each nearer one is painted over the farther ones.
		game.batch.draw(bckgnd_far, 0, 0);
		game.batch.draw(bckgnd_middle, 0, 0);
		game.batch.draw(bckgnd_near_1, 0, 0);
		// This layer is placed with its top edge flush with the top of the viewport, rather than
		// at the bottom like the other three.
		game.batch.draw(bckgnd_near_2, 0,
						Const.VIEWPORT_H - bckgnd_near_2.getRegionHeight());

		// The split at 180 and the score of 10 are GameScreen's
		game.font.draw(game.batch, "HOW TO PLAY", 100, 390);
		game.font.draw(game.batch, "Touch the upper part of the screen to jump over a tree.", 100, 350);
		game.font.draw(game.batch, "Touch again in the air to jump twice.", 100, 320);
		game.font.draw(game.batch, "Touch the lower part of the screen to roll under a spider.", 100, 290);
		game.font.draw(game.batch, "Each obstacle passed scores 10.", 100, 260);
		game.font.draw(game.batch, "Touch to start.", 100, 220);
		game.batch.end();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
