/*
 * Shows the translations of one word, chosen by the extras id, nerima and kata. When nerima is 1,
 * every row of kata_jep linked to id becomes a numbered entry with the Japanese text and its
 * pronunciation. When it is 2, all kata_ind rows for id are joined into one entry under the passed
 * jep text. Any other value leaves the table empty.
 */
package pack.lateriaguna.ijkamus;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class artikata extends Activity {

	public SQLiteDatabase db;
	public mySqlHelper sqlitedb;
	public MediaPlayer player;
	public Cursor cursorDB;
	public String variabel_bundle;
	public String musiklama;
	public Bundle bundle = new Bundle();
	public TextView kata_indonesia;

	ArrayList<String> array_lafal;
	ArrayList<String> array_jep;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kata);

		Bundle b = getIntent().getExtras();
		// nerima chooses the branch below. A missing key reads as 0, which matches neither branch.
		final int get_id = b.getInt("id");
		final int get_nerima = b.getInt("nerima");
		final String get_kata = b.getString("kata");

		array_lafal = new ArrayList<String>();
		array_jep = new ArrayList<String>();

		TableLayout table = findViewById(R.id.tableLayoutkata);
		kata_indonesia = findViewById(R.id.kata_indonesia);

		sqlitedb = new mySqlHelper(this);
		// Any exception from createDB is swallowed here, and the screen goes on to open a readable
		// database.
		try {
			sqlitedb.createDB();
		} catch (Exception e) {
		}
		db = sqlitedb.getReadableDatabase();

		if (get_nerima == 1) {
			cursorDB = db.rawQuery("SELECT * FROM kata_jep where id_kata_ind ='"
					+ get_id + "';", null);
			int count = cursorDB.getCount();
			TextView[] textArray;
			textArray = new TextView[count];
			kata_indonesia.setText("Bahasa" + "\t" + ":" + "\t" + get_kata);
			// Column 1 holds the Japanese text and column 2 its pronunciation. Both lists grow in
			// step, so the same index pairs them in the loop below.
			while (cursorDB.moveToNext()) {

				String jep = cursorDB.getString(1);
				String lafal = cursorDB.getString(2);
				array_lafal.add(lafal);
				array_jep.add(jep);

			}
			cursorDB.close();

			for (int row = 0; row < count; row++) {
				TextView currenttext = new TextView(getBaseContext());
				currenttext.setTextColor(Color.parseColor("#000000"));
				textArray[row] = currenttext;

				String huruf_lafal = array_lafal.get(row);
				String huruf_jep = array_jep.get(row);

				// Entries are numbered from 1, so three matching rows show as 1., 2. and 3.
				currenttext.setText("\n" + (row + 1) + "." + "\t" + "Jepang"
						+ "\t" + ":" + "\t" + huruf_jep + "\n" + "\t"
						+ "Pelafalan" + "\t" + ":" + "\t" + huruf_lafal + "\n");
				currenttext.getBaseline();
				table.addView(currenttext);
			}
		}

		else if (get_nerima == 2) {

			final String get_jep = b.getString("jep");

			cursorDB = db.rawQuery(
					"SELECT * FROM kata_ind where id_kata_ind ='" + get_id
							+ "';", null);

			kata_indonesia.setText("Pelafalan" + "\t" + ":" + "\t" + get_kata);

			// array_jep is reused here for the column 1 text of kata_ind. Rows a and b end up
			// shown as "a, b".
			while (cursorDB.moveToNext()) {
				String ind = cursorDB.getString(1);
				array_jep.add(ind);
			}
			cursorDB.close();

			// NOTE : Create new Textview for set value

			TextView currenttext = new TextView(getBaseContext());
			currenttext.setTextColor(Color.parseColor("#000000"));
			currenttext.setText("\n" + "1." + "\t" + "Jepang" + "\t" + ":"
					+ "\t" + get_jep + "\n" + "\t" + "Bahasa" + "\t" + ":"
					+ "\t" + TextUtils.join(", ", array_jep) + "\n");
			currenttext.getBaseline();
			table.addView(currenttext);

		}

	}
}
