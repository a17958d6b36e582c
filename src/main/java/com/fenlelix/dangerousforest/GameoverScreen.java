/*
 * Shows the game-over picture over a still background with the last run's score and the stored
 * best, and returns to the game screen on a tap. The best score is kept in the "score" preferences
 * under "highScore", and the run's score is read from GameScreen's static field.
 */
package com.fenlelix.dangerousforest;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

//Gameover screen
public class GameoverScreen implements Screen {

	private final ForestGame game;
	// Background tile images
	private TextureRegion bckgnd_near_1;
	private TextureRegion bckgnd_near_2;
	private TextureRegion bckgnd_middle;
	private TextureRegion bckgnd_far;
	private TextureRegion game_over;
	private float gx;
	private float gy;

	private int last_record;
	private Preferences prefs;
	
	public GameoverScreen(final ForestGame gam) {

		game = gam;
			
		// get last record from device
		prefs = Gdx.app.getPreferences("score");
		
		        // Seeds 0 so the first read has a value; this put stays unsaved until a record is
		        // flushed.
		        if(!prefs.contains("highScore"))
		        {
		            prefs.putInteger("highScore", 0);
		            
		        }
		        
      
		bckgnd_near_1 = game.atlas.findRegion("bckgnd-near-1");
		bckgnd_near_2 = game.atlas.findRegion("bckgnd-near-2");
		bckgnd_middle = game.atlas.findRegion("bckgnd-middle");
		bckgnd_far = game.atlas.findRegion("bckgnd-far");
		game_over = game.atlas.findRegion("game-over");

		// Centers the image: half the view minus half the image in each axis.
		gx = Const.VIEWPORT_W/2 - game_over.getRegionWidth()/2;
		gy = Const.VIEWPORT_H/2 - game_over.getRegionHeight()/2;

	}

	@Override
	public void render(float delta) {
	
		Gdx.gl.glClearColor(0.6117647f, 0.5764706f, 0.5803922f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		//score keeping procedure
		last_record = prefs.getInteger("highScore");
		//just touch  for restart
		if (Gdx.input.justTouched()) {
			game.setScreen(ForestGame.game_screen);
		}			
		
		
		
				
		game.batch.begin();
		game.batch.draw(bckgnd_far, 0, 0);
		game.batch.draw(bckgnd_middle, 0, 0);
		game.batch.draw(bckgnd_near_1, 0, 0);
		game.batch.draw(bckgnd_near_2, 0,
						Const.VIEWPORT_H - bckgnd_near_2.getRegionHeight());
		
		game.batch.draw(game_over, gx, gy);
		
		// Only a strictly lower score shows both numbers. Equal or higher writes the score as the
		// record, so on following frames the two match and this branch keeps rewriting and
		// flushing the same value; a first run scoring 0 also lands here.
		if(GameScreen.score < last_record ){
			game.font.draw(game.batch, "Your SCORE: "+ GameScreen.score, gx+100, gy+200);
			game.font.draw(game.batch, "Your BEST SCORE: "+ last_record, gx+100, gy+150);
		}else{
			game.font.draw(game.batch, "IT IS NEW RECORD!", gx+100, gy+200);
			game.font.draw(game.batch, "Your SCORE: "+ GameScreen.score, gx+100, gy+150);
			// write new record to device memory
            prefs.putInteger("highScore", GameScreen.score);
            prefs.flush();			
            
		}
		            			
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
