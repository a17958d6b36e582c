/*
 * One obstacle's image, position and hit box: it starts at the right edge, trees at y 20 and
 * spiders at 140, and update slides it left and sets the hit box inset into the image.
 */
package com.fenlelix.dangerousforest;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class Obstacle {
	private String obstacle_name;
	public Rectangle bounds;
    public  TextureRegion rgn;
    public  float x,y;

    
    
    public Obstacle(TextureRegion region, String name){
    	obstacle_name = name;
		rgn = region;
		bounds = new Rectangle();

		if(obstacle_name == "tree"){
			x = Const.VIEWPORT_W;
			y = 20;
		}if(obstacle_name == "spider"){
			x = Const.VIEWPORT_W;
			y = 140;
		}
		
    }
    
    public void update (float velocity){
    	x = x - velocity; 
		if(obstacle_name == "tree"){
			bounds.set(x+25, y, rgn.getRegionWidth()-70, rgn.getRegionHeight()-15);
		}if(obstacle_name == "spider"){
			bounds.set(x+20, y+10, rgn.getRegionWidth()-40, rgn.getRegionHeight());
		}

	}
}
