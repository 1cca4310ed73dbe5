/*
 * Searches the sentence table as the user types and opens the chosen sentence in another screen.
 * The int extra "parameter" picks the direction: 1 matches and lists Indonesian sentences, and 2
 * matches and lists Japanese pronunciations. Each edit clears the shared list, replaces the shared
 * cursor with a LIKE query and refills the list in cursor order, so a list position is also a
 * cursor row.
 */
package pack.lateriaguna.ijkamus;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

public class kamus_kalimat extends Activity {
	 public SQLiteDatabase db;
	 public Cursor cursorDB;
	 public mySqlHelper sqlitedb;
	 public Bundle pindah;
	 ArrayList<String> array_nama;
	 private ListView listView;
	    private EditText editSearch;
	    private ArrayAdapter<String> adapter;
	    
	    @Override
		public void onCreate(Bundle savedInstanceState) 
	    	{
	    		super.onCreate(savedInstanceState);
		    	setContentView(R.layout.kamus);
		    	Bundle b=getIntent().getExtras();
		    	// The launching intent must carry extras; a missing "parameter" reads as 0, which
		    	// matches neither branch, so no search ever fills the list.
		    	final int nerima=b.getInt("parameter");
		    	
		    	
		    	
		    	sqlitedb=new mySqlHelper(kamus_kalimat.this);
		          // Any Exception thrown while preparing the database is caught and ignored, and
		          // the readable database is opened anyway.
		          try{
		          sqlitedb.createDB();
		          }
		          catch(Exception e)
		          {}
		          array_nama= new ArrayList<String>();
		          db=sqlitedb.getReadableDatabase();
		          
		  		
		          listView = findViewById(R.id.listkamus); // load listview dari layout
		  	    editSearch = findViewById(R.id.edittextkamus); // load edittext dari layout
		           //  bikin adapter untuk mengisi layout isi_list_kamus dengan data dari array list
		          adapter = new ArrayAdapter<String>(this, R.layout.isi_list_kamus, R.id.indonesia, array_nama);
		          listView.setAdapter(adapter);

		          
		          //  buat method onclick
		          listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		  			public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
		  				// This works because the list was filled from this cursor row by row;
		  				// tapping position 2 reads the third matched row's id_kalimat.
		  				cursorDB.moveToPosition(position);
		  				int pilih=cursorDB.getInt(cursorDB.getColumnIndex("id_kalimat"));
		  				Intent i=new Intent(kamus_kalimat.this,playlistkalimat.class);
		  		    	i.putExtra("parameter",pilih);
		  				startActivity(i);
		  				}
		  		});
		          
		          //  buat method ketka edittext berubah
		          editSearch.addTextChangedListener(new TextWatcher() {
		  			private String text;

		  			public void onTextChanged(CharSequence s, int start, int before, int count) {
		  				
		  				text=editSearch.getText().toString();
		  				// The previous query's cursor is closed first, so each edit does not leave
		  				// an open cursor behind.
		  				if(cursorDB!=null) cursorDB.close();
		  				if(nerima==1)
		  				{
		  					// The typed text is bound as a parameter and wrapped in % on both
		  					// sides, so "ma" matches any kal_ind containing "ma". An empty box
		  					// becomes "%%" and matches every row.
		  					cursorDB=db.rawQuery("SELECT * FROM kalimat where kal_ind like ?",new String[]{"%"+text+"%"});
			  				while(cursorDB.moveToNext()){
			  					String stringku=cursorDB.getString(1);
			  					array_nama.add(stringku);
			  				}
		  				}
		  			   else if(nerima==2)
		  			   {
		  				cursorDB=db.rawQuery("SELECT * FROM kalimat where pelafalan_kal_jep like ?",new String[]{"%"+text+"%"});
		  				
		  				while(cursorDB.moveToNext()){
		  					String stringku=cursorDB.getString(3);
		  					array_nama.add(stringku);
		  				}}
		  				listView.setAdapter(adapter);

		  			}

		  			
		  			public void beforeTextChanged(CharSequence s, int start, int count,
		  					int after) {
		  				// TextWatcher calls this before onTextChanged, so each edit starts from an
		  				// empty list and the new results are not appended to the last ones.
		  				array_nama.clear();
		  			}

		  			public void afterTextChanged(Editable s) {
		  				// kosongkan list jika kata kunci kosong
		  				if(text.equals(""))
		  				{array_nama.clear();
		  				adapter.notifyDataSetChanged();}
		  				
		  			}
		  	    
		  		});
		          
	    	}

	    @Override
	    protected void onDestroy() {
	    	if(cursorDB!=null) cursorDB.close();
	    	sqlitedb.close();
	    	super.onDestroy();
	    }
	}
