package pack.lateriaguna.ijkamus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the app in its host, Robolectric. It opens the launcher activity that the
 * manifest names and prints what the home screen shows. Run by README's start command only; the
 * test run does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The launcher is read from the manifest, so nothing here names the home class.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws if the launcher class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Activity: " + launcher.getSimpleName() + " - " + home.getTitle());
		print(home.getWindow().getDecorView());
	}

	private static void print(View v) {
		// isShown skips views that are hidden themselves or sit in a hidden parent.
		if (v instanceof TextView && v.isShown()) {
			System.out.println("  " + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				// Depth first, in child order, so output follows the layout tree.
				print(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
