/*
 * Shows the topics that belong to one theme and opens the conversation screen for the one tapped.
 * The theme id arrives as the int extra parameter, which tema sets to the id_tema of the tapped
 * row. Matching rows of the topik table fill three parallel lists that become the ind, jep and
 * lafal maps behind each list row. The cursor stays open so a tap can read id_topik at the same
 * position and pass it on to percakapan under the same extra name.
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

public class topik extends Activity {
	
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
		int nerima = 0;
        Bundle data=getIntent().getExtras();
        // The starting intent must carry the parameter extra; a missing key makes getInt return 0,
        // which matches no theme and leaves the list empty.
        nerima = data.getInt("parameter");
        
		sqlitedb=new mySqlHelper(this);
    	try {
				sqlitedb.createDB();
			} catch (Exception e) {}
		
    	 array_nama= new ArrayList<String>();
         array_jep= new ArrayList<String>();
         array_lafal= new ArrayList<String>();
         
         db=sqlitedb.getReadableDatabase();
         lv = findViewById(R.id.listpercakapan);

		// The id is written into the query as a quoted literal, so a value of 3 gives WHERE
		// id_tema = '3'.
		cursorDB = db.rawQuery("SELECT * FROM topik where id_tema = '"+nerima+"'", null);
		
		while(cursorDB.moveToNext()){
			array_nama.add(cursorDB.getString(1));
	        array_jep.add(cursorDB.getString(2));
	        array_lafal.add(cursorDB.getString(3));
		   }
		
		int count =cursorDB.getCount();
        mylist = new ArrayList<HashMap<String, String>>();
        
        // Each index below count has an entry in all three lists, because every cursor row added
        // exactly one value to each.
        for(int i =0; i < count; i++) {
            map = new HashMap<String, String>();
            map.put("ind", array_nama.get(i));
            map.put("jep", array_jep.get(i));
            map.put("lafal", array_lafal.get(i));
        	mylist.add(map);
        }
        
	    adapter =new SimpleAdapter(this,mylist,R.layout.isi_list_percakapan,new String[]{"ind","jep","lafal"},new int[]{R.id.indonesia,R.id.jepang,R.id.lafal});

        lv.setAdapter(adapter);   
        
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
				// Because the list keeps cursor order, the tapped position lands on the same row,
				// whose id_topik is sent on.
				cursorDB.moveToPosition(position);
				int pilih = cursorDB.getInt(cursorDB.getColumnIndex("id_topik"));
				Intent i = new Intent(topik.this, percakapan.class);
				i.putExtra("parameter", pilih); 
				startActivity(i);
			}
        });
		
   }

	@Override
	protected void onDestroy() {
		// Closing the cursor waits until the screen is destroyed, because taps read from it up to
		// that point.
		cursorDB.close();
		sqlitedb.close();
		super.onDestroy();
	}
}
