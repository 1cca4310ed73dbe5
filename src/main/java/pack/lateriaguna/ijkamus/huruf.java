/*
 * Shows the letters of one script type, picked from a spinner, as a grid of buttons read from an
 * SQLite database. Picking an entry calls onItemSelected, which passes the entry's name to
 * pilihan. pilihan looks up that name in the aksara table to get its explanation text and id, then
 * loads the id's letters from the huruf table into two parallel lists. It then lays the letters
 * out as buttons, a fixed number per row, and attaches the filled rows to tableLayout1. Clicking a
 * button opens belajar_menulis with that letter's two strings. The database fields, the cursor and
 * both lists are replaced on every selection.
 */
package pack.lateriaguna.ijkamus;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

public class huruf extends Activity implements AdapterView.OnItemSelectedListener {
	/**
	 * These three fields are reassigned on every call of pilihan, and the helper is closed before
	 * that call returns, so they hold no open connection between selections.
	 */
	public SQLiteDatabase db;
	public mySqlHelper sqlitedb;
	public Cursor cursorDB;
	
	TextView selection;
	/**
	 * Parallel lists filled by pilihan: entry i of each comes from the same result row, so the two
	 * lists must always be read at the same index.
	 */
	ArrayList<String> array_ind, array_jep;
	/**
	 * Entry 0 is a placeholder that onItemSelected skips. Every other entry is passed unchanged as
	 * the jenis_aksara value of the aksara query, so it must match that column exactly.
	 */
	String[] items = new String[] { "-- Pilih Jenis Aksara --", "Hiragana", "Katakana", "Hiragana Dakuon", "Katakana Dakuon", "Hiragana Yoon", "Katakana Yoon" };

	/**
	 * Only wires the spinner to items and to this activity as listener; no table is drawn until an
	 * entry other than the placeholder is chosen.
	 */
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.huruf);

		selection = findViewById(R.id.penjelasan_gol_huruf);

		// Create the drop down list
		Spinner spin = findViewById(R.id.spinner_gol_huruf);
		spin.setOnItemSelectedListener(this);

		// Set the array adapter to the drop down list
		ArrayAdapter aa = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, items);
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin.setAdapter(aa);
	}

	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		// Spinner also reports its initial selection, position 0, when first laid out; skipping it
		// keeps the placeholder text from being run as a query.
		if (position != 0) {
			String pilih = items[position];
			pilihan(pilih);
		}
	}

	/**
	 * Nothing happens here, so the last drawn table and explanation stay on screen.
	 */
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Rebuilds the whole letter table for the script named pilih in two queries: the aksara row
	 * gives the explanation and id_aksara, then the huruf rows joined to that id give the letters.
	 * The id then fixes kolom and how many rows get filled and attached. Example: for id 3, kolom
	 * is 4, rows 1 to 6 take indexes 0 to 23, row 7 takes only index 24, so 25 letters appear.
	 */
	public void pilihan(String pilih) {
		TableLayout table = findViewById(R.id.tableLayout1);
		// Clears the previous selection's rows so that choosing again replaces the grid rather
		// than appending to it.
		table.removeAllViewsInLayout();
		// All twelve rows are created up front; each is attached at the end only if the id's case
		// filled it.
		TableRow currentRow1 = new TableRow(this);
		TableRow currentRow2 = new TableRow(this);
		TableRow currentRow3 = new TableRow(this);
		TableRow currentRow4 = new TableRow(this);
		TableRow currentRow5 = new TableRow(this);
		TableRow currentRow6 = new TableRow(this);
		TableRow currentRow7 = new TableRow(this);
		TableRow currentRow8 = new TableRow(this);
		TableRow currentRow9 = new TableRow(this);
		TableRow currentRow10 = new TableRow(this);
		TableRow currentRow11 = new TableRow(this);
		TableRow currentRow12 = new TableRow(this);
	
		sqlitedb = new mySqlHelper(this);

		try {

			// Called on every selection; any exception it throws is discarded and the method goes
			// on to the queries.
			sqlitedb.createDB();

		} catch (Exception exp) {

		}
		
		TextView penjelasan_jenis_aksara = findViewById(R.id.penjelasan_gol_huruf);
		db = sqlitedb.getReadableDatabase();
		// The script name is bound as a query argument, not placed in the SQL text.
		cursorDB = db.rawQuery(
				"SELECT * FROM aksara WHERE jenis_aksara = ?;",
				new String[] { pilih });
		// Only the first matching row is read. If the name has no row in aksara, the cursor has no
		// current row and getString below throws, so every name in items needs a row.
		cursorDB.moveToFirst();

		// Column 2 is read by position, so this depends on the column order of the aksara table.
		String penjelasan = cursorDB.getString(2);
		penjelasan_jenis_aksara.setText(penjelasan);
		int idAksara = cursorDB.getInt(cursorDB.getColumnIndex("id_aksara"));
		cursorDB.close();

		// The helper is only closed after the second query, so the database is still open for it.
		db = sqlitedb.getReadableDatabase();
		array_ind = new ArrayList<String>();
		array_jep = new ArrayList<String>();

		// Buttons follow the order in which this query returns its rows. Columns 1 and 5 of the
		// joined row are read by position below.
		cursorDB = db
				.rawQuery(
						"SELECT * FROM huruf d inner join aksara p on (d.id_aksara = p.id_aksara and p.id_aksara ='"
								+ idAksara + "');", null);
		// 48 slots cover the largest case: ids 1 and 2, with kolom 4 across 12 rows.
		final Button[] buttonArray = new Button[48];
		// The cursor starts before the first row, so moveToNext visits every row. An empty result
		// leaves both lists empty.
		while (cursorDB.moveToNext()) {
			String ind = cursorDB.getString(1);
			String jep = cursorDB.getString(5);
			array_ind.add(ind);
			array_jep.add(jep);
		}
		cursorDB.close();
		sqlitedb.close();

		// Ids 5 and 6 get 3 buttons per row; every other id gets 4.
		int kolom = idAksara == 5 || idAksara == 6 ? 3 : 4;

		// Each row holds the next kolom letters; idx keeps counting across rows
		int idx = 0;
		// Row 1 takes indexes 0 to kolom - 1. Every loop calls get(idx), so the letter query must
		// return at least as many rows as the last bound reached, or get throws
		// IndexOutOfBoundsException.
		for (; idx < kolom * 1; idx++) {
			Button currentButton = new Button(getBaseContext());
			currentButton.setTextColor(Color.parseColor("#000000"));
			currentButton.setPadding(0, 0, 2, 2);
			// MULTIPLY tints the button's default background yellow rather than replacing it.
			currentButton.getBackground().setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
			buttonArray[idx]=currentButton;
			// Copied into final locals so that each click listener captures its own button's
			// letter, not the shared counter idx.
			final String huruf_ind = array_ind.get(idx);
			final String huruf_jep = array_jep.get(idx);
			currentButton.setText(huruf_ind + "\n" + huruf_jep);
			currentRow1.addView(currentButton);
			// Column 1's value goes to the new activity as parameter1 and column 5's as
			// parameter2.
			currentButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v){
	                Intent intent = new Intent(huruf.this, belajar_menulis.class);
	                Bundle bundle = new Bundle();
	                bundle.putString("parameter1",huruf_ind);
	                bundle.putString("parameter2",huruf_jep);
	                intent.putExtras(bundle);
	                startActivity(intent);
	            }
	        });
		}
		// Rows 2 to 6 repeat the same button setup, each covering the next kolom indexes. After
		// row 6, idx is 6 × kolom: 24 for kolom 4, 18 for kolom 3.
		for (; idx < kolom * 2; idx++) {
			Button currentButton = new Button(getBaseContext());
			currentButton.setTextColor(Color.parseColor("#000000"));
			currentButton.setPadding(0, 0, 2, 2);
			currentButton.getBackground().setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
			buttonArray[idx]=currentButton;
			final String huruf_ind = array_ind.get(idx);
			final String huruf_jep = array_jep.get(idx);
			currentButton.setText(huruf_ind + "\n" + huruf_jep);
			currentRow2.addView(currentButton);
			currentButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v){
	                Intent intent = new Intent(huruf.this, belajar_menulis.class);
	                Bundle bundle = new Bundle();
	                bundle.putString("parameter1",huruf_ind);
	                bundle.putString("parameter2",huruf_jep);
	                intent.putExtras(bundle);
	                startActivity(intent);
	            }
	        });
		}
		for (; idx < kolom * 3; idx++) {
			Button currentButton = new Button(getBaseContext());
			currentButton.setTextColor(Color.parseColor("#000000"));
			currentButton.setPadding(0, 0, 2, 2);
			currentButton.getBackground().setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
			buttonArray[idx]=currentButton;
			final String huruf_ind = array_ind.get(idx);
			final String huruf_jep = array_jep.get(idx);
			currentButton.setText(huruf_ind + "\n" + huruf_jep);
			currentRow3.addView(currentButton);
			currentButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v){
	                Intent intent = new Intent(huruf.this, belajar_menulis.class);
	                Bundle bundle = new Bundle();
	                bundle.putString("parameter1",huruf_ind);
	                bundle.putString("parameter2",huruf_jep);
	                intent.putExtras(bundle);
	                startActivity(intent);
	            }
	        });
		}
		for (; idx < kolom * 4; idx++) {
			Button currentButton = new Button(getBaseContext());
			currentButton.setTextColor(Color.parseColor("#000000"));
			currentButton.setPadding(0, 0, 2, 2);
			currentButton.getBackground().setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
			buttonArray[idx]=currentButton;
			final String huruf_ind = array_ind.get(idx);
			final String huruf_jep = array_jep.get(idx);
			currentButton.setText(huruf_ind + "\n" + huruf_jep);
			currentRow4.addView(currentButton);
			currentButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v){
	                Intent intent = new Intent(huruf.this, belajar_menulis.class);
	                Bundle bundle = new Bundle();
	                bundle.putString("parameter1",huruf_ind);
	                bundle.putString("parameter2",huruf_jep);
	                intent.putExtras(bundle);
	                startActivity(intent);
	            }
	        });
		}
		for (; idx < kolom * 5; idx++) {
			Button currentButton = new Button(getBaseContext());
			currentButton.setTextColor(Color.parseColor("#000000"));
			currentButton.setPadding(0, 0, 2, 2);
			currentButton.getBackground().setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
			buttonArray[idx]=currentButton;
			final String huruf_ind = array_ind.get(idx);
			final String huruf_jep = array_jep.get(idx);
			currentButton.setText(huruf_ind + "\n" + huruf_jep);
			currentRow5.addView(currentButton);
			currentButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v){
	                Intent intent = new Intent(huruf.this, belajar_menulis.class);
	                Bundle bundle = new Bundle();
	                bundle.putString("parameter1",huruf_ind);
	                bundle.putString("parameter2",huruf_jep);
	                intent.putExtras(bundle);
	                startActivity(intent);
	            }
	        });
		}
		for (; idx < kolom * 6; idx++) {
			Button currentButton = new Button(getBaseContext());
			currentButton.setTextColor(Color.parseColor("#000000"));
			currentButton.setPadding(0, 0, 2, 2);
			currentButton.getBackground().setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
			buttonArray[idx]=currentButton;
			final String huruf_ind = array_ind.get(idx);
			final String huruf_jep = array_jep.get(idx);
			currentButton.setText(huruf_ind + "\n" + huruf_jep);
			currentRow6.addView(currentButton);
			currentButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v){
	                Intent intent = new Intent(huruf.this, belajar_menulis.class);
	                Bundle bundle = new Bundle();
	                bundle.putString("parameter1",huruf_ind);
	                bundle.putString("parameter2",huruf_jep);
	                intent.putExtras(bundle);
	                startActivity(intent);
	            }
	        });
		}
		if(idAksara == 3 || idAksara == 4){
			// Ids 3 and 4 end with a short seventh row: the bound is 4 × 7 - 3 = 25, so row 7
			// holds only index 24.
			for (; idx < kolom * 7-3; idx++) {
				Button currentButton = new Button(getBaseContext());
				currentButton.setTextColor(Color.parseColor("#000000"));
				currentButton.setPadding(0, 0, 2, 2);
				currentButton.getBackground().setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
				buttonArray[idx]=currentButton;
				final String huruf_ind = array_ind.get(idx);
				final String huruf_jep = array_jep.get(idx);
				currentButton.setText(huruf_ind + "\n" + huruf_jep);
				currentRow7.addView(currentButton);
				currentButton.setOnClickListener(new View.OnClickListener() {
		            public void onClick(View v){
		                Intent intent = new Intent(huruf.this, belajar_menulis.class);
		                Bundle bundle = new Bundle();
		                bundle.putString("parameter1",huruf_ind);
		                bundle.putString("parameter2",huruf_jep);
		                intent.putExtras(bundle);
		                startActivity(intent);
		            }
		        });
			}
		}else if(idAksara == 1 || idAksara == 2|| idAksara == 5|| idAksara == 6){
			// Ids 1, 2, 5 and 6 fill full rows from 7 through 11. Id 6 stops after row 11, so it
			// shows 3 × 11 = 33 letters.
			for (; idx < kolom * 7; idx++) {
				Button currentButton = new Button(getBaseContext());
				currentButton.setTextColor(Color.parseColor("#000000"));
				currentButton.setPadding(0, 0, 2, 2);
				currentButton.getBackground().setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
				buttonArray[idx]=currentButton;
				final String huruf_ind = array_ind.get(idx);
				final String huruf_jep = array_jep.get(idx);
				currentButton.setText(huruf_ind + "\n" + huruf_jep);
				currentRow7.addView(currentButton);
				currentButton.setOnClickListener(new View.OnClickListener() {
		            public void onClick(View v){
		                Intent intent = new Intent(huruf.this, belajar_menulis.class);
		                Bundle bundle = new Bundle();
		                bundle.putString("parameter1",huruf_ind);
		                bundle.putString("parameter2",huruf_jep);
		                intent.putExtras(bundle);
		                startActivity(intent);
		            }
		        });
			}
			// Row 8 starts at 7 × kolom: index 28 for kolom 4, 21 for kolom 3.
			for (; idx < kolom * 8; idx++) {
				Button currentButton = new Button(getBaseContext());
				currentButton.setTextColor(Color.parseColor("#000000"));
				currentButton.setPadding(0, 0, 2, 2);
				currentButton.getBackground().setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
				buttonArray[idx]=currentButton;
				final String huruf_ind = array_ind.get(idx);
				final String huruf_jep = array_jep.get(idx);
				currentButton.setText(huruf_ind + "\n" + huruf_jep);
				currentRow8.addView(currentButton);
				currentButton.setOnClickListener(new View.OnClickListener() {
		            public void onClick(View v){
		                Intent intent = new Intent(huruf.this, belajar_menulis.class);
		                Bundle bundle = new Bundle();
		                bundle.putString("parameter1",huruf_ind);
		                bundle.putString("parameter2",huruf_jep);
		                intent.putExtras(bundle);
		                startActivity(intent);
		            }
		        });
			}
			// Row 9 starts at 8 × kolom: index 32 for kolom 4, 24 for kolom 3.
			for (; idx < kolom * 9; idx++) {
				Button currentButton = new Button(getBaseContext());
				currentButton.setTextColor(Color.parseColor("#000000"));
				currentButton.setPadding(0, 0, 2, 2);
				currentButton.getBackground().setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
				buttonArray[idx]=currentButton;
				final String huruf_ind = array_ind.get(idx);
				final String huruf_jep = array_jep.get(idx);
				currentButton.setText(huruf_ind + "\n" + huruf_jep);
				currentRow9.addView(currentButton);
				currentButton.setOnClickListener(new View.OnClickListener() {
		            public void onClick(View v){
		                Intent intent = new Intent(huruf.this, belajar_menulis.class);
		                Bundle bundle = new Bundle();
		                bundle.putString("parameter1",huruf_ind);
		                bundle.putString("parameter2",huruf_jep);
		                intent.putExtras(bundle);
		                startActivity(intent);
		            }
		        });
			}
			// Row 10 starts at 9 × kolom: index 36 for kolom 4, 27 for kolom 3.
			for (; idx < kolom * 10; idx++) {
				Button currentButton = new Button(getBaseContext());
				currentButton.setTextColor(Color.parseColor("#000000"));
				currentButton.setPadding(0, 0, 2, 2);
				currentButton.getBackground().setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
				buttonArray[idx]=currentButton;
				final String huruf_ind = array_ind.get(idx);
				final String huruf_jep = array_jep.get(idx);
				currentButton.setText(huruf_ind + "\n" + huruf_jep);
				currentRow10.addView(currentButton);
				currentButton.setOnClickListener(new View.OnClickListener() {
		            public void onClick(View v){
		                Intent intent = new Intent(huruf.this, belajar_menulis.class);
		                Bundle bundle = new Bundle();
		                bundle.putString("parameter1",huruf_ind);
		                bundle.putString("parameter2",huruf_jep);
		                intent.putExtras(bundle);
		                startActivity(intent);
		            }
		        });
			}
			// Row 11 ends at index 11 × kolom - 1: 43 for kolom 4, 32 for kolom 3.
			for (; idx < kolom * 11; idx++) {
				Button currentButton = new Button(getBaseContext());
				currentButton.setTextColor(Color.parseColor("#000000"));
				currentButton.setPadding(0, 0, 2, 2);
				currentButton.getBackground().setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
				buttonArray[idx]=currentButton;
				final String huruf_ind = array_ind.get(idx);
				final String huruf_jep = array_jep.get(idx);
				currentButton.setText(huruf_ind + "\n" + huruf_jep);
				currentRow11.addView(currentButton);
				currentButton.setOnClickListener(new View.OnClickListener() {
		            public void onClick(View v){
		                Intent intent = new Intent(huruf.this, belajar_menulis.class);
		                Bundle bundle = new Bundle();
		                bundle.putString("parameter1",huruf_ind);
		                bundle.putString("parameter2",huruf_jep);
		                intent.putExtras(bundle);
		                startActivity(intent);
		            }
		        });
			}
			// Only ids 1, 2 and 5 get a twelfth row, ending at 4 × 12 = 48 letters for ids 1 and 2
			// and 3 × 12 = 36 for id 5.
			if(idAksara == 1 || idAksara == 2 || idAksara == 5){
			for (; idx < kolom * 12; idx++) {
				Button currentButton = new Button(getBaseContext());
				currentButton.setTextColor(Color.parseColor("#000000"));
				currentButton.setPadding(0, 0, 2, 2);
				currentButton.getBackground().setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
				buttonArray[idx]=currentButton;
				final String huruf_ind = array_ind.get(idx);
				final String huruf_jep = array_jep.get(idx);
				currentButton.setText(huruf_ind + "\n" + huruf_jep);
				currentRow12.addView(currentButton);
				currentButton.setOnClickListener(new View.OnClickListener() {
		            public void onClick(View v){
		                Intent intent = new Intent(huruf.this, belajar_menulis.class);
		                Bundle bundle = new Bundle();
		                bundle.putString("parameter1",huruf_ind);
		                bundle.putString("parameter2",huruf_jep);
		                intent.putExtras(bundle);
		                startActivity(intent);
		            }
		        });
			}
			}
		}if (idAksara == 1 || idAksara == 2 || idAksara == 3 || idAksara == 4 || idAksara == 5 || idAksara == 6){
			// Rows are attached only here, after all filling is done. For an id outside 1 to 6,
			// rows 1 to 6 were still filled but none is attached, so the table stays empty while
			// the explanation text is still set.
			table.addView(currentRow1);
			table.addView(currentRow2);
			table.addView(currentRow3);
			table.addView(currentRow4);
			table.addView(currentRow5);
			table.addView(currentRow6);
			table.addView(currentRow7);
			// Which rows get attached follows the filling branches above: 7 rows for ids 3 and 4,
			// 11 for id 6 and 12 for ids 1, 2 and 5, so no unfilled row is added.
			if (idAksara == 1 || idAksara == 2|| idAksara == 5|| idAksara == 6){
				table.addView(currentRow8);
				table.addView(currentRow9);
				table.addView(currentRow10);
				table.addView(currentRow11);
				if (idAksara == 1 || idAksara == 2|| idAksara == 5){
					table.addView(currentRow12);
				}
				
			}
			
		}
	}
}
