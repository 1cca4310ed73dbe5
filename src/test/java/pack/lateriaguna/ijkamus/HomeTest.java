/*
 * Drives the home screen through Robolectric. Each test gets a fresh main activity, clicks its
 * buttons or sends the back key, then checks either the activity the click started or the alert
 * dialog it showed. Started screens are opened from their recorded intents by the Ui helper.
 * Dialog checks read the shadow's latest dialog, so ShadowAlertDialog.reset runs between two
 * dialog checks in one test.
 */
package pack.lateriaguna.ijkamus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 1 and 12 to 14: the home menu, its screens, the about dialog, help and exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * JUnit builds a new instance for each test, so every test starts from a freshly set-up home
	 * screen.
	 */
	private final main home = Ui.open(main.class, new Intent());

	/** Clicks a home button and opens the screen it starts, as the system would. */
	private <T extends Activity> T open(int button, Class<T> screen) {
		// Ui.next fails unless the click started exactly this screen class.
		home.findViewById(button).performClick();
		return Ui.next(home, screen);
	}

	@Test
	public void launcherOpensHomeWhoseButtonsOpenEachScreen() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("pack.lateriaguna.ijkamus");
		assertEquals(main.class.getName(), launch.getComponent().getClassName());

		open(R.id.huruf, huruf.class);
		// Both buttons lead to menutab, and only the parameter extra tells them apart: 1 for
		// words, 2 for sentences. A 0 means the extra was missing.
		assertEquals(1, open(R.id.kamus, menutab.class).getIntent().getIntExtra("parameter", 0));
		assertEquals(2, open(R.id.kalimat, menutab.class).getIntent().getIntExtra("parameter", 0));
		open(R.id.percakapan, tema.class);
		TextView help = (TextView) open(R.id.bantuan, bantuan.class).findViewById(R.id.bantuan);
		assertTrue(help.getText().toString().contains("Terdapat 7 pilihan menu"));
	}

	@Test
	public void aboutDialogClosesOnOk() {
		home.findViewById(R.id.tentang).performClick();
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Tentang Aplikasi", shadowOf(about).getTitle().toString());
		about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the queued dismissal so that isShowing reads false.
		Ui.idle();
		assertFalse(about.isShowing());
	}

	@Test
	public void exitAndBackAskFirstAndNoKeepsTheAppOpen() {
		home.findViewById(R.id.exit).performClick();
		assertNoKeepsOpen();
		// The back key must raise the same question as the exit button.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertNoKeepsOpen();
	}

	private void assertNoKeepsOpen() {
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Keluar Aplikasi ?", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Ui.idle();
		assertFalse(ask.isShowing());
		assertFalse(home.isFinishing());
		// Forgets the checked dialog, so the next check fails when no dialog appears instead of
		// passing on this one.
		ShadowAlertDialog.reset();
	}
}
