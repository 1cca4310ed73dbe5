package pack.lateriaguna.ijkamus;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.TextView;

/**
 * Shows one sentence row from table kalimat and plays its sound on a loop, with Play and Stop
 * buttons that are never both enabled.
 */
public class playlistkalimat extends Activity {
	
	public MediaPlayer player;
    public MediaController musik;
    public Button btnPlay,btnStop;
   
    public SQLiteDatabase db;
	public Cursor cursorDB;
	public mySqlHelper sqlitedb;
    public Bundle bundle=new Bundle();
    
	public TextView kalimat;
	public String variabel_bundle,musiklama;
	
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.kalimat);
        btnPlay=findViewById(R.id.play);
        btnStop=findViewById(R.id.stop);
        int nerima = 0;
        Bundle data=getIntent().getExtras();
		// The caller must pass an int extra "parameter" holding id_kalimat; without any extras,
		// data is null and this line throws.
		nerima = data.getInt("parameter");
		
		sqlitedb= new mySqlHelper(this);
		
		try {
			sqlitedb.createDB();
			} 
		catch (Exception e) {}
		
		db=sqlitedb.getReadableDatabase();
		cursorDB=db.rawQuery("SELECT * FROM kalimat WHERE id_kalimat ='"+nerima+"';",null);
		// The row is read without checking moveToFirst, so an id with no row makes the getString
		// calls below throw.
		cursorDB.moveToFirst();
		
		String indonesia,jepang,lafal;
      	indonesia= cursorDB.getString(1);
      	jepang= cursorDB.getString(2);
      	lafal= cursorDB.getString(3);
      	// Column 4 holds the sound resource id as text, decoded when Play is pressed.
      	musiklama= cursorDB.getString(4);
      	cursorDB.close();
      	sqlitedb.close();
      	
      	kalimat=findViewById(R.id.kalimat);
		kalimat.setText("Bahasa\t:\t" + indonesia +"\n\n"+ "Jepang\t:\t"+ jepang +"\n\n"+"Pelafalan\t:\t"+ lafal);
        
        stateAwal();
        
        btnPlay.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		// Integer.decode also accepts hex such as "0x7f050001", so the stored id may be
        		// written either way.
        		Integer musikjadi= Integer.decode(musiklama);//musiklama adalah ID musik di database
            	//akan di convert dulu ke tipe data integer
              	player = MediaPlayer.create(playlistkalimat.this, musikjadi);

            	player.setLooping(true); // Set looping
            	player.start();
            	btnPlay.setEnabled(false); //button play dimatikan
            	btnStop.setEnabled(true);  //button stop diaktifkan
           
            }
        	});
        
        btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	player.stop();//Proses stop
            	player.release();
            	player = null;
            	stateAwal();
            }
        });
    }
    
    public void stateAwal(){
    	btnPlay.setEnabled(true); //button play dapat di klik
    	btnStop.setEnabled(false);//button stop dinonaktifkan
    }
    
    
    
	//methode menangkap tombol pada hardware ponsel
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Stop already released the player, so one is left only while it is playing.
            if ( player != null &&  player.isPlaying() ) {
                //jika di tekan button back ponsel dan sedang memutar
            	player.stop();
            	player.release();
            	player = null;
            }
           // Back always closes the activity and is reported as handled, so super.onKeyDown is not
           // called for it.
           finish();// activity di tutup.
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }
    
}
