/*
 * Searches single words as the user types, below a banner ad, and opens the tapped word in
 * artikata. The int extra "parameter" picks the direction: 1 searches the kata_ind table, and 2
 * searches kata_jep by pronunciation. Each edit clears the shared list, replaces the shared cursor
 * and refills the list in cursor order, so the click handler can map a list position straight to a
 * cursor row. The Bundle sent on a click also carries "nerima", which tells the next screen the
 * direction.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class kamus_kata extends Activity {
	 public SQLiteDatabase db;
	 public Cursor cursorDB;
	 public mySqlHelper sqlitedb;
	 ArrayList<String> array_ind;
	 ArrayList<String> array_lafal;
	 ArrayList<String> array_jepang;
	 private ListView listView;
	private EditText editSearch;
	private ArrayAdapter<String> adapter;
	    
	    @Override
		public void onCreate(Bundle savedInstanceState) 
	    	{
	    		super.onCreate(savedInstanceState);
		    	setContentView(R.layout.kamus);
		    	Bundle b=getIntent().getExtras();
		    	// The launching intent must carry extras; a missing "parameter" reads as 0, so no
		    	// branch below runs and the list stays empty.
		    	final int nerima=b.getInt("parameter");
		    	
		    	// Mengambil objek dari resource @+id/adView dalam bentuk AdView
		        AdView adView = findViewById(R.id.adView);

		        // membuat permintaan bentuk iklan normal (bukan testing)
		        AdRequest adRequest = new AdRequest.Builder().build();

		        // Mencari iklan untuk aplikasi ini
		        adView.loadAd(adRequest);
		    	
		    	
		    	sqlitedb=new mySqlHelper(kamus_kata.this);
		          // Any Exception thrown while preparing the database is caught and ignored, and
		          // the readable database is opened anyway.
		          try{
		          sqlitedb.createDB();
		          }
		          catch(Exception e)
		          {}
		          array_ind= new ArrayList<String>();
		          db=sqlitedb.getReadableDatabase();
		          
		  		
		          listView = findViewById(R.id.listkamus); // load listview dari layout
		  	    editSearch = findViewById(R.id.edittextkamus); // load edittext dari layout
		          
		           //  bikin adapter untuk mengisi layout isi_list_kamus dengan data dari array list
		          adapter = new ArrayAdapter<String>(this, R.layout.isi_list_kamus, R.id.indonesia, array_ind);
		          listView.setAdapter(adapter);
		          

		          
		          //  buat method onclick
		          listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		  			public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
		  				// The list was filled from this cursor in order, so tapping position 0
		  				// reads the first matched row.
		  				cursorDB.moveToPosition(position);
		  				Intent i=new Intent(kamus_kata.this,artikata.class);

		  				// For direction 1, the id comes from column 0 and the Indonesian word from
		  				// column 1. They are sent as "id" and "kata" with "nerima".
		  				if(nerima==1)
		  				{
		  					int pilih=cursorDB.getInt(0);
		  					String ind = cursorDB.getString(1);
		  					Bundle bindkamus=new Bundle();
		  					bindkamus.putInt("id", pilih);
		  					bindkamus.putInt("nerima", nerima);
			  				bindkamus.putString("kata",ind );
		  					i.putExtras(bindkamus);
		  		  	    	startActivity(i);
		  				}
		  				else if(nerima==2)
		  				{
		  					// For direction 2, the id comes from column 3, the pronunciation from
		  					// column 2 and the Japanese form from column 1. artikata gets both the
		  					// reading as "kata" and the written form as "jep".
		  					int pilih=cursorDB.getInt(3);
		  					String lafal=cursorDB.getString(2);
		  					String jep=cursorDB.getString(1);
		  					Bundle bjepkamus=new Bundle();
		  					bjepkamus.putInt("id", pilih);
		  					bjepkamus.putInt("nerima", nerima);
		  					bjepkamus.putString("jep", jep);
		  					bjepkamus.putString("kata", lafal);
		  					i.putExtras(bjepkamus);
		  		  	    	startActivity(i);
		  				}
		  				
		  				
		  				}
		  		});
		          
		          //  buat method ketka edittext berubah
		          editSearch.addTextChangedListener(new TextWatcher() {
		  			private String text;
		  			public void onTextChanged(CharSequence s, int start, int before, int count) {
		  				
		  				text=editSearch.getText().toString();
		  				// The previous query's cursor is closed first, so each edit leaves no
		  				// cursor open.
		  				if(cursorDB!=null) cursorDB.close();
		  				if(nerima==1)
		  				{
		  					// The text is bound as a parameter inside %...%, so it matches
		  					// anywhere in the word. An empty box becomes "%%" and matches every
		  					// row.
		  					cursorDB=db.rawQuery("SELECT * FROM kata_ind where kata_ind like ?",new String[]{"%"+text+"%"});
			  				while(cursorDB.moveToNext()){
			  					String stringku=cursorDB.getString(1);
			  					array_ind.add(stringku);
			  				}
		  				}
		  			   else if(nerima==2)
		  			   {
		  				cursorDB=db.rawQuery("SELECT * FROM kata_jep where pelafalan_kata like ?",new String[]{"%"+text+"%"});
		  				
		  				while(cursorDB.moveToNext()){
		  					// Column 2 is shown here, the same column that the click handler sends
		  					// as "kata".
		  					String stringku=cursorDB.getString(2);
		  					array_ind.add(stringku);
		  				}}
		  				listView.setAdapter(adapter);

		  			}
		  			public void beforeTextChanged(CharSequence s, int start, int count,
		  					int after) {
		  				// TextWatcher calls this before onTextChanged, so each edit starts from an
		  				// empty list instead of adding to the previous matches.
		  				array_ind.clear();
		  			}

		  			public void afterTextChanged(Editable s) {
		  				// kosongkan list jika kata kunci kosong
		  				if(text.equals(""))
		  				{array_ind.clear();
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
