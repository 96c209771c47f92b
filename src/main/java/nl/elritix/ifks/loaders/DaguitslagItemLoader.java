/*
 * Loads the results of one daguitslag, chosen by id, from a JSON object whose keys are the class
 * numbers 1 to 4, each holding an ordered array of entries. Each entry becomes a DaguitslagItem
 * with its place, points, looked-up Skutsje and class. Items are published one by one and appended
 * to a DaguitslagItemAdapter that also serves as the list's scroll listener.
 */
package nl.elritix.ifks.loaders;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ListView;

import nl.elritix.ifks.AppHelper;
import nl.elritix.ifks.adapters.DaguitslagItemAdapter;
import nl.elritix.ifks.models.DaguitslagItem;
import nl.elritix.ifks.models.Skutsje;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaguitslagItemLoader extends AsyncTask<Void, DaguitslagItem, Void> {

    private DaguitslagItemAdapter adapter;
    private int daguitslagId;

    /**
     * The adapter is created and bound to the list here, before the task runs, so items published
     * later already have a target.
     */
    public DaguitslagItemLoader(Activity context, ListView listview, int daguitslagId) {
        this.adapter = new DaguitslagItemAdapter(context, listview.getId());
        listview.setAdapter(adapter);
        this.daguitslagId = daguitslagId;
        listview.setOnScrollListener(adapter);
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The id goes into the query string, so id 12 requests daguitslag.php?id=12.
        String daguitslagItemUrl = String.format("http://www.league.example/app/daguitslag.php?id=%d", daguitslagId);
        JSONObject klasseItems = AppHelper.getJSONObjectfromURL(daguitslagItemUrl);

        // A JSONException while reading one class, such as a missing key, skips the rest of that
        // class only; the other classes are still read.
        for(int klasse = 1; klasse <= 4; klasse++) {
            try {
                JSONArray daguitslagItemsArray = klasseItems.getJSONArray(Integer.toString(klasse));
                for(int i = 0; i < daguitslagItemsArray.length(); i++) {
                    JSONObject daguitslagObject = daguitslagItemsArray.getJSONObject(i);
                    Skutsje skutsje = Skutsje.getById(Integer.parseInt(daguitslagObject.getString("s")), adapter.getContext());
                    DaguitslagItem daguitslagItem = new DaguitslagItem();
                    // Positions count from 1 in array order within each class, so the third entry
                    // under key 2 gets position 3 and class 2.
                    daguitslagItem.setPositie(i+1)
                                  .setPunten(Float.parseFloat(daguitslagObject.getString("p")))
                                  .setSkutsje(skutsje)
                                  .setKlasse(klasse);
                    publishProgress(daguitslagItem);
                }
            } catch (JSONException e) {
                Log.e("skutsje_app", e.toString());
            }
        }


        return null;
    }

    @Override
    protected void onProgressUpdate(DaguitslagItem... daguitslagItem) {
        for(int i = 0; i < daguitslagItem.length; i++)
            adapter.add(daguitslagItem[i]);
    }

    @Override
    protected void onPostExecute(Void result) {
        adapter.notifyDataSetChanged();
    }

}
