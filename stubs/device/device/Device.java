package device;

import android.os.SystemClock;
import android.view.MotionEvent;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.fenlelix.dangerousforest.AndroidLauncher;
import com.fenlelix.dangerousforest.ForestGame;
import com.fenlelix.dangerousforest.Player;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.TimeUnit;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the phone, with Robolectric as the Android host: it launches AndroidLauncher on an
 * 800x480 surface whose renderer draws nothing, runs frames of 1/60 s and touches the screen.
 */
public class Device {
	// The renderer: shaders compile and link, objects get fresh ids, all else answers 0 or nothing
	private static final Object GL = Proxy.newProxyInstance(Device.class.getClassLoader(),
			new Class<?>[] {GL20.class, GL10.class}, (proxy, method, args) -> gl(method, args));
	private static int ids;
	private long frame;

	private ActivityController<AndroidLauncher> controller;
	private AndroidGraphics graphics;
	public AndroidLauncher launcher;

	public Device() {
		launch();
	}

	private static Object gl(Method method, Object[] args) {
		switch (method.getName()) {
			case "glGetShaderiv":
			case "glGetProgramiv":
				if ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)
					((IntBuffer) args[2]).put(0, 1);
				return null;
			case "glCreateShader":
			case "glCreateProgram":
			case "glGenTexture":
			case "glGenBuffer":
				return ++ids;
			case "glGetString":
				return "OpenGL ES 2.0";
		}
		Class<?> type = method.getReturnType();
		return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
	}

	private void launch() {
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		launcher = controller.get();
		graphics = (AndroidGraphics) launcher.getGraphics();
		graphics.setGL20((GL20) GL);
		// The surface appears: this creates the game
		graphics.onSurfaceChanged((GL10) GL, 800, 480);
	}

	// Finishes the activity and launches a new one; the preferences stay
	public void relaunch() {
		launcher.finish();
		controller.pause().stop().destroy();
		launch();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++, frame++) {
			// The clock counts whole milliseconds: 16, 17 and 17 make three frames of 1/60 s
			ShadowLooper.idleMainLooper((frame + 1) * 50 / 3 - frame * 50 / 3, TimeUnit.MILLISECONDS);
			graphics.onDrawFrame((GL10) GL);
		}
	}

	// A finger goes down and up at that pixel, y from the top; the next frame reads it
	public void touch(float x, float y) {
		long now = SystemClock.uptimeMillis();
		graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	public ForestGame game() {
		return (ForestGame) launcher.getApplicationListener();
	}

	public Player player() {
		return ReflectionHelpers.getField(ForestGame.game_screen, "player");
	}

	// The record in the "score" preferences
	public int best() {
		return Gdx.app.getPreferences("score").getInteger("highScore");
	}
}
