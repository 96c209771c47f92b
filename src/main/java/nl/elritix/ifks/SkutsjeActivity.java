/*
 * Main screen: a tab host with five tabs, each hosting its own activity (news and results, the
 * fleet, races, media and information), opening on the first. It takes the SingleMusicPlayer
 * instance when created and stops it when destroyed, so playback through that player ends with
 * this screen.
 */
package nl.elritix.ifks;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.widget.TabHost;

import nl.elritix.ifks.models.SingleMusicPlayer;

public class SkutsjeActivity extends TabActivity {
    private SingleMusicPlayer smp;
   
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        _createTabs();    
        // Obtained after the tabs are built; onDestroy depends on it being set.
        smp = SingleMusicPlayer.getInstance(this);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A failed stop is only logged, so it cannot break shutdown.
        try {
            smp.stop();
        } catch (Exception ex) {
            Log.d("skutsje_app", "Could not stop radio");
        }
    }
    
    /**
     * Each tab pairs a tag, a label with an icon, and an intent for the activity hosted in it.
     * Tabs appear in the order they are added.
     */
    protected void _createTabs() {
        Resources res = getResources();
        TabHost tabHost = getTabHost();
        TabHost.TabSpec spec;
        Intent intent;
         
        intent = new Intent().setClass(this, NieuwsActivity.class);
        spec = tabHost.newTabSpec("nieuws").setIndicator("Actueel",
                    res.getDrawable(R.drawable.ic_tab_nieuws))
                .setContent(intent);
        tabHost.addTab(spec);
 
        intent = new Intent().setClass(this, SkutsjesActivity.class);
        spec = tabHost.newTabSpec("skutsjes").setIndicator("De vloot",
                    res.getDrawable(R.drawable.ic_tab_skutsjes))
                .setContent(intent);
        tabHost.addTab(spec);
        
        intent = new Intent().setClass(this, AgendaActivity.class);
        spec = tabHost.newTabSpec("agenda").setIndicator("Wedstrijden",
                res.getDrawable(R.drawable.ic_tab_agenda))
            .setContent(intent);
        tabHost.addTab(spec);
        
        intent = new Intent().setClass(this, MediaActivity.class);
        spec = tabHost.newTabSpec("media")
                .setIndicator("Media",
                        res.getDrawable(R.drawable.ic_tab_media))
                .setContent(intent);
    	tabHost.addTab(spec);
        
        intent = new Intent().setClass(this, InfoActivity.class);
        spec = tabHost.newTabSpec("info")
    		.setIndicator("Informatie",
                res.getDrawable(R.drawable.ic_tab_informatie))
            .setContent(intent);
        tabHost.addTab(spec);
        
        // Index 0 is the news tab, the first one added.
        tabHost.setCurrentTab(0);
    }
}
