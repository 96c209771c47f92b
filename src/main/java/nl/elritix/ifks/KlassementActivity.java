/*
 * Shows the standings for one class. The "klasse" extra picks the title through Klasse.getNaam and
 * is passed to KlassementLoader together with the list view.
 */
package nl.elritix.ifks;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import nl.elritix.ifks.loaders.KlassementLoader;
import nl.elritix.ifks.models.Klasse;

public class KlassementActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.klassement);

        // The same integer drives both the title and the loaded data, so the two always refer to
        // the same class.
        Bundle extras = getIntent().getExtras();
        TextView titel = (TextView) findViewById(R.id.klassementTitel);
        titel.setText(Klasse.getNaam(extras.getInt("klasse")));

        ListView listview = (ListView) findViewById(R.id.klassementDetailView);
        new KlassementLoader(this, listview, extras.getInt("klasse")).execute();
    }

}
