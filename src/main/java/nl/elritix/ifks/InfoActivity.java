/*
 * Shows the information menu as a fixed list and maps each row position to a destination: a
 * bundled asset page, the links screen, a remote page, or the colophon asset page. The positions
 * in the switch must match the row order that InfoItemAdapter presents.
 */
package nl.elritix.ifks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import nl.elritix.ifks.adapters.InfoItemAdapter;

public class InfoActivity extends Activity {
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);

        ListView list = (ListView) findViewById(R.id.infoitems);
        list.setAdapter(new InfoItemAdapter(this, R.id.infoitems));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent;
                // Dispatch goes by position only, so reordering the adapter rows changes which
                // screen opens. Positions beyond 3 match no case and do nothing.
                switch (position) {
                    case 0:
                        // WebActivity gets the page to show in the "url" extra. Bundled pages use
                        // the android_asset file scheme, so they load without a network.
                        intent = new Intent(getApplicationContext(), WebActivity.class);
                        intent.putExtra("url", "file:///android_asset/ifks.html");
                        startActivity(intent);
                        break;
                    case 1:
                    	// Links
                        intent = new Intent(getApplicationContext(), LinksActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        // Business Club
                        intent = new Intent(getApplicationContext(), WebActivity.class);
                        intent.putExtra("url", "http://www.sailingclub.example/app/businessclub.php");
                        startActivity(intent);
                        break;
                    case 3:
                        // Colofon
                        intent = new Intent(getApplicationContext(), WebActivity.class);
                        intent.putExtra("url", "file:///android_asset/colofon.html");
                        startActivity(intent);
                        break;
                }
            }
        });
    }
}
