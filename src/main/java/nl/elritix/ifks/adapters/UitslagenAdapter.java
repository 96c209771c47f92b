/*
 * Backs a sectioned list with two fixed groups, Klassement at index 0 and Daguitslagen at index 1,
 * both kept in the inherited all list. Items enter through add, which files each one into the
 * group given by its section number. getView inflates a row or recycles one, and reuses its
 * UitslagenItemViewHolder through the view tag. It shows the section header only on the first row
 * of each section.
 */
package nl.elritix.ifks.adapters;

import android.content.Context;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.elritix.ifks.R;
import nl.elritix.ifks.holders.UitslagenItemViewHolder;
import nl.elritix.ifks.models.SimpleItem;
import nl.elritix.ifks.models.UitslagenMenuItem;
import nl.elritix.view.sectionlist.SectionListAdapter;

public class UitslagenAdapter extends SectionListAdapter {

    private Context context;
    
	/**
	 * The two pairs must be added in this order, because getSection and the section numbers set on
	 * each item address the groups by index.
	 */
	public UitslagenAdapter(Context context, int textViewResourceId) {
		this.context = context;
        all = new ArrayList<Pair<String, List<SimpleItem>>>();
        all.add(new Pair<String, List<SimpleItem>>("Klassement", new ArrayList<SimpleItem>()));
        all.add(new Pair<String, List<SimpleItem>>("Daguitslagen", new ArrayList<SimpleItem>()));
	}

    public Context getContext() {
        return this.context;
    }	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UitslagenItemViewHolder holder;
		View v = convertView;
		if(v == null) {
			LayoutInflater vi =
					(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.uitslagen_listitem, null);
			holder = new UitslagenItemViewHolder();
			holder.titel = (TextView)v.findViewById(R.id.uitslagenItemTitel);
			v.setTag(holder);
		} else {
			holder = (UitslagenItemViewHolder)v.getTag();
		}

        // figure out if we need to show the section indicator, or not
        SimpleItem uitslagenMenu = (SimpleItem)getItem(position);
        int section = getSectionForPosition(position);
        boolean displaySectionHeaders;
        // A row opens its section when it sits at that section's first position; if section 1
        // begins at position 4, row 4 shows the header and rows 5 onward hide it.
        if (getPositionForSection(section) == position) {
            displaySectionHeaders = true;
        }
        else {
            displaySectionHeaders = false;
        }

        // Visibility is set on every call, fresh or recycled, so a reused row that showed a header
        // before does not keep it.
        if (displaySectionHeaders) {
            v.findViewById(R.id.list_section_header).setVisibility(View.VISIBLE);
        }
        else {
            v.findViewById(R.id.list_section_header).setVisibility(View.GONE);
        }

		if (uitslagenMenu != null) {
			holder.titel.setText(uitslagenMenu.getTitle());

            // bind the section header, if we're displaying one
            TextView h = (TextView)v.findViewById(R.id.list_section_header);
            h.setText(getSections()[getSectionForPosition(position)]);
                                
		}

		return v;
	}

	/**
	 * The item must be an UitslagenMenuItem, or the cast throws ClassCastException; its section
	 * number picks the list it is appended to.
	 */
	public void add(SimpleItem menuItem) {
	    Log.d("Add", menuItem.getTitle());
        UitslagenMenuItem temp = (UitslagenMenuItem) menuItem;
        List<SimpleItem> sectie = getSection(temp.getSection());
        sectie.add(menuItem);
    }

    /**
     * Returns the item list of the pair at the given index, or null when the index is negative or
     * not below the number of pairs.
     */
    public List<SimpleItem> getSection(int section) {
        for(int i = 0; i < all.size(); i++) {
            if(i == section) {
                return all.get(i).second;
            }
        }
        return null;
    }
}
