/*
 * Fills three text views from the launching intent's extras and, when the map view is tapped,
 * builds a geo URI from four coordinate extras and the place name and hands it to whatever app
 * handles ACTION_VIEW for it.
 */
package nl.elritix.ifks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Details of a race day; its map is handed to the device's maps app, centred on the race area with
 * the marker as the query.
 */
public class AgendaItemDetailActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agenda_detail);

        // Final so the click listener below can read the same Bundle later; the intent must carry
        // these extras, as the agenda list's row tap sets them.
        final Bundle extras = getIntent().getExtras();
        ((TextView) findViewById(R.id.agendaDetailPlaats)).setText(extras.getString("plaats"));
        ((TextView) findViewById(R.id.agendaDetailDatum)).setText(extras.getString("datum"));
        ((TextView) findViewById(R.id.agendaDetailTekst)).setText(extras.getString("tekst"));

        findViewById(R.id.agendaDetailKaart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With latitude 52.97, longitude 5.6, marker 52.9663,5.6072 and place Heeg this
                // gives geo:52.97,5.6?q=52.9663,5.6072(Heeg); Uri.encode escapes characters in the
                // place name that would otherwise break the URI.
                String geo = "geo:" + extras.getDouble("latitude") + "," + extras.getDouble("longitude")
                        + "?q=" + extras.getDouble("markerLatitude") + "," + extras.getDouble("markerLongitude")
                        + "(" + Uri.encode(extras.getString("plaats")) + ")";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(geo)));
            }
        });
    }
}
