/*
 * Lists every row of the tema table and opens the topics of the one the user taps. onCreate reads
 * columns 1 to 3 of each row into three parallel lists, packs each row into a map under the keys
 * ind, jep and lafal, and binds those maps to the list rows through a SimpleAdapter. The cursor
 * stays open after loading, because the click handler reads id_tema from it and passes that value
 * to topik as the int extra parameter.
 */
package pack.lateriaguna.ijkamus;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class tema extends Activity {
	String[] ind;
	String[] jep;
 
	ArrayList<String> array_nama;
	ArrayList<String> array_jep;
	ArrayList<String> array_lafal;

	private ListView lv;
	ArrayList<HashMap<String, String>> mylist;
	HashMap<String, String> map;
	protected ListAdapter adapter;
	public SQLiteDatabase db;
	public Cursor cursorDB;
	public mySqlHelper sqlitedb;
	public Bundle pindah;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview_percakapan);

		sqlitedb = new mySqlHelper(this);
		try {
			sqlitedb.createDB();
		} catch (Exception e) {
		}

		array_nama = new ArrayList<String>();
		array_jep = new ArrayList<String>();
		array_lafal = new ArrayList<String>();

		db = sqlitedb.getReadableDatabase();
		lv = findViewById(R.id.listpercakapan);

		// The cursor is kept in a field and left open, since the click handler needs it to look up
		// the id of the tapped row.
		cursorDB = db.rawQuery("SELECT * FROM tema", null);

		while (cursorDB.moveToNext()) {
			array_nama.add(cursorDB.getString(1));
			array_jep.add(cursorDB.getString(2));
			array_lafal.add(cursorDB.getString(3));
		}

		int count = cursorDB.getCount();
		mylist = new ArrayList<HashMap<String, String>>();

		// The count equals the number of entries just added to each list, so map i always holds
		// cursor row i.
		for (int i = 0; i < count; i++) {
			map = new HashMap<String, String>();
			map.put("ind", array_nama.get(i));
			map.put("jep", array_jep.get(i));
			map.put("lafal", array_lafal.get(i));
			mylist.add(map);
		}

		adapter = new SimpleAdapter(this, mylist,
				R.layout.isi_list_percakapan, new String[] { "ind", "jep",
						"lafal" }, new int[] { R.id.indonesia, R.id.jepang,
						R.id.lafal });

		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> listView, View view,
					int position, long id) {
				// List positions match cursor positions because rows were added in cursor order
				// with none skipped; tapping the third row moves to position 2 and reads that
				// row's id_tema.
				cursorDB.moveToPosition(position);
				int pilih = cursorDB.getInt(cursorDB
						.getColumnIndex("id_tema"));
				Intent i = new Intent(tema.this, topik.class);
				i.putExtra("parameter", pilih);
				startActivity(i);
			}
		});

	}

	@Override
	protected void onDestroy() {
		// The cursor is closed only here and not after loading, so it stays usable for every click
		// while the screen is alive.
		cursorDB.close();
		sqlitedb.close();
		super.onDestroy();
	}

}
