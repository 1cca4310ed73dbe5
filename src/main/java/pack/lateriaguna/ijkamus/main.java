/*
 * Acts as the main menu: it loads a banner ad and offers handlers that each start another screen
 * or show a dialog. The dictionary and sentence handlers both open the tab screen and differ only
 * in the "parameter" extra, 1 for words and 2 for sentences. The exit handler and the Back key
 * show the same confirmation dialog, whose Yes button ends the whole process.
 */
package pack.lateriaguna.ijkamus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class main extends Activity {
	public Button huruf,kamus,kalimat,percakapan,tentang,bantuan,exit;
	private Intent i=null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
    		super.onCreate(savedInstanceState);
    		
    setContentView(R.layout.main);
    i=null;
    	
    // Mengambil objek dari resource @+id/adView dalam bentuk AdView
        AdView adView = findViewById(R.id.adView);

        // membuat permintaan bentuk iklan normal (bukan testing)
        AdRequest adRequest = new AdRequest.Builder().build();

        // Mencari iklan untuk aplikasi ini
        adView.loadAd(adRequest);
	}
	
    public void huruf(View v)
    {
    	huruf = findViewById(R.id.huruf);
    	i=new Intent(main.this,huruf.class);
    	startActivity(i);
    }
    
    public void kamus(View v)
    {
	kamus = findViewById(R.id.kamus);
		Intent i=new Intent(main.this,menutab.class);
    	// menutab reads 1 as a request for two word-search tabs, one for each direction.
    	i.putExtra("parameter",1);
		startActivity(i);
    }
    
    public void kalimat(View v)
    {
	kalimat = findViewById(R.id.kalimat);
		Intent i=new Intent(main.this,menutab.class);
    	// With 2, menutab hosts the sentence search in both tabs.
    	i.putExtra("parameter",2);
		startActivity(i);
	
   	}
    
    public void percakapan(View v)
    {
    	percakapan = findViewById(R.id.percakapan);
    	i=new Intent(main.this,tema.class);
    	startActivity(i);
    }
    
    public void tentang(View v)
    {
    	// The About box has one OK button, and that button only dismisses it.
    	AlertDialog tentang=new AlertDialog.Builder(this).create();
    	tentang.setTitle("Tentang Aplikasi");
    	tentang.setMessage("IJ Kamus merupakan aplikasi berisikan penterjemah dari " +
    	"bahasa ke bahasa Jepang maupun sebaliknya, serta terdapat penjelasan huruf-huruf " +
		"yang digunakan untuk menulis bahasa jepang dan cara menulis huruf tersebut.\n\n"+
		"Dibuat oleh Rina Pertiwi\n\nKritik dan saran :\nEmail : kontak@mail.example\nTwitter : @rinapertiwi");
    	
    	tentang.setButton("OK", new DialogInterface.OnClickListener(){
    		public void onClick(DialogInterface dialog,int which)
    		{
				dialog.cancel();
			}
    		});
    	tentang.show();
    }
    
    public void bantuan(View v)
    {
    	bantuan = findViewById(R.id.bantuan);
    	i=new Intent(main.this,bantuan.class);
    	startActivity(i);
    }
    
    public void exit(View v)
    {
    	AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
        // Because setCancelable(false) is set, touching outside the dialog or pressing Back does
        // not close it; the user must choose YA or TIDAK.
        alt_bld.setMessage("Keluar Aplikasi ?")
        .setCancelable(false)
        .setPositiveButton("YA", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) 
        {
        	// finish closes this screen, and System.exit(0) then ends the app's process as well,
        	// so any screens opened from the menu go with it.
        	finish();
        	System.exit(0);
        }
        }).setNegativeButton("TIDAK", new DialogInterface.OnClickListener() {
        // TIDAK does nothing beyond the automatic dismissal that an AlertDialog button press
        // gives.
        public void onClick(DialogInterface dialog, int id) 
        {
        // Action for 'NO' Button
        }
        });
        alt_bld.show();
	}
     
    	public boolean onKeyDown(int keyCode, KeyEvent event) 
        {
        	// Returning true tells the system that the key was handled.
        	boolean result = true;
         
        	switch(keyCode)
        	{
        		// Back does not leave the menu directly. It asks the same question as exit, and
        		// the true result consumes the press.
        		case KeyEvent.KEYCODE_BACK:
        			AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
			        alt_bld.setMessage("Keluar Aplikasi ?")
			        .setCancelable(false)
			        .setPositiveButton("YA", new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int id) 
			        {
			        	finish();
			        	System.exit(0);
			        }
			        }).setNegativeButton("TIDAK", new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int id) 
			        {
			        // Action for 'NO' Button
			        }
			        });
			        alt_bld.show();
        			
             break;
             default:
               // Every other key goes to the default handling, and that handling's result is
               // returned.
               result = super.onKeyDown(keyCode, event);
             }
        	return result;
        }
}
