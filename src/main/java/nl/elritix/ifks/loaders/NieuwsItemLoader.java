/*
 * Fetches news items as a JSON array and publishes a NieuwsItem for each object. AbstractLoader
 * binds the given adapter to the list, appends published items on the UI thread and refreshes the
 * list when done.
 */
package nl.elritix.ifks.loaders;

import android.app.Activity;
import android.util.Log;
import android.widget.ListView;

import nl.elritix.ifks.AppHelper;
import nl.elritix.ifks.adapters.SimpleItemAdapter;
import nl.elritix.ifks.models.NieuwsItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NieuwsItemLoader extends AbstractLoader {

	public NieuwsItemLoader(Activity context, ListView listview, SimpleItemAdapter adapter) {
		super(context, listview, adapter);
	}

	@Override
	protected Void doInBackground(Void... voids) {
		String nieuwsUrl = "http://www.league.example/app/nieuws.php";
		JSONArray nieuwsItemsArray = AppHelper.getJSONfromURL(nieuwsUrl);
		
		for(int i = 0; i < nieuwsItemsArray.length(); i++) {
			try {
				JSONObject nieuwsItemObject = nieuwsItemsArray.getJSONObject(i);
				// The id is kept as a string while ts is parsed to int; an object missing any key
				// is logged and skipped.
				NieuwsItem nieuwsItem = new NieuwsItem(nieuwsItemObject.getString("id"), Integer.parseInt(nieuwsItemObject.getString("ts")), nieuwsItemObject.getString("a"), nieuwsItemObject.getString("t"), nieuwsItemObject.getString("b"));
				publishProgress(nieuwsItem);
			} catch (JSONException e) {
				Log.e("skutsje_app", e.toString());
			}
		}
		return null;
	}
}
