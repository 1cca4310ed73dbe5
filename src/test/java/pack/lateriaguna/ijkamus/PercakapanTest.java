/*
 * Follows a conversation from the theme list to the topic list to its lines, then drives the
 * conversation player through play, pause, stop and back. Playback runs on the shadow media
 * player. Each clip lasts 400 ms, so advancing the main looper by 400 ms finishes the current clip
 * and lets the screen load the next one. The first clip is checked by resource id, and later ones
 * by their file offset in the apk, through the transform set before each test.
 */
package pack.lateriaguna.ijkamus;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TableLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/** Jobs 7 and 8: themes, topics and a conversation's lines, and hearing them in turn. */
@RunWith(RobolectricTestRunner.class)
public class PercakapanTest {
	@Before
	public void sounds() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(400, 0));
		// A clip opened from the apk is known by its offset there.
		DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
	}

	@Test
	public void themeThenTopicShowsThatTopicsLinesInOrder() {
		tema themes = Ui.open(tema.class, new Intent());
		ListView list = (ListView) themes.findViewById(R.id.listpercakapan);
		// Each row joins the Indonesian, Japanese and romanised names on separate lines.
		assertEquals(asList("Perkenalan\n自己紹介\nJiko shoukai", "Belanja\n買い物\nKaimono"), Ui.rows(list));
		shadowOf(list).performItemClick(1);

		topik topics = Ui.next(themes, topik.class);
		list = (ListView) topics.findViewById(R.id.listpercakapan);
		assertEquals(asList("Di toko buah\n果物屋で\nKudamonoya de", "Di restoran\nレストランで\nResutoran de"),
				Ui.rows(list));
		// Topic 1 of the second theme is the restaurant talk, which the intent carries as
		// parameter 4.
		shadowOf(list).performItemClick(1);

		percakapan talk = Ui.next(topics, percakapan.class);
		assertEquals(4, talk.getIntent().getIntExtra("parameter", 0));
		// Each table row is one line of dialogue: speaker and text in Indonesian, then in
		// Japanese, then romanised.
		assertEquals(asList(
				"Pelayan\t:\tMau pesan apa?\n店員\t:\tご注文は何にしますか。\nTen'in\t:\tGochuumon wa nani ni shimasu ka?",
				"Tamu\t:\tSaya pesan ramen satu.\n客\t:\tラーメンを一つお願いします。\nKyaku\t:\tRaamen o hitotsu onegaishimasu.",
				"Pelayan\t:\tMinumnya apa?\n店員\t:\tお飲み物はいかがですか。\nTen'in\t:\tOnomimono wa ikaga desu ka?",
				"Tamu\t:\tAir putih saja.\n客\t:\tお水でいいです。\nKyaku\t:\tOmizu de ii desu."),
				Ui.children((TableLayout) talk.findViewById(R.id.tableLayout1)));
	}

	/**
	 * Expected states are given in the order play, pause, stop.
	 */
	private static void buttons(percakapan talk, boolean play, boolean pause, boolean stop) {
		assertEquals(asList(play, pause, stop),
				asList(talk.btnPlay.isEnabled(), talk.btnPause.isEnabled(), talk.btnStop.isEnabled()));
	}

	@Test
	public void playPlaysEachLineInTurnThenReturnsToPlay() throws Exception {
		percakapan talk = Ui.open(percakapan.class, "parameter", 1);
		buttons(talk, true, false, false);
		talk.btnPlay.performClick();
		assertEquals(R.raw.kalimat_9, shadowOf(talk.player).getSourceResId());
		assertTrue(talk.player.isPlaying());
		buttons(talk, false, true, true);
		// Conversation 1 plays kalimat_9 to kalimat_12. After each 400 ms step the next clip must
		// be loaded and playing.
		for (int next : new int[] { R.raw.kalimat_10, R.raw.kalimat_11, R.raw.kalimat_12 }) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
			long offset = RuntimeEnvironment.getApplication().getResources().openRawResourceFd(next).getStartOffset();
			// Later clips are loaded from a file descriptor, so the source is matched by the
			// "raw@" offset string the transform produces.
			assertEquals(DataSource.toDataSource("raw@" + offset), shadowOf(talk.player).getDataSource());
			assertTrue(talk.player.isPlaying());
		}
		// The step after the fourth clip ends playback, and the buttons return to play only.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertFalse(talk.player.isPlaying());
		buttons(talk, true, false, false);
	}

	@Test
	public void pauseResumesStopResetsAndBackCloses() {
		percakapan talk = Ui.open(percakapan.class, "parameter", 2);
		talk.btnPlay.performClick();
		// The pause button toggles: the first press pauses and the second resumes.
		talk.btnPause.performClick();
		assertFalse(talk.player.isPlaying());
		talk.btnPause.performClick();
		assertTrue(talk.player.isPlaying());

		talk.btnStop.performClick();
		assertFalse(talk.player.isPlaying());
		buttons(talk, true, false, false);

		ShadowMediaPlayer stopped = shadowOf(talk.player);
		talk.btnPlay.performClick();
		// Play after stop drops the previous player, which must already have been released.
		assertEquals(State.END, stopped.getState());
		talk.btnPause.performClick();
		ShadowMediaPlayer paused = shadowOf(talk.player);
		talk.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back while paused must release the current player as well as close the screen.
		assertEquals(State.END, paused.getState());
		assertTrue(talk.isFinishing());
	}
}
