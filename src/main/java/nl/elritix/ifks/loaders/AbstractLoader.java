/*
 * Shared base for background loaders that feed SimpleItem values into an ArrayAdapter. The first
 * constructor stores the adapter and binds it to the list, and subclasses publish items from
 * doInBackground. onProgressUpdate appends them on the UI thread, and onPostExecute refreshes the
 * list once loading ends.
 */
package nl.elritix.ifks.loaders;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import nl.elritix.ifks.models.SimpleItem;

public abstract class AbstractLoader extends AsyncTask<Void, SimpleItem, Void> {

    protected ArrayAdapter<SimpleItem> adapter;
    protected SimpleItem item;

    public AbstractLoader(Activity context, ListView listview, ArrayAdapter<SimpleItem> adapter) {
        this.adapter = adapter;
        listview.setAdapter(adapter);
    }

    public AbstractLoader(Activity context) {
    }

    @Override
    protected void onProgressUpdate(SimpleItem... items) {
        for (int i = 0; i < items.length; i++) {
            adapter.add(items[i]);
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        adapter.notifyDataSetChanged();
    }
}
