/*
 * Title menu: the constructor loads the screens atlas into a static field and fixes the button
 * positions, and each render checks a tap against the buttons, switching to the game or tutorial
 * screen, then draws the background, start art, title and buttons. Drawing and hit tests use the
 * same positions and region sizes, so moving a button moves its tap area too.
 */
package com.fenlelix.dangerousforest;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;

public class StartScreen implements Screen {

	private final ForestGame game;
	// Common purposes objects
	public static TextureAtlas atlas;
	private TextureRegion background;
	private TextureRegion start_image;
	private TextureRegion play_button;
	private TextureRegion tutorial_button;
	private TextureRegion title_image;
	private Vector3 touch_pos;
	private OrthographicCamera camera;
	
	private float play_button_x;
	private float play_button_y;
	
	private float tutorial_x;
	private float tutorial_y;

	public StartScreen (final ForestGame gam) {
		
		game = gam;
		
		 
		atlas = new TextureAtlas(Gdx.files.internal("images/screens.pack"));
		
		background = atlas.findRegion("background");
		start_image = atlas.findRegion("start");
		play_button = atlas.findRegion("play");
		tutorial_button = atlas.findRegion("tutorial");
		title_image = atlas.findRegion("title");
		
		touch_pos = new Vector3();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, Const.VIEWPORT_W, Const.VIEWPORT_H);
		
		// Buttons are centered across at 400 minus half the region width; play sits at y 200 and
		// tutorial at 80.
		play_button_x = Const.VIEWPORT_W/2 - play_button.getRegionWidth()/2;
		play_button_y = 200;
		
		tutorial_x = Const.VIEWPORT_W/2 - tutorial_button.getRegionWidth()/2;
		tutorial_y = 80;
		
	}

	@Override
	public void render(float delta) {
		
		Gdx.gl.glClearColor(0.6117647f, 0.5764706f, 0.5803922f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		
		if(Gdx.input.justTouched()){
			touch_pos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			// Unproject maps the window pixel into the 800 by 480 camera space, y up, matching the
			// draw coordinates on any screen size.
			camera.unproject(touch_pos);
			
			// press "PLAY" button
			if((touch_pos.x > play_button_x) && (touch_pos.x < play_button_x + play_button.getRegionWidth())){
				if((touch_pos.y > play_button_y) && (touch_pos.y < play_button_y + play_button.getRegionHeight())){
					game.setScreen(ForestGame.game_screen);
				}
			} 
			
			// press "TUTORIAL" button
			if((touch_pos.x > tutorial_x) && (touch_pos.x < tutorial_x + tutorial_button.getRegionWidth())){
				if((touch_pos.y > tutorial_y) && (touch_pos.y < tutorial_y + tutorial_button.getRegionHeight())){
					game.setScreen(ForestGame.tutorial_screen);
				}
			} 			
		}
		
		game.batch.begin();
		game.batch.draw(background, 0, 0);
		
		game.batch.draw(start_image, Const.VIEWPORT_W/2 - start_image.getRegionWidth()/2, Const.VIEWPORT_H/2 - start_image.getRegionHeight()/2);
		// The title is centered across with its top 30 units below the top of the view.
		game.batch.draw(title_image, Const.VIEWPORT_W/2 - title_image.getRegionWidth()/2, Const.VIEWPORT_H - title_image.getRegionHeight() - 30);		
		game.batch.draw(play_button, play_button_x, play_button_y);
		game.batch.draw(tutorial_button, tutorial_x, tutorial_y);
			
		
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
		// Frees the atlas loaded in the constructor, which backs every region drawn here.
		atlas.dispose();		
	}
}
