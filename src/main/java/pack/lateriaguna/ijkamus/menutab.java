/*
 * Hosts two tabs of one search screen, chosen by the "parameter" extra from the menu: 1 puts the
 * word search in both tabs, and 2 puts the sentence search in both. Each tab gets its own intent
 * with direction 1 (Indonesian to Japanese) or 2 (Japanese to Indonesian), forwarded as
 * "parameter". Any other value adds no tabs.
 */
package pack.lateriaguna.ijkamus;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

public class menutab extends TabActivity {
	
	@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);setContentView(R.layout.menutab);
			Bundle b=getIntent().getExtras();
			// The launching intent must carry extras.
			int nerima=b.getInt("parameter");
	        // Get the TabHost
	        TabHost tabHost = getTabHost();

	        // Tabs for the word dictionary
	        if (nerima==1){
		        TabHost.TabSpec ind = tabHost.newTabSpec("Bahasa - Jepang");
		        ind.setIndicator("Bahasa - Jepang");
		        Intent indintent = new Intent(this,  kamus_kata.class);
		        indintent.putExtra("parameter",1);
				ind.setContent(indintent);
		     
		        TabHost.TabSpec jep = tabHost.newTabSpec("Jepang - Bahasa");
		        jep.setIndicator("Jepang - Bahasa");
		        Intent jepintent = new Intent(this,  kamus_kata.class);
		        jepintent.putExtra("parameter",2);
		        jep.setContent(jepintent);
		     
		        // The order of adding sets the tab order, and the first tab added is the one shown
		        // on opening.
		        tabHost.addTab(ind); // Adding Bahasa - Jepang tab
		        tabHost.addTab(jep); // Adding Jepang - Bahasa tab
	        }
	        
	        // Tabs for the sentence dictionary
	        else if(nerima==2)
	        {
	        	TabHost.TabSpec ind = tabHost.newTabSpec("Bahasa - Jepang");
		        ind.setIndicator("Bahasa - Jepang");
		        // The tags and labels match the word tabs; only the hosted class differs.
		        Intent indintent = new Intent(this,  kamus_kalimat.class);
		        indintent.putExtra("parameter",1);
				ind.setContent(indintent);
		     
		        TabHost.TabSpec jep = tabHost.newTabSpec("Jepang - Bahasa");
		        jep.setIndicator("Jepang - Bahasa");
		        Intent jepintent = new Intent(this,  kamus_kalimat.class);
		        jepintent.putExtra("parameter",2);
		        jep.setContent(jepintent);
		     
		        tabHost.addTab(ind); // Adding Bahasa - Jepang tab
		        tabHost.addTab(jep); // Adding Jepang - Bahasa tab
	        }
	   
	    }
}
