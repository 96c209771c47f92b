/*
 * Lists links from LinksItemAdapter. A tap opens the link's URL in whatever installed app handles
 * ACTION_VIEW for it.
 */
package nl.elritix.ifks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import nl.elritix.ifks.adapters.LinksItemAdapter;
import nl.elritix.ifks.models.LinkItem;

public class LinksActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.link);
        ListView listview = (ListView) findViewById(R.id.linkView);
        listview.setAdapter(new LinksItemAdapter(this, listview.getId()));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LinkItem linkItem = (LinkItem) parent.getAdapter().getItem(position);
                // This is an implicit intent. If no installed app can handle the URI,
                // startActivity throws ActivityNotFoundException.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(linkItem.getUrl()));
                startActivity(i);
            }
        });
    }
}
