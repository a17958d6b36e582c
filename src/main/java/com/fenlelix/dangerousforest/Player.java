/*
 * The runner's position, state and hit box; GameScreen sets state and launch values, and update
 * applies them once per frame as jump arcs, the spinning fall after a hit, and a flatter box while
 * rolling.
 */
package com.fenlelix.dangerousforest;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class Player {
	//Player state values: 1 = RUNNING 2 = JUMPING 3 = DOUBLE_JUMPING 4 = ROLLING 5 = GAME_OVER
	public final int RUNNING = 1, JUMPING = 2, DOUBLE_JUMPING = 3, ROLLING = 4, GAME_OVER = 5;
	public Rectangle bounds;
	public TextureRegion rgn;
    public  float x,y;
    public int state;
    public float rotation;
    public float velocity;
    public float max_jmp;
    public float accel;
        
    public Player(TextureRegion region, float max_jump, float acceleration){
		bounds = new Rectangle();
		initialize(region, max_jump, acceleration);
    }
    
	// resets the player to its starting values
	public void initialize(TextureRegion jump_frame, float max_jump, float acceleration) {
		state = RUNNING;
		accel = acceleration;
		max_jmp = max_jump;
		velocity = max_jmp;
		rgn = jump_frame;
		y = 46;
		x = 10;
	}    

	
	
	public void update (){
		if(state == JUMPING || state == DOUBLE_JUMPING){
			y = velocity + y;
			velocity = velocity - accel;
			// Lands once y drops below 46 minus the new velocity, then snaps to 46; with launch 20
			// and pull 1.7 this ends the arc on the 24th update.
			if(y < 46 - velocity){
				state = RUNNING;
				velocity = max_jmp;
				y = 46;			
			}
			
		}
		if(state == GAME_OVER){
			y = velocity + y;
			velocity = velocity - accel; 
			rotation = rotation + 10;
			// Clamps at exactly one image height below 0, the value GameScreen compares against to
			// end the game.
			if(y < -rgn.getRegionHeight()){
				velocity = max_jmp;
				y = -rgn.getRegionHeight();			
			}
			
		}
		
		if(state == ROLLING ){
			bounds.set(x+10, y-15, rgn.getRegionWidth()-20, rgn.getRegionHeight()/2-30);
		}else{
			bounds.set(x+15, y+15, rgn.getRegionWidth()-30, rgn.getRegionHeight()-30);	
		}
		
	}

}
