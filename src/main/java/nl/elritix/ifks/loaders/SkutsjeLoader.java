/*
 * Builds the Skutsje list from a JSON array bundled as a raw resource, not from the network. Each
 * array element is handed to the Skutsje constructor and published. Each is appended to a
 * SkutsjeItemAdapter, which the constructor binds to the section list as both adapter and scroll
 * listener.
 */
package nl.elritix.ifks.loaders;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;

import nl.elritix.ifks.AppHelper;
import nl.elritix.ifks.R;
import nl.elritix.ifks.adapters.SkutsjeItemAdapter;
import nl.elritix.ifks.models.Skutsje;
import nl.elritix.view.sectionlist.SectionListView;

import org.json.JSONArray;

public class SkutsjeLoader extends AsyncTask<Void, Skutsje, Void> {
	private SkutsjeItemAdapter adapter;
    private Activity context;

	public SkutsjeLoader(Activity context, SectionListView listview) {
        this.context = context;
		this.adapter = new SkutsjeItemAdapter(context, listview.getId());
		listview.setAdapter(adapter);
		listview.setOnScrollListener(adapter);
	}
	
	@Override
	protected Void doInBackground(Void... params) {
	    InputStream fis = context.getResources().openRawResource(R.raw.skutsjes);
		JSONArray skutsjes = AppHelper.getJSONfromInputStream(fis);

        // The stream is closed right after parsing and before the loop, since the array has
        // already been read; a failure to close is only logged.
        try { fis.close(); } catch(Exception e) { Log.e("skutsje_app","Could not close file stream"); }
		
		for(int i = 0; i < skutsjes.length(); i++) {
            try {
                Skutsje s = new Skutsje(skutsjes.getJSONObject(i));
                publishProgress(s);
            } catch(Exception e) {
                Log.e("skutsje_app", e.getMessage());
            }
		}
        return null;
	}
	
	@Override
	protected void onProgressUpdate(Skutsje... skutsjes) {
		for(int i = 0; i < skutsjes.length; i++)
			adapter.add(skutsjes[i]);
	}

	@Override
	protected void onPostExecute(Void result) {
		adapter.notifyDataSetChanged();
	}
}
