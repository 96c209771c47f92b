/*
 * Lists the fleet in a section list with a pinned header, filled by SkutsjeLoader. Tapping a boat
 * opens SkutsjeDetailActivity with that boat's id.
 */
package nl.elritix.ifks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import nl.elritix.ifks.loaders.SkutsjeLoader;
import nl.elritix.ifks.models.Skutsje;
import nl.elritix.view.sectionlist.SectionListView;

public class SkutsjesActivity extends Activity {
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skutsjes);
        
        SectionListView listview = (SectionListView) findViewById(R.id.skutsjesView);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {

            	Skutsje skutsje = (Skutsje) parent.getAdapter().getItem(position);
                Intent intent = new Intent(getApplicationContext(), SkutsjeDetailActivity.class);
                // Sent as a string because the detail screen reads it with getString to build the
                // asset file name.
                intent.putExtra("id", Integer.toString(skutsje.getId()));
                startActivity(intent);

            }
        });

        // Inflated with the list as parent but not attached, so its layout params apply while the
        // list itself places the header.
        View header = LayoutInflater.from(this).inflate(R.layout.listitem_header, listview, false);
        listview.setPinnedHeaderView(header);
        
        // The click listener and header are in place before the loader starts filling the list.
        new SkutsjeLoader(this, listview).execute();
	}
}
