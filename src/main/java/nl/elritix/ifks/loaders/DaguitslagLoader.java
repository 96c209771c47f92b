/*
 * Fetches the list of daguitslagen as a JSON array and builds a Daguitslag from each object's id,
 * ts and p values. Items are published one at a time and added to a DaguitslagAdapter that the
 * constructor creates and binds to the list. The list is refreshed once loading finishes.
 */
package nl.elritix.ifks.loaders;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ListView;

import nl.elritix.ifks.AppHelper;
import nl.elritix.ifks.adapters.DaguitslagAdapter;
import nl.elritix.ifks.models.Daguitslag;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaguitslagLoader extends AsyncTask<Void, Daguitslag, Void> {
	private DaguitslagAdapter adapter;

	public DaguitslagLoader(Activity context, ListView listview) {
		this.adapter = new DaguitslagAdapter(context, listview.getId());
		listview.setAdapter(adapter);
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		String daguitslagUrl = "http://www.league.example/app/daguitslag.php";
		JSONArray daguitslagItemsArray = AppHelper.getJSONfromURL(daguitslagUrl);
		
		for(int i = 0; i < daguitslagItemsArray.length(); i++) {
			try {
				JSONObject daguitslagObject = daguitslagItemsArray.getJSONObject(i);
                // id and ts are sent as strings and parsed to int; an object missing any of the
                // three keys throws JSONException and is skipped after logging.
                Daguitslag daguitslag = new Daguitslag(Integer.parseInt(daguitslagObject.getString("id")), Integer.parseInt(daguitslagObject.getString("ts")), daguitslagObject.getString("p"));
				publishProgress(daguitslag);

			} catch (JSONException e) {
				Log.e("skutsje_app", e.toString());
			}
		}

		return null;
	}
	
	@Override
	protected void onProgressUpdate(Daguitslag... daguitslag) {
		for(int i = 0; i < daguitslag.length; i++)
			adapter.add(daguitslag[i]);
	}
	
	@Override
	protected void onPostExecute(Void result) {
		adapter.notifyDataSetChanged();
	}

}
