/*
 * Fetches tweets from a fixed feed URL and publishes a Tweet for each array element, built from
 * its created_at value and its text. The adapter handed to AbstractLoader collects the items and
 * is refreshed when loading ends.
 */
package nl.elritix.ifks.loaders;

import android.app.Activity;
import android.util.Log;
import android.widget.ListView;

import nl.elritix.ifks.AppHelper;
import nl.elritix.ifks.adapters.SimpleItemAdapter;
import nl.elritix.ifks.models.Tweet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TweetLoader extends AbstractLoader {
	
	public TweetLoader(Activity context, ListView listview, SimpleItemAdapter adapter) {
		super(context, listview, adapter);
	}

	@Override
	protected Void doInBackground(Void... voids) {
		String tweetsUrl = "http://feeds.appmaker.example/data/twitter/ifks";
		JSONArray tweetsArray = AppHelper.getJSONfromURL(tweetsUrl);
		
		for(int i = 0; i < tweetsArray.length(); i++) {
			try {
				JSONObject tweetObject = tweetsArray.getJSONObject(i);
				// created_at must be an integer string, and the text sits in a nested object under
				// key 0 rather than as a plain string.
				Tweet tweet = new Tweet(Integer.parseInt(tweetObject.getString("created_at")), tweetObject.getJSONObject("text").getString("0"));
				publishProgress(tweet);
			} catch (JSONException e) {
				Log.e("skutsje_app", e.toString());
			}
		}
		return null;
	}

    protected void onProgressUpdate(Tweet... tweet) {
        for(int i = 0; i < tweet.length; i++)
            adapter.add(tweet[i]);
    }

    @Override
    protected void onPostExecute(Void result) {
        adapter.notifyDataSetChanged();
    }
}
