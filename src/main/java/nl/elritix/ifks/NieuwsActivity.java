/*
 * Hosts two panes in a ViewAnimator, switched by a segmented control: child 0 is the news list and
 * child 1 the results list. load() checks connectivity first and then fills whichever pane is
 * showing. For news it builds an adapter; for results it sets up a pinned-header section list.
 * Each pane has its own loader. Without a network, load only shows a toast. onCreate, the pane
 * switch and the refresh menu item all go through load. init must run before load, because load
 * reads mContainer.
 */
package nl.elritix.ifks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Toast;
import android.widget.ViewAnimator;

import nl.elritix.ifks.adapters.SimpleItemAdapter;
import nl.elritix.ifks.loaders.NieuwsItemLoader;
import nl.elritix.ifks.loaders.UitslagenLoader;
import nl.elritix.ifks.models.NieuwsItem;
import nl.elritix.ifks.models.UitslagenMenuItem;
import nl.elritix.view.sectionlist.SectionListView;

public class NieuwsActivity extends Activity implements
        RadioGroup.OnCheckedChangeListener {
	SegmentedRadioGroup mSegmentControl;
	ListView mListViewNieuwsItems;
	/**
	 * Index 0 is news and 1 is results; load reads the displayed index to decide what to fetch.
	 */
	ViewAnimator mContainer;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nieuws);
		mSegmentControl = (SegmentedRadioGroup) findViewById(R.id.segment_nieuws);
		// Registered before init and load. Checking button_three later switches to the results
		// pane and reloads it.
		mSegmentControl.setOnCheckedChangeListener(this);
		init();
		load();
	}

	public void init() {
		mListViewNieuwsItems = (ListView) findViewById(R.id.listview_nieuwsitems);
		mListViewNieuwsItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				NieuwsItem nieuwsItem = (NieuwsItem) parent.getAdapter()
						.getItem(position);
				Intent intent = new Intent(getApplicationContext(),
						NieuwsItemDetailActivity.class);
				intent.putExtra("bericht", nieuwsItem.getBericht());
				intent.putExtra("titel", nieuwsItem.getTitel());
				intent.putExtra("afbeeldingUrl", nieuwsItem.getAfbeeldingUrl());
				intent.putExtra("datum", nieuwsItem.getDatum());
				startActivity(intent);
			}
		});
        mContainer = (ViewAnimator) findViewById(R.id.container_nieuws);
        // Starting on the news pane makes the first load fetch news.
        mContainer.setDisplayedChild(0);
	}

    public void load() {
        // Offline, nothing is fetched and the lists keep whatever they showed before.
        if (isOnline()) {
            if (mContainer.getDisplayedChild() == 0) {
                // Maps the news row layout's title, date and image views. The loader receives both
                // the list and this adapter.
                SimpleItemAdapter adapter = new SimpleItemAdapter(this, R.id.listview_nieuwsitems);
                adapter.setListitemId(R.layout.nieuws_listitem);
                adapter.setTitleId(R.id.nieuwsItemTitel);
                adapter.setSubTitleId(R.id.nieuwsItemDatum);
                adapter.setImageId(R.id.nieuwsItemAfbeelding);
                new NieuwsItemLoader(this, mListViewNieuwsItems, adapter).execute();
            } else if (mContainer.getDisplayedChild() == 1) {
                SectionListView listview = (SectionListView) findViewById(R.id.listview_uitslagen);
                // Set again on every load of the results pane; each call replaces the previous
                // listener.
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        UitslagenMenuItem item = (UitslagenMenuItem) parent.getAdapter().getItem(position);
                        // Section 0 holds classes, and their id opens the standings. Any other
                        // section holds days, and their id and title open that day's results, with
                        // the title passed on as the date.
                        if (item.getSection() == 0) {
                            Intent intent = new Intent(getApplicationContext(), KlassementActivity.class);
                            intent.putExtra("klasse", item.getId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getApplicationContext(), DaguitslagDetailActivity.class);
                            intent.putExtra("id", item.getId());
                            intent.putExtra("datum", item.getTitle());
                            startActivity(intent);
                        }

                    }
                });

                View header = LayoutInflater.from(this).inflate(R.layout.listitem_header, listview, false);
                listview.setPinnedHeaderView(header);

                new UitslagenLoader(this, listview).execute();
            } else {
                // Any other child index is only logged.
                Log.d("DisplayedChild", "" + mContainer.getDisplayedChild());
            }
        } else {
            Toast toast = Toast.makeText(this, "Er is geen internet verbinding", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Button one only switches back to news without reloading, so news keeps what was loaded
        // before. Button three reloads results each time it is selected. Other ids are ignored.
        if (i == R.id.button_one) {
            mContainer.setDisplayedChild(0);
        } else if (i == R.id.button_three) {
            mContainer.setDisplayedChild(1);

            load();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.nieuws_menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // Refresh reloads whichever pane is currently showing.
            case R.id.refresh:
                load();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Returns true when there is an active network that is connected or connecting. Null network
     * info counts as offline.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo == null) {
            return false;
        }
        return netInfo.isConnectedOrConnecting();
    }
}
