/*
 * Shows the race agenda as a list. onCreate shows an empty layout and calls load, which creates an
 * AgendaItemLoader for this activity and starts it. getListview switches to the full agenda layout
 * and builds a SimpleItemAdapter that maps the title and date views. It hands that adapter to the
 * current loader through its adapter field. It then makes item clicks open
 * AgendaItemDetailActivity with the item's fields as extras. The refresh menu entry calls load
 * again, which replaces the loader with a new one.
 */
package nl.elritix.ifks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import nl.elritix.ifks.adapters.SimpleItemAdapter;
import nl.elritix.ifks.loaders.AgendaItemLoader;
import nl.elritix.ifks.models.AgendaItem;

public class AgendaActivity extends Activity {
    /**
     * Replaced on every load(). getListview writes its adapter into whichever loader is current,
     * so it depends on load having run first.
     */
    AgendaItemLoader agendaItemLoader;
    ListView mListViewAgenda;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agenda_empty);
        load();
    }

    public ListView getListview() {
        // Replaces the empty layout, so the agendaView list only exists from this point and
        // findViewById below depends on it.
        setContentView(R.layout.agenda);
        SimpleItemAdapter adapter = new SimpleItemAdapter(this, R.id.agendaView);
        adapter.setListitemId(R.layout.agenda_listitem);
        adapter.setTitleId(R.id.agendaItemTitel);
        adapter.setSubTitleId(R.id.agendaItemDatum);
        agendaItemLoader.adapter = adapter;
        mListViewAgenda = (ListView) findViewById(R.id.agendaView);
        mListViewAgenda.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                AgendaItem agendaItem = (AgendaItem) parent.getAdapter().getItem(position);
                // Each field goes in as its own extra, so the detail screen can rebuild the item
                // without the object itself. The key strings must match the ones that screen
                // reads.
                Intent intent = new Intent(getApplicationContext(), AgendaItemDetailActivity.class);
                intent.putExtra("plaats", agendaItem.getPlaats());
                intent.putExtra("datum", agendaItem.getDatum());
                intent.putExtra("datumMilliseconds", agendaItem.getDatumMilliseconds());
                intent.putExtra("tekst", agendaItem.getTekst());
                intent.putExtra("latitude", agendaItem.getLatitude());
                intent.putExtra("longitude", agendaItem.getLongitude());
                intent.putExtra("markerLatitude", agendaItem.getMarkerLatitude());
                intent.putExtra("markerLongitude", agendaItem.getMarkerLongitude());
                intent.putExtra("deltaLatitude", agendaItem.getDeltaLatitude());
                intent.putExtra("deltaLongitude", agendaItem.getDeltaLongitude());
                startActivity(intent);
            }
        });
        return mListViewAgenda;
    }

    public void load() {
        // A new loader is created each time, so a refresh never reuses the previous instance.
        agendaItemLoader = new AgendaItemLoader(this);
        agendaItemLoader.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Reuses the news menu resource; only its refresh item is handled below.
        inflater.inflate(R.menu.nieuws_menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Refresh reloads the agenda; any other item falls through to the default handling.
        switch (item.getItemId()) {
            case R.id.refresh:
                load();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
