/*
 * Shows one day's results. The title comes from the "datum" extra: a datum of "X" gives
 * "Daguitslag X". A pinned header is set on the section list, and a DaguitslagItemLoader is then
 * started for it with the "id" extra.
 */
package nl.elritix.ifks;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import nl.elritix.ifks.loaders.DaguitslagItemLoader;
import nl.elritix.view.sectionlist.SectionListView;

public class DaguitslagDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daguitslag_detail);

        // Both extras are required. Without any extras, getExtras returns null and this screen
        // fails.
        Bundle extras = getIntent().getExtras();
        TextView titel = (TextView) findViewById(R.id.daguitslagTitel);
        titel.setText(String.format("Daguitslag %s", extras.getString("datum")));

        SectionListView listview = (SectionListView) findViewById(R.id.daguitslagDetailView);
        listview.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.listitem_header, listview, false));
        new DaguitslagItemLoader(this, listview, extras.getInt("id")).execute();
    }

}
