package device;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the phone's GL thread and EGL (Robolectric has neither): OpenGL ES 2.0 is there,
 * and a pause or destroy is answered by one frame at once instead of by the GL thread.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@RealObject
	private AndroidGraphics graphics;

	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	protected void pause() {
		answer("pause");
	}

	@Implementation
	protected void destroy() {
		answer("destroy");
	}

	private void answer(String event) {
		ReflectionHelpers.setField(graphics, "running", false);
		ReflectionHelpers.setField(graphics, event, true);
		graphics.onDrawFrame(null);
	}
}
