package pack.lateriaguna.ijkamus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens screens and reads them as a user sees them. */
final class Ui {
	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup drives the screen through create, start and resume, and makes it visible.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static <T extends Activity> T open(Class<T> screen, String key, int value) {
		return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value));
	}

	/** Opens the screen that {@code from} last started, after checking that it is {@code screen}. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		// getNextStartedActivity takes the intent off the queue. If nothing was started it is
		// null, and the next line fails.
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return open(screen, started);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text of each row of a list, its TextViews joined by new lines. */
	static List<String> rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter build each row afresh.
			rows.add(text(adapter.getView(i, null, list)));
		}
		return rows;
	}

	/** The text of each child of a table or row, one entry a child. */
	static List<String> children(ViewGroup group) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < group.getChildCount(); i++) {
			// Only each child's text is trimmed; rows() leaves its text as is.
			texts.add(text(group.getChildAt(i)).trim());
		}
		return texts;
	}

	private static String text(android.view.View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText().toString();
		}
		StringBuilder all = new StringBuilder();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			// Separators go only between pieces. A view that is neither TextView nor group adds
			// "".
			all.append(all.length() > 0 ? "\n" : "").append(text(((ViewGroup) v).getChildAt(i)));
		}
		return all.toString();
	}
}
