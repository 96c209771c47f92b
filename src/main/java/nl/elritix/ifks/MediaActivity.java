/*
 * Shows the media menu and turns each row position into an intent: the Twitter profile, the TV
 * stream screen or the radio screen. Any other position falls back to the TV screen.
 * newTwitterIntent chooses between the installed Twitter app and the website.
 */
package nl.elritix.ifks;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import nl.elritix.ifks.adapters.MediaItemAdapter;

public class MediaActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media);

		ListView list = (ListView) findViewById(R.id.mediaitems);
		list.setAdapter(new MediaItemAdapter(this, R.id.mediaitems));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent;
				// Every branch assigns intent, so startActivity below always has one. The default
				// case repeats case 1.
				switch (position) {
				case 0:
					// Twitter
					intent = newTwitterIntent(getApplicationContext()
							.getPackageManager(), "sailclub_demo");
					break;
				case 1:
					// Video
					intent = new Intent(getApplicationContext(),
							OmropFryslanTvActivity.class);
					break;
				case 2:
					// Radio
					intent = new Intent(getApplicationContext(),
							OmropFryslanRadioActivity.class);
					break;
				default:
					// Video
					intent = new Intent(getApplicationContext(),
							OmropFryslanTvActivity.class);
					break;
				}
				startActivity(intent);
			}
		});
	}
	
	/**
	 * Builds a VIEW intent for a profile. It starts with the website profile address and switches
	 * to the app's user URI, with the name as screen_name, only if the Twitter app is installed
	 * and enabled.
	 */
	public static Intent newTwitterIntent(PackageManager pm, String username) {
		Intent intent;
		Uri uri = Uri.parse("https://twitter.com/" + username);
		try {
			ApplicationInfo ai = pm.getApplicationInfo("com.twitter.android",
					0);
			if (ai.enabled) {
				// Attempts to open Twitter app
				uri = Uri.parse("twitter://user?screen_name=" + username);
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		intent = new Intent(Intent.ACTION_VIEW, uri);

		return intent;
	}
}
