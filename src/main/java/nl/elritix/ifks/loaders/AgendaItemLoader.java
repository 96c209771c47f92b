/*
 * Downloads a JSON array from a fixed URL in the background. Each object becomes an AgendaItem
 * with an id, two text fields, a timestamp and six coordinate values parsed from strings. Each
 * item is published as soon as it is built and added to the adapter on the UI thread, and the list
 * is refreshed once at the end. The adapter is a public field, so it is assigned from outside this
 * class.
 */
package nl.elritix.ifks.loaders;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.ListView;

import nl.elritix.ifks.AgendaActivity;
import nl.elritix.ifks.AppHelper;
import nl.elritix.ifks.adapters.SimpleItemAdapter;
import nl.elritix.ifks.models.AgendaItem;
import nl.elritix.ifks.models.SimpleItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AgendaItemLoader extends AsyncTask<Void, SimpleItem, Void> {
	private AgendaActivity activity;
	public SimpleItemAdapter adapter;

	public AgendaItemLoader(AgendaActivity context) {
		this.activity = context;

	}
	
	@Override
	protected Void doInBackground(Void... params) {
		String agendaItemsUrl = "http://www.league.example/app/wedstrijddagen.php";
		JSONArray agendaItemsArray = AppHelper.getJSONfromURL(agendaItemsUrl);
		for(int i = 0; i < agendaItemsArray.length(); i++) {
			try {
				JSONObject agendaItemObject = agendaItemsArray.getJSONObject(i);
                // All numeric fields arrive as JSON strings and are parsed here; a JSONException
                // from a missing key drops only this item, and the loop moves on to the next
                // index.
                AgendaItem agendaItem = new AgendaItem(Integer.parseInt(agendaItemObject.getString("id")), agendaItemObject.getString("p"), agendaItemObject.getString("t"), Integer.parseInt(agendaItemObject.getString("ts")));
                agendaItem.setMarkerLatitude(Double.parseDouble(agendaItemObject.getString("m_la")));
                agendaItem.setMarkerLongitude(Double.parseDouble(agendaItemObject.getString("m_lo")));
                agendaItem.setLatitude(Double.parseDouble(agendaItemObject.getString("la")));
                agendaItem.setLongitude(Double.parseDouble(agendaItemObject.getString("lo")));
                agendaItem.setDeltaLatitude(Double.parseDouble(agendaItemObject.getString("d_la")));
                agendaItem.setDeltaLongitude(Double.parseDouble(agendaItemObject.getString("d_lo")));

				publishProgress(agendaItem);

			} catch (JSONException e) {
				Log.e("skutsje_app", e.toString());
			}
		}
		return null;
	}
	
	@Override
	protected void onProgressUpdate(SimpleItem... items) {
        if(adapter == null) {
            ListView listview = activity.getListview();
            listview.setAdapter(adapter);
        }
		for(int i = 0; i < items.length; i++)
			adapter.add(items[i]);
	}
	
	@Override
	protected void onPostExecute(Void result) {
		// The null check lets onPostExecute skip the refresh when no adapter was ever assigned.
		if(adapter != null)
			adapter.notifyDataSetChanged();
	}
}
