/*
 * Loads the standings of one class in the background. Each entry of the returned JSON array
 * becomes a Klassement with its Skutsje, total points, deduction and position. Entries are
 * published as they are built and appended to a KlassementAdapter bound to the list in the
 * constructor, and the list is refreshed at the end.
 */
package nl.elritix.ifks.loaders;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ListView;

import nl.elritix.ifks.AppHelper;
import nl.elritix.ifks.adapters.KlassementAdapter;
import nl.elritix.ifks.models.Klassement;
import nl.elritix.ifks.models.Skutsje;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KlassementLoader extends AsyncTask<Void, Klassement, Void> {
	private KlassementAdapter adapter;
	private int klasse;
	
	public KlassementLoader(Activity context, ListView listview, int klasse) {
		this.adapter = new KlassementAdapter(context, listview.getId());
		listview.setAdapter(adapter);
		this.klasse = klasse;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		// The class number is appended as the k parameter, so klasse 3 requests
		// klassement.php?k=3.
		String klassementUrl = "http://www.league.example/app/klassement.php?k=" + klasse;
		JSONArray klassementArray = AppHelper.getJSONfromURL(klassementUrl);
		
		for(int i = 0; i < klassementArray.length(); i++) {
			try {
				JSONObject klassementObject = klassementArray.getJSONObject(i);
				// The Skutsje is looked up by the numeric id in s, using the adapter's context.
				Skutsje skutsje = Skutsje.getById(Integer.parseInt(klassementObject.getString("s")), adapter.getContext());
				Klassement klassement = new Klassement();
				klassement.setSkutsje(skutsje)
                          .setTotaalpunten(Float.parseFloat(klassementObject.getString("v")))
                          .setAftrek(Float.parseFloat(klassementObject.getString("a")))
                          .setPositie(i+1);
				publishProgress(klassement);
			} catch (JSONException e) {
				Log.e("skutsje_app", e.toString());
			}
		}
		return null;
	}
	
	@Override
	protected void onProgressUpdate(Klassement... klassement) {
		for(int i = 0; i < klassement.length; i++)
			adapter.add(klassement[i]);
	}
	
	@Override
	protected void onPostExecute(Void result) {
		adapter.notifyDataSetChanged();
	}
}
