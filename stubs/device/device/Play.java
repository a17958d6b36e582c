package device;

import com.fenlelix.dangerousforest.ForestGame;
import com.fenlelix.dangerousforest.GameScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the game on the phone stand-in and plays the steps in -Dplay, one line each
 * (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	// Player's state values, 1 to 5
	private static final String[] STATES = {"", "RUNNING", "JUMPING", "DOUBLE_JUMPING", "ROLLING", "GAME_OVER"};

	@Test
	public void play() {
		Device device = new Device();
		print(device, "launch");
		for (String step : System.getProperty("play", "").trim().split("\\s+")) {
			if (step.isEmpty()) continue;
			if (step.equals("relaunch")) {
				device.relaunch();
			} else if (step.contains(",")) {
				String[] xy = step.split(",");
				device.touch(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				device.frames(1);
			} else {
				device.frames(Integer.parseInt(step));
			}
			print(device, step);
		}
	}

	private static void print(Device device, String step) {
		String line = step + ": " + device.game().getScreen().getClass().getSimpleName() + ", score "
				+ GameScreen.score + ", best " + device.best();
		if (device.game().getScreen() == ForestGame.game_screen)
			line += ", runner " + STATES[device.player().state] + " at " + device.player().y;
		System.out.println(line);
	}
}
