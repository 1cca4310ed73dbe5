/*
 * Shows one conversation topic as text and plays its audio lines in order. onCreate joins the
 * sentences with the conversation table for the topic id in "parameter", copies each row into
 * parallel lists, and closes the database. After that, the lists and the mymusic array hold all
 * the data. Play creates a player on the first clip, and a completion listener chains the rest.
 * Pause and Stop act on that player, and stateAwal sets which buttons are enabled.
 */
package pack.lateriaguna.ijkamus;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class percakapan extends Activity {
	 public SQLiteDatabase db;
	 public Cursor cursorDB;
	 public mySqlHelper sqlitedb;
	 public MediaPlayer player;
	 public Bundle bundle=new Bundle();
	 public String musik,variabel_bundle,musiklama;
	 public Button btnPlay,btnPause,btnStop;
	 public TextView kalimat_indonesia,kalimat_jepang;
	 /**
	  * These are parallel lists: index n of each holds one field of the nth joined row, so all of
	  * them have the same length once the cursor is read.
	  */
	 ArrayList<String> array_ind;
	 ArrayList<String> array_jep;
	 ArrayList<String> array_musik;
	 ArrayList<String> array_lafal;
	 ArrayList<String> array_org_ind;
	 ArrayList<String> array_org_jep;
	 ArrayList<String> array_org_lafal;
	 int track=0;
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);setContentView(R.layout.percakapan);
		 
		// Mengambil objek dari resource @+id/adView dalam bentuk AdView
	        AdView adView = findViewById(R.id.adView);

	        // membuat permintaan bentuk iklan normal (bukan testing)
	        AdRequest adRequest = new AdRequest.Builder().build();

	        // Mencari iklan untuk aplikasi ini
	        adView.loadAd(adRequest);
		 
		 Bundle b=getIntent().getExtras();
		 final int nerima=b.getInt("parameter");
		 
		
		 btnPlay = findViewById(R.id.play);
         btnPause = findViewById(R.id.pause);
         btnStop = findViewById(R.id.stop);
         sqlitedb=new mySqlHelper(percakapan.this);
         try{
         sqlitedb.createDB();
         }
         catch(Exception e)
         {}
         db=sqlitedb.getReadableDatabase();
         // This is an inner join on id_kalimat, filtered by topic. The getString indices below
         // depend on the select order: 0 kal_ind, 1 kal_jep, 2 pronunciation, 3 sound, and 4 to 6
         // the speaker labels.
         cursorDB=db.rawQuery("SELECT kalimat.kal_ind, kalimat.kal_jep, kalimat.pelafalan_kal_jep, " +
        		 "kalimat.suara_kal_jep, percakapan.org_ind, percakapan.org_jep, percakapan.org_lafal " +
        		 "FROM kalimat, percakapan where kalimat.id_kalimat = percakapan.id_kalimat " +
        		 "and percakapan.id_topik ='"+nerima+"';",null );

         array_ind= new ArrayList<String>();
         array_jep=new ArrayList<String>();
         array_musik=new ArrayList<String>();
         array_lafal=new ArrayList<String>();
         array_org_ind=new ArrayList<String>();
         array_org_jep=new ArrayList<String>();
         array_org_lafal=new ArrayList<String>();
         
         // The count is taken before the loop and sizes the view and audio arrays, giving them one
         // slot per row.
         final int count = cursorDB.getCount();

         TextView[] textArray = new TextView[count];

         TableLayout table=findViewById(R.id.tableLayout1);
         
         while(cursorDB.moveToNext()){
        	 String ind=cursorDB.getString(0);
        	 String jep=cursorDB.getString(1);
        	 String musiklama=cursorDB.getString(3);
			array_ind.add(ind);
			array_jep.add(jep);
			array_musik.add(musiklama);
			
        	 String lafal=cursorDB.getString(2);
        	 array_lafal.add(lafal);
        	 
        	 String org_ind = cursorDB.getString(4);
        	 String org_jep = cursorDB.getString(5);
        	 String org_lafal = cursorDB.getString(6);
        	 array_org_ind.add(org_ind);
        	 array_org_jep.add(org_jep);
        	 array_org_lafal.add(org_lafal);
 		}
         // Everything used later has been copied into the lists, so the cursor and the helper are
         // closed before the view is built.
         cursorDB.close();
         sqlitedb.close();
        
        stateAwal();
        
          // resource id suara tiap kalimat, diputar berurutan
          final Integer[] mymusic = new Integer[count];
         for (int row=0; row < count; row++) {   
             TextView currenttext = new TextView(this.getBaseContext());
             currenttext.setTextColor(Color.parseColor("#000000"));
             textArray[row] = currenttext;
             
             String kal_ind = array_ind.get(row);
            String kal_jep = array_jep.get(row);
            String lafal = array_lafal.get(row);
        	 String org_ind = array_org_ind.get(row);
        	 String org_jep = array_org_jep.get(row);
        	 String org_lafal = array_org_lafal.get(row);
        	 
             // Each row becomes one block of three lines, each made of a speaker label, tab,
             // colon, tab and text: Indonesian, then Japanese, then the pronunciation, with a
             // blank line after.
             currenttext.setText(org_ind+"\t:\t"+kal_ind+"\n"+org_jep+"\t:\t"+kal_jep+"\n"+org_lafal+"\t:\t"+lafal+"\n");
             
             currenttext.getBaseline();
             table.addView(currenttext);
            
             
             // The sound column is stored as text. Integer.decode accepts decimal, "0x" or "#" hex
             // and leading-zero octal, so "0x10" and "16" both give 16. The result is used as a
             // raw resource id.
             mymusic[row]=Integer.decode(array_musik.get(row));
             
         } 
         
         
         stateAwal();
         
          btnPlay.setOnClickListener(new View.OnClickListener() {
              public void onClick(View v) {
                  if (player != null) player.release();
                  player = MediaPlayer.create(percakapan.this, mymusic[0]);
                  player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                          // mCompleted counts the clips this player has finished. Each Play press
                          // brings a fresh listener, and with it a fresh count.
                          int mCompleted = 0;

                          public void onCompletion(MediaPlayer mp) {

                              mCompleted++;
                              // reset returns the player to its idle state, so setDataSource can
                              // load the next clip into the same player.
                              mp.reset();
                              // With three clips, the first completion sets the count to 1 and
                              // plays mymusic[1], and the second sets it to 2 and plays
                              // mymusic[2]. The third sets it to 3, which equals the length, so
                              // the buttons return to the start state.
                              if (mCompleted < mymusic.length) {
                                  try {
                                      AssetFileDescriptor afd = getResources()
                                              .openRawResourceFd(mymusic[mCompleted]);
                                      if (afd != null) {
                                          mp.setDataSource(
                                                  afd.getFileDescriptor(), afd.getStartOffset(),
                                                  afd.getLength());
                                          afd.close();
                                          // prepare runs synchronously, and it must come after
                                          // setDataSource and before start.
                                          mp.prepare();
                                          mp.start();
                                      }

                                  } catch (Exception e) {
                                  }
                              } 
                              else {
                                  btnPlay.setEnabled(true);
                                  btnPause.setEnabled(false);
                                  btnStop.setEnabled(false);
                              }

                          }
                      }); 
                  // Every Play press creates a new player; the previous one was released above.
                  player.start(); 

                  // While audio plays, only Pause and Stop are usable. This ordering is also what
                  // keeps pause() and stop() from running before Play has created a player.
                  btnPlay.setEnabled(false);
                  btnPause.setEnabled(true);
                  btnStop.setEnabled(true);
              }
          });

          btnStop.setOnClickListener(new View.OnClickListener() {
              public void onClick(View v) {
            	 stop();
              }
          });

          btnPause.setOnClickListener(new View.OnClickListener() {
              public void onClick(View v) {
            	  pause();
              }
          });
     
        
 }
	 
	 /**
	  * In the start state only Play is enabled.
	  */
	 public void stateAwal(){
		  btnPlay.setEnabled(true);
         btnPause.setEnabled(false);
         btnStop.setEnabled(false);
    }
	 
	 public void pause(){
		  // This acts as a toggle: a playing player is paused, and a paused one resumes from where
		  // it stopped.
		  if (player.isPlaying()) {
              if (player != null) {
                  player.pause(); 
              }
          } else {
              if (player != null) {                  
                  player.start();
              }
          }
	 }
	 
	 public void stop(){
		  // After stop(), a MediaPlayer must be prepared again before it can start. Errors from
		  // prepare are printed and ignored, and the buttons return to the start state either way.
		  player.stop();

          try {
           player.prepare();
           player.seekTo(0);
          } 

          catch (Throwable t) {
          t.printStackTrace();
          } 

        stateAwal(); 
	 }
	 
	 public boolean onKeyDown(int keyCode, KeyEvent event) 
	 {
		 boolean result = true;
		 switch(keyCode)
		 {
			case KeyEvent.KEYCODE_BACK:
				// Releasing and dropping the player on Back, playing or paused, keeps audio from
				// playing on after the screen closes.
				if (player != null) {
		            player.release();
		            player = null;
		        }
				// finish closes this screen once the player has been handled.
				finish(); 
				break;
			default:
			      // Every other key goes to the default handling, and that handling's result is
			      // returned.
			      result = super.onKeyDown(keyCode, event);
			}
		return result;
		}
}
