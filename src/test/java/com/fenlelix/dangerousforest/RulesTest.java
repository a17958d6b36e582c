/*
 * Checks the update arithmetic of Player and Obstacle directly, with no game, atlas or GL, using
 * regions that only report a width and a height.
 */
package com.fenlelix.dangerousforest;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import org.junit.Test;

// Player and obstacle rules, with regions of the runner's, the tree's and the spider's sizes
public class RulesTest {

	private static TextureRegion region(int width, int height) {
		// Only the size getters are overridden; no texture is behind the region.
		return new TextureRegion() {
			@Override
			public int getRegionWidth() {
				return width;
			}

			@Override
			public int getRegionHeight() {
				return height;
			}
		};
	}

	@Test
	public void playerLandsAt46AndFallsToMinusItsHeight() {
		Player player = new Player(region(100, 128), 20, 1.7f);
		player.state = player.JUMPING;
		player.y = 50;
		player.velocity = -3;
		player.update();
		assertEquals(player.RUNNING, player.state);
		// Landing below 46 puts the runner back on 46, and the velocity is expected back at 20.
		assertEquals(46, player.y, 0);
		assertEquals(20, player.velocity, 0);

		player.state = player.GAME_OVER;
		player.y = -120;
		player.velocity = -10;
		player.update();
		// Falling after a game over stops at minus the runner's height: -128 for this 128 pixel
		// high region.
		assertEquals(-128, player.y, 0);
		// The bounds sit inside the image: 70 of its 100 pixels wide and 98 of its 128 high,
		// starting 15 above its bottom at -113.
		assertEquals(new Rectangle(25, -113, 70, 98), player.bounds);

		player.state = player.ROLLING;
		player.y = 46;
		player.update();
		// Rolling gives a low, wide box, 80 by 34, instead of the standing 70 by 98.
		assertEquals(new Rectangle(20, 31, 80, 34), player.bounds);
	}

	@Test
	public void obstacleBoundsAreInsetFromTheImage() {
		Obstacle tree = new Obstacle(region(110, 120), "tree");
		tree.update(10);
		// Obstacle bounds are narrower than their images too: 40 wide for both the 110 wide tree
		// and the 80 wide spider.
		assertEquals(new Rectangle(815, 20, 40, 105), tree.bounds);
		Obstacle spider = new Obstacle(region(80, 60), "spider");
		spider.update(10);
		assertEquals(new Rectangle(810, 150, 40, 60), spider.bounds);
	}
}
