package nl.elritix.ifks;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import nl.elritix.ifks.loaders.DaguitslagItemLoader;

public class DaguitslagDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daguitslag_detail);

        Bundle extras = getIntent().getExtras();
        TextView titel = (TextView) findViewById(R.id.daguitslagTitel);
        titel.setText(String.format("Daguitslag %s", extras.getString("datum")));

        ListView listview = (ListView) findViewById(R.id.daguitslagDetailView);
        new DaguitslagItemLoader(this, listview, extras.getInt("id")).execute();
    }

}
