/*
 * Lets the user practise writing one character, picked from the huruf table by the extras
 * parameter1 and parameter2. The matching row supplies the label, an image, a gesture library and
 * a sound, each as a resource id string. onCreate shows the label and image and loads the
 * gestures, and play sounds the character. Each drawn stroke is matched against the library and
 * answered with a toast.
 */
package pack.lateriaguna.ijkamus;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class belajar_menulis extends Activity implements
		GestureOverlayView.OnGesturePerformedListener {
	public Button play;
	public SQLiteDatabase db;
	public mySqlHelper sqlitedb;
	public MediaPlayer player;
	public Cursor cursorDB;
	public String variabel_bundle;
	public String musiklama;
	public Bundle bundle = new Bundle();
	private GestureLibrary mLibrary;

	String get_huruf_ind;
	String get_huruf_jep;
	TextView huruf;
	String huruf_ind;
	ImageView viewgambar;
	String nama_hiragana;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gesture_huruf);

		Bundle b = getIntent().getExtras();
		get_huruf_ind = b.getString("parameter1");
		get_huruf_jep = b.getString("parameter2");
		huruf = this.findViewById(R.id.huruf);
		viewgambar = this.findViewById(R.id.gambarhuruf);

		// inisiasi database
		sqlitedb = new mySqlHelper(this);
		try {
			sqlitedb.createDB();
		} catch (Exception e) {
		}

		// buka Database
		db = sqlitedb.getReadableDatabase();

		// Both values are bound as arguments. Only the first matching row is read, and the code
		// expects one to exist.
		cursorDB = db.rawQuery("SELECT * FROM huruf WHERE huruf_ind =?"
				+ " and huruf_jep =?;",
				new String[] { String.valueOf(get_huruf_ind),
						String.valueOf(get_huruf_jep) });

		cursorDB.moveToFirst();

		huruf_ind = cursorDB.getString(1);
		String huruf_jep = cursorDB.getString(5);
		String gambar = cursorDB.getString(2);
		String ges = cursorDB.getString(3);
		musiklama = cursorDB.getString(6);
		nama_hiragana = cursorDB.getString(3);
		cursorDB.close();
		sqlitedb.close();

		huruf.setText(huruf_ind + " - " + huruf_jep);

		// Integer.decode accepts decimal text as well as 0x or # hex text, so the stored ids may
		// be written either way.
		Integer gambarjadi = Integer.decode(gambar);
		Integer gesture = Integer.decode(ges);

		viewgambar.setImageResource(gambarjadi);

		mLibrary = GestureLibraries.fromRawResource(this, gesture);

		// If the gesture library fails to load, the activity is finished.
		if (!mLibrary.load()) {
			finish();
		}
		GestureOverlayView gestures = findViewById(R.id.gestures);
		gestures.addOnGesturePerformedListener(this);
	}

	public void play(View v) {
		try {

			// On the first press player is still null, so the exception is caught and a new player
			// is created below. Later presses stop and release the old player first.
			if (player.isPlaying()) {
				player.stop();
			}
			player.release();

		} catch (Exception e) {
		}

		Integer musikjadi = Integer.decode(musiklama);
		player = MediaPlayer.create(this, musikjadi);
		player.setLooping(false); // Set looping
		player.start();
	}

	@Override
	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
		ArrayList<Prediction> predictions = mLibrary.recognize(gesture);
		if (predictions.size() > 0) {
			Prediction prediction = predictions.get(0);
			// Only the first, best-scoring prediction is checked, and only when its score is above
			// 1.0. A name equal to huruf_ind shows success, other names ask to try again, and
			// weaker strokes show nothing.
			if (prediction.score > 1.0) {
				String nama = prediction.name;
				if (nama.equals(huruf_ind)) {
					Toast.makeText(this, "Anda Benar", Toast.LENGTH_SHORT)
							.show();
				} else {
					Toast.makeText(this, "Coba Lagi", Toast.LENGTH_SHORT)
							.show();
				}
			}
		}
	}

}
