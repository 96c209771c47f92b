/*
 * Fills the results menu in two sections: four fixed entries for classes 1 to 4 in section 0, then
 * one entry per daguitslag fetched from the server in section 1. Each UitslagenMenuItem is
 * published as soon as it exists. UitslagenAdapter.add routes it into the list for its section
 * number, so the section numbers set here must match the adapter's group order.
 */
package nl.elritix.ifks.loaders;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

import nl.elritix.ifks.AppHelper;
import nl.elritix.ifks.adapters.UitslagenAdapter;
import nl.elritix.ifks.models.Klasse;
import nl.elritix.ifks.models.SimpleItem;
import nl.elritix.ifks.models.UitslagenMenuItem;
import nl.elritix.view.sectionlist.SectionListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UitslagenLoader extends AsyncTask<Void, SimpleItem, Void> {
	private UitslagenAdapter adapter;

	public UitslagenLoader(Activity context, SectionListView listview) {
		this.adapter = new UitslagenAdapter(context, listview.getId());
		listview.setAdapter(adapter);
		listview.setOnScrollListener(adapter);
	}
	
	@Override
	protected Void doInBackground(Void... params) {
        // section 0: the overall standings per class
        for(int i = 1; i <= 4; i++) {
            // The class number doubles as the menu item id, so the entry for class 2 has id 2.
            UitslagenMenuItem menu = new UitslagenMenuItem();
            menu.setId(i);
            menu.setTitle(Klasse.getNaam(i));
            menu.setSection(0);
            publishProgress(menu);
        }

        // section 1: the results per race day
        String daguitslagenUrl = "http://www.league.example/app/daguitslag.php";
        JSONArray daguitslagItemsArray = AppHelper.getJSONfromURL(daguitslagenUrl);

        for(int i = 0; i < daguitslagItemsArray.length(); i++) {
            try {
                JSONObject daguitslagObject = daguitslagItemsArray.getJSONObject(i);
                UitslagenMenuItem daguitslagMenu = new UitslagenMenuItem();
                daguitslagMenu.setId(Integer.parseInt(daguitslagObject.getString("id")));
                // ts is in seconds; multiplying by 1000L makes the product a long, so a value like
                // 1,500,000,000 becomes milliseconds without overflowing int.
                Date d = new Date(Integer.parseInt(daguitslagObject.getString("ts"))*1000L);
                // The title shows the day without padding, the full month name and a four-digit
                // year, in the device's default locale.
                SimpleDateFormat format = new SimpleDateFormat("d MMMM yyyy");
                daguitslagMenu.setTitle(format.format(d));
                daguitslagMenu.setSection(1);
                publishProgress(daguitslagMenu);

            } catch (JSONException e) {
                Log.e("skutsje_app", e.toString());
            }
        }

		return null;
	}
	
	@Override
	protected void onProgressUpdate(SimpleItem... items) {
		for(int i = 0; i < items.length; i++) {
			adapter.add(items[i]);
        }
	}
	
	@Override
	protected void onPostExecute(Void result) {
		adapter.notifyDataSetChanged();
	}
}
