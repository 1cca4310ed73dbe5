/*
 * Checks the word and sentence dictionaries. The tab helper reads the intent menutab gives a tab,
 * checks its target and direction extra, and opens that screen with it. The search helper types
 * into the screen's text box, and the list is read through Ui.rows. Clicking a row must start the
 * detail screen. The tests also read the app's database through mySqlHelper to check every stored
 * resource id, and drive the sentence player's play, stop and back on the shadow media player.
 */
package pack.lateriaguna.ijkamus;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** Jobs 2 to 6: the word and sentence dictionaries both ways, and hearing a sentence. */
@RunWith(RobolectricTestRunner.class)
public class KamusTest {
	/**
	 * Runs before each test, so every media source counts as a 400 ms clip ready at once; the
	 * player test relies on this.
	 */
	@Before
	public void sounds() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(400, 0));
	}

	/** Reads a tab's intent from menutab, checks where it leads, and opens it as the host would. */
	private static <T extends android.app.Activity> T tab(int menu, String tag, Class<T> screen, int direction) {
		menutab tabs = Ui.open(menutab.class, "parameter", menu);
		// The tab's content intent is read from its spec by tag, so renaming a tag breaks this
		// lookup.
		Intent intent = shadowOf(shadowOf(tabs.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		assertEquals(direction, intent.getIntExtra("parameter", 0));
		// Opens the screen as the tab host would, with the same intent and its parameter extra.
		return Ui.open(screen, intent);
	}

	private static ListView search(android.app.Activity screen, String typed) {
		((EditText) screen.findViewById(R.id.edittextkamus)).setText(typed);
		return (ListView) screen.findViewById(R.id.listkamus);
	}

	private static String table(android.app.Activity screen, int table) {
		return String.join("\n", Ui.children((TableLayout) screen.findViewById(table)));
	}

	@Test
	public void indonesianWordListsEveryJapaneseWord() {
		kamus_kata words = tab(1, "Bahasa - Jepang", kamus_kata.class, 1);
		ListView list = search(words, "mak");
		assertEquals(asList("makan", "makanan"), Ui.rows(list));
		// Row 1 is "makanan". Its detail lists each Japanese word, numbered, with its
		// pronunciation.
		shadowOf(list).performItemClick(1);
		artikata meaning = Ui.next(words, artikata.class);
		assertEquals("Bahasa\t:\tmakanan",
				((TextView) meaning.findViewById(R.id.kata_indonesia)).getText().toString());
		String shown = table(meaning, R.id.tableLayoutkata);
		assertTrue(shown, shown.contains("1.\tJepang\t:\t食べ物\n\tPelafalan\t:\ttabemono"));
		assertTrue(shown, shown.contains("2.\tJepang\t:\t料理\n\tPelafalan\t:\tryouri"));
		// An empty search shows no rows rather than every word.
		assertEquals(Collections.emptyList(), Ui.rows(search(words, "")));
	}

	@Test
	public void pronunciationShowsTheJapaneseWordAndItsMeaning() {
		// Direction 2 searches by pronunciation, so the detail heading is Pelafalan and the table
		// lists the Indonesian meaning.
		kamus_kata words = tab(1, "Jepang - Bahasa", kamus_kata.class, 2);
		ListView list = search(words, "neko");
		assertEquals(asList("neko"), Ui.rows(list));
		shadowOf(list).performItemClick(0);
		artikata meaning = Ui.next(words, artikata.class);
		assertEquals("Pelafalan\t:\tneko",
				((TextView) meaning.findViewById(R.id.kata_indonesia)).getText().toString());
		assertEquals("1.\tJepang\t:\t猫\n\tBahasa\t:\tkucing", table(meaning, R.id.tableLayoutkata));
	}

	@Test
	public void sentencesAreFoundBothWaysAndShownInFull() {
		// Each row holds the tab tag, its expected direction, the typed text and the first row it
		// must list. Both directions must lead to the same sentence.
		String[][] cases = { { "Bahasa - Jepang", "1", "harga", "Berapa harganya?" },
				{ "Jepang - Bahasa", "2", "ikura desu", "Ikura desu ka?" } };
		for (String[] c : cases) {
			kamus_kalimat sentences = tab(2, c[0], kamus_kalimat.class, Integer.parseInt(c[1]));
			ListView list = search(sentences, c[2]);
			assertEquals(c[3], Ui.rows(list).get(0));
			shadowOf(list).performItemClick(0);
			playlistkalimat shown = Ui.next(sentences, playlistkalimat.class);
			assertEquals("Bahasa\t:\tBerapa harganya?\n\nJepang\t:\tいくらですか。\n\nPelafalan\t:\tIkura desu ka?",
					((TextView) shown.findViewById(R.id.kalimat)).getText().toString());
		}
	}

	@Test
	public void everyResourceIdInTheDatabaseNamesAResourceOfItsType() throws Exception {
		mySqlHelper helper = new mySqlHelper(RuntimeEnvironment.getApplication());
		helper.createDB();
		android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
		String[][] columns = { { "suara_kal_jep", "kalimat", "raw" }, { "gambar", "huruf", "drawable" },
				{ "gesture", "huruf", "raw" }, { "suara", "huruf", "raw" } };
		for (String[] c : columns) {
			Cursor ids = helper.getReadableDatabase().rawQuery("SELECT DISTINCT " + c[0] + " FROM " + c[1], null);
			assertTrue(c[1], ids.getCount() > 0);
			while (ids.moveToNext()) {
				// Integer.decode reads the stored text as decimal, or as hex with a 0x prefix. The
				// resource at that id must be of the column's type.
				assertEquals(c[0] + " " + ids.getString(0), c[2],
						res.getResourceTypeName(Integer.decode(ids.getString(0))));
			}
		}
	}

	@Test
	public void playLoopsTheSentenceSoundStopAndBackEndIt() {
		playlistkalimat screen = Ui.open(playlistkalimat.class, "parameter", 6);
		screen.btnPlay.performClick();
		ShadowMediaPlayer sound = shadowOf(screen.player);
		// Parameter 6 must pick clip kalimat_6 and loop it.
		assertEquals(R.raw.kalimat_6, sound.getSourceResId());
		assertTrue(screen.player.isPlaying() && screen.player.isLooping());
		assertFalse(screen.btnPlay.isEnabled());
		assertTrue(screen.btnStop.isEnabled());

		screen.btnStop.performClick();
		// State END means the player was released, not just paused.
		assertEquals(State.END, sound.getState());
		assertTrue(screen.btnPlay.isEnabled());
		assertFalse(screen.btnStop.isEnabled());

		screen.btnPlay.performClick();
		// Play after stop makes a new player, so its shadow is read again before back must release
		// it.
		sound = shadowOf(screen.player);
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(State.END, sound.getState());
		assertTrue(screen.isFinishing());
	}
}
