package com.fenlelix.dangerousforest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.Array;
import com.google.android.gms.ads.InterstitialAd;
import device.Device;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

// The jobs as a player meets them, on the phone stand-in: touches in pixels of 800x480, y from the top
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	// Records what the screens write instead of drawing it
	static class Lines extends BitmapFont {
		/**
		 * Each draw call adds its text here in order, and nothing reaches the batch because the
		 * parent method is not called.
		 */
		final List<String> drawn = new ArrayList<>();

		@Override
		public GlyphLayout draw(Batch batch, CharSequence text, float x, float y) {
			drawn.add(text.toString());
			return null;
		}
	}

	/**
	 * A touch in the middle of the start screen starts the game; the one frame lets the start
	 * screen read the touch.
	 */
	private Device play() {
		Device device = new Device();
		device.touch(400, 240);
		device.frames(1);
		assertSame(ForestGame.game_screen, device.game().getScreen());
		return device;
	}

	// Obstacles are random: the test puts the one it needs in front of the runner
	private void place(String name, float x) {
		// The region comes from the live game screen, so the obstacle's bounds match the real
		// image sizes.
		Obstacle obstacle = new Obstacle(name.equals("tree") ? ForestGame.game_screen.tree_region
				: ForestGame.game_screen.spider_region, name);
		obstacle.x = x;
		// The whole array is replaced, so this obstacle is the only one on the field.
		ReflectionHelpers.setField(ForestGame.game_screen, "obstacles", Array.with(obstacle));
	}

	// The spider hits the runner, then passes and scores 10 while the runner falls
	private void hit(Device device) {
		// At x 140 the spider reaches the runner within 10 frames, and 100 frames are enough for
		// the fall to end in the game over screen.
		place("spider", 140);
		device.frames(100);
		assertSame(ForestGame.gameover_screen, device.game().getScreen());
	}

	private InterstitialAd interstitial(Device device) {
		return ReflectionHelpers.getField(device.launcher, "interstitial");
	}

	@Test
	public void launchShowsStartScreenAndSetsUpInterstitial() {
		Device device = new Device();
		device.frames(1);
		assertTrue(device.game().getScreen() instanceof StartScreen);
		// Launching sets up the interstitial without loading it; loading waits for the first game
		// over.
		assertFalse(interstitial(device).isLoaded());
	}

	@Test
	public void startScreenButtons() {
		Device device = new Device();
		// A touch at x 100 is not on the start button, so the screen stays.
		device.touch(100, 240);
		device.frames(1);
		assertTrue(device.game().getScreen() instanceof StartScreen);
		device.touch(400, 240);
		device.frames(1);
		assertSame(ForestGame.game_screen, device.game().getScreen());
	}

	@Test
	public void tutorialShowsHowToPlayThenATouchStartsTheGame() {
		Device device = new Device();
		Lines font = new Lines();
		device.game().font = font;
		device.touch(400, 360);
		// The first frame switches to the tutorial and the second renders its text into the
		// recording font.
		device.frames(2);
		assertSame(ForestGame.tutorial_screen, device.game().getScreen());
		assertTrue(font.drawn.contains("Touch the lower part of the screen to roll under a spider."));
		device.touch(400, 400);
		device.frames(1);
		assertSame(ForestGame.game_screen, device.game().getScreen());
	}

	@Test
	public void obstaclesScrollAndEachPassedScores10() {
		Device device = play();
		// At x -200 the tree is already behind the runner, so the first frame counts it as passed.
		place("tree", -200);
		device.frames(6);
		assertEquals(10, GameScreen.score);
		// The passed tree made room for a new group, which came in at 800 and scrolled
		Array<Obstacle> obstacles = ReflectionHelpers.getField(ForestGame.game_screen, "obstacles");
		// The new group starts at 800 and moves 12.95 per frame, so after 6 frames it is at 800 -
		// 77.7 = 722.3.
		assertEquals(800 - 6 * 12.95f, obstacles.first().x, 0.01f);
	}

	@Test
	public void jumpClearsATreeAndJumpsAgainInTheAir() {
		Device device = play();
		place("tree", 150);
		// y 100 from the top is the upper part of the screen, which makes the runner jump.
		device.touch(400, 100);
		device.frames(1);
		assertEquals(device.player().JUMPING, device.player().state);
		device.frames(40);
		assertEquals(10, GameScreen.score);
		assertEquals(device.player().RUNNING, device.player().state);
		// 46 is the ground height the runner lands on.
		assertEquals(46, device.player().y, 0);

		// The tree is moved far ahead so the double jump is checked with nothing to clear or hit.
		place("tree", 2000);
		device.touch(400, 100);
		device.frames(5);
		float height = device.player().y;
		device.touch(400, 100);
		device.frames(1);
		assertEquals(device.player().DOUBLE_JUMPING, device.player().state);
		assertTrue(device.player().y > height);
		device.frames(60);
		assertEquals(device.player().RUNNING, device.player().state);
		assertEquals(46, device.player().y, 0);
	}

	@Test
	public void rollPassesUnderASpiderFor045s() {
		Device device = play();
		place("spider", 140);
		device.touch(400, 400);
		// 25 frames are about 0.42 s, still inside the 0.45 s roll; 5 more make 0.5 s and the roll
		// is over.
		device.frames(25);
		assertEquals(device.player().ROLLING, device.player().state);
		device.frames(5);
		assertEquals(device.player().RUNNING, device.player().state);
	}

	@Test
	public void hitThrowsTheRunnerOffTheScreenThenGameOver() {
		Device device = play();
		place("spider", 140);
		device.frames(10);
		assertEquals(device.player().GAME_OVER, device.player().state);
		// The collision sets GAME_OVER at once, but the screen only changes after the runner has
		// fallen off.
		assertSame(ForestGame.game_screen, device.game().getScreen());
		device.frames(90);
		assertSame(ForestGame.gameover_screen, device.game().getScreen());
	}

	@Test
	public void gameOverSavesTheRecordAndATouchPlaysAgain() {
		Device device = play();
		Lines font = new Lines();
		device.game().font = font;
		// With 30 set by hand, the passing spider brings the score to 40, above the stored record,
		// so 40 is saved.
		GameScreen.score = 30;
		hit(device);
		assertTrue(font.drawn.contains("IT IS NEW RECORD!"));
		assertEquals(40, device.best());
		device.touch(400, 240);
		device.frames(1);
		assertSame(ForestGame.game_screen, device.game().getScreen());
		assertEquals(0, GameScreen.score);

		// The preferences survive the relaunch, so the next game's 10 falls below the record of
		// 40.
		device.relaunch();
		assertEquals(40, device.best());
		device = play();
		device.game().font = font;
		font.drawn.clear();
		hit(device);
		assertTrue(font.drawn.contains("Your BEST SCORE: 40"));
		assertFalse(font.drawn.contains("IT IS NEW RECORD!"));
		assertEquals(40, device.best());
	}

	@Test
	public void aTieIsANewRecord() {
		Device device = play();
		Lines font = new Lines();
		device.game().font = font;
		// A stored record of 10 equals what one passed spider scores, making the next game a tie.
		device.launcher.getPreferences("score").putInteger("highScore", 10).flush();
		hit(device);
		assertEquals(10, GameScreen.score);
		assertTrue(font.drawn.contains("IT IS NEW RECORD!"));
	}

	@Test
	public void adsOnGameOvers1And4FirstLoadsThenShows() {
		Device device = play();
		// The flag stays set through game overs 2 and 3 because nothing shows the ad until game
		// over 4, and showing clears it.
		for (int over = 1; over <= 4; over++) {
			hit(device);
			device.frames(1);
			// Only the first request loads the interstitial; the next one, on game over 4, shows it
			assertEquals(over < 4, interstitial(device).isLoaded());
			device.touch(400, 240);
			device.frames(1);
		}
	}
}
