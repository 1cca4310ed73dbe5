/*
 * Opens the kana chart screen, picks each letter set in its spinner, and reads back the
 * explanation text and the table of letter cells. It then opens one letter's writing practice.
 * There it replays strokes taken from the app's own gesture file onto the drawing overlay, reads
 * the toast that judges them, and starts the letter's sound on the shadow media player.
 */
package pack.lateriaguna.ijkamus;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9 to 11: the kana charts, writing practice and a letter's sound. */
@RunWith(RobolectricTestRunner.class)
public class HurufTest {
	private final huruf charts = Ui.open(huruf.class, new android.content.Intent());
	private final TableLayout grid = (TableLayout) charts.findViewById(R.id.tableLayout1);

	/**
	 * Idling after setSelection lets the spinner's selection callback refill the explanation and
	 * the table before they are read.
	 */
	private String choose(int set) {
		((Spinner) charts.findViewById(R.id.spinner_gol_huruf)).setSelection(set);
		Ui.idle();
		return ((TextView) charts.findViewById(R.id.penjelasan_gol_huruf)).getText().toString();
	}

	/**
	 * Flattens the table row by row, so index 0 is the first cell of the first row and the last
	 * index is the last cell shown.
	 */
	private List<String> letters() {
		List<String> letters = new ArrayList<>();
		for (int row = 0; row < grid.getChildCount(); row++) {
			letters.addAll(Ui.children((ViewGroup) grid.getChildAt(row)));
		}
		return letters;
	}

	@Test
	public void eachSetShowsItsExplanationAndLetters() {
		// Choice 0 clears the screen: the explanation is empty and the table has no rows.
		assertEquals("", choose(0));
		assertEquals(0, grid.getChildCount());
		int[] counts = { 48, 48, 25, 25, 36, 33 };
		List<String> ends = asList("a\nあ", "n\nん", "a\nア", "n\nン", "ga\nが", "po\nぽ", "ga\nガ", "po\nポ",
				"kya\nきゃ", "dyo\nぢょ", "kya\nキャ", "pyo\nピョ");
		Set<String> explanations = new HashSet<>();
		for (int set = 1; set <= 6; set++) {
			String explanation = choose(set);
			assertTrue(explanation.length() > 20);
			explanations.add(explanation);
			List<String> letters = letters();
			assertEquals(counts[set - 1], letters.size());
			// For set n this takes entries 2n-2 and 2n-1, so set 1 must start with "a\nあ" and end
			// with "n\nん".
			assertEquals(ends.subList(2 * set - 2, 2 * set), asList(letters.get(0), letters.get(letters.size() - 1)));
			// Sets 5 and 6 lay out three cells in the first row, and sets 1 to 4 lay out four.
			assertEquals(set >= 5 ? 3 : 4, ((ViewGroup) grid.getChildAt(0)).getChildCount());
		}
		assertEquals(6, explanations.size());
	}

	/** Draws the stored stroke of a letter on the overlay, one point moved a little as by hand. */
	private static void draw(GestureOverlayView overlay, GestureLibrary library, String letter) {
		float[] points = library.getGestures(letter).get(0).getStrokes().get(0).points;
		// Runs one step past the last pair. With 20 floats, i goes 0, 2, ..., 20, and at i = 20
		// the index is clamped to 18, so the last point is sent again as ACTION_UP. Each event is
		// stamped 10*i ms.
		for (int i = 0; i <= points.length; i += 2) {
			int at = Math.min(i, points.length - 2);
			int action = i == 0 ? MotionEvent.ACTION_DOWN
					: i == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			overlay.dispatchTouchEvent(
					MotionEvent.obtain(0, 10 * i, action, points[at] + (at == 12 ? 3 : 0), points[at + 1], 0));
		}
		// Advances the main looper by a second so that work the finished stroke queued runs before
		// the toast is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void letterOpensWritingPracticeThatJudgesTheDrawingAndPlaysItsSound() {
		choose(2);
		((ViewGroup) grid.getChildAt(1)).getChildAt(2).performClick(); // o ka ki ku
		belajar_menulis practice = Ui.next(charts, belajar_menulis.class);
		assertEquals("ki - キ", ((TextView) practice.findViewById(R.id.huruf)).getText().toString());
		assertEquals(R.drawable.gambar_katakana,
				shadowOf(practice.viewgambar.getDrawable()).getCreatedFromResId());

		GestureLibrary library = GestureLibraries.fromRawResource(practice, R.raw.gesture_katakana);
		assertTrue(library.load());
		GestureOverlayView overlay = (GestureOverlayView) practice.findViewById(R.id.gestures);
		draw(overlay, library, "ki");
		assertEquals("Anda Benar", ShadowToast.getTextOfLatestToast());
		// Another letter's stroke drawn on the same screen must be judged wrong.
		draw(overlay, library, "sa");
		assertEquals("Coba Lagi", ShadowToast.getTextOfLatestToast());

		// Every media source counts as a 400 ms clip that prepares with no delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(400, 0));
		// Calls the sound handler directly, with a null view.
		practice.play(null);
		assertEquals(R.raw.suara_katakana, shadowOf(practice.player).getSourceResId());
		assertTrue(practice.player.isPlaying());
	}
}
