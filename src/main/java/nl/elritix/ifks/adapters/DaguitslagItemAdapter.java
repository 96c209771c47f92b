/*
 * Shows the entries of one day result in a sectioned list whose inherited all list is pre-built as
 * four empty sections keyed "1" to "4". add routes each item into a section by its class. getView
 * draws each row with its flag drawable, "position. name", place and points, and shows the section
 * header only where a section starts. configurePinnedHeader labels the pinned header from the
 * section key of the given position.
 */
package nl.elritix.ifks.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.elritix.ifks.R;
import nl.elritix.ifks.holders.DaguitslagItemViewHolder;
import nl.elritix.ifks.models.DaguitslagItem;
import nl.elritix.ifks.models.Klasse;
import nl.elritix.ifks.models.SimpleItem;
import nl.elritix.view.sectionlist.SectionListAdapter;

public class DaguitslagItemAdapter extends SectionListAdapter {
    private Context context;

    public DaguitslagItemAdapter(Context context, int textViewResourceId) {
        this.context = context;

        // The sections exist before any item arrives, so add only fills them; their keys must
        // equal the text form of an item's class.
        all = new ArrayList<Pair<String, List<SimpleItem>>>();
        all.add(new Pair<String, List<SimpleItem>>("1", new ArrayList<SimpleItem>()));
        all.add(new Pair<String, List<SimpleItem>>("2", new ArrayList<SimpleItem>()));
        all.add(new Pair<String, List<SimpleItem>>("3", new ArrayList<SimpleItem>()));
        all.add(new Pair<String, List<SimpleItem>>("4", new ArrayList<SimpleItem>()));
    }

    public Context getContext() {
        return context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        DaguitslagItemViewHolder holder;

        // With no row to reuse, one is inflated and its four views are cached in a holder tag for
        // later reuse.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.daguitslag_detail_listitem, null);

            holder = new DaguitslagItemViewHolder();
            holder.daguitslagSkutsjeZeilteken = (ImageView) v.findViewById(R.id.daguitslagSkutsjeZeilteken);
            holder.daguitslagSkutsjeNaam = (TextView) v.findViewById(R.id.daguitslagSkutsjeNaam);
            holder.daguitslagSkutsjePlaats = (TextView) v.findViewById(R.id.daguitslagSkutsjePlaats);
            holder.daguitslagPunten = (TextView) v.findViewById(R.id.daguitslagPunten);

            v.setTag(holder);

        } else {
            holder = (DaguitslagItemViewHolder) v.getTag();
        }


        DaguitslagItem daguitslagItem = (DaguitslagItem)getItem(position);

        int section = getSectionForPosition(position);
        // This is true only for the row where its section starts: if section 1 begins at position
        // 3, row 3 shows the header and rows 4 and 5 hide it.
        boolean displaySectionHeaders = (getPositionForSection(section) == position);

        // Both branches set visibility because a recycled view may come from a row in the other
        // state.
        if (displaySectionHeaders) {
            v.findViewById(R.id.list_section_header).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.list_section_header).setVisibility(View.GONE);
        }

        Resources res = parent.getResources();
        if (daguitslagItem != null) {
            try {
                // The fully qualified "package:drawable/name" form needs no type or package
                // arguments, so skutsje id 7 looks up zeilteken_7. Any exception is printed, and
                // the texts below are still filled.
                int resource = res.getIdentifier("nl.elritix.ifks:drawable/zeilteken_" + daguitslagItem.getSkutsje().getId(), null, null);
                holder.daguitslagSkutsjeZeilteken.setImageResource(resource);
            } catch (Exception e) {
                e.printStackTrace();
            }

            TextView h = (TextView) v.findViewById(R.id.list_section_header);
            // The header text is set on every row, whether or not the header is visible.
            h.setText(Klasse.getNaam(daguitslagItem.getKlasse()));

            // Position 2 gives "2. " followed by the skutsje's name.
            holder.daguitslagSkutsjeNaam.setText(String.format("%d. %s", daguitslagItem.getPositie(), daguitslagItem.getSkutsje().getNaam()));
            holder.daguitslagSkutsjePlaats.setText(daguitslagItem.getSkutsje().getPlaats());
            // Float.toString shows 12.0f as "12.0".
            holder.daguitslagPunten.setText(Float.toString(daguitslagItem.getPunten()));
        }
        return (v);
    }

    public void add(SimpleItem daguitslagItem) {
        DaguitslagItem temp = (DaguitslagItem) daguitslagItem;
        // Concatenating with "" turns class 3 into the key "3". The item must be a DaguitslagItem
        // with class 1 to 4, because any other class finds no section and adding to the null
        // result throws NullPointerException.
        List<SimpleItem> sectie = getKlasse("" + temp.getKlasse());
        sectie.add(daguitslagItem);
    }

    public List<SimpleItem> getKlasse(String klasse) {
        // A linear scan by key that returns the live section list, so adding to it changes what
        // the adapter holds; it returns null when no key matches.
        for (int i=0; i<all.size(); i++) {
            if (all.get(i).first.equals(klasse))
                return all.get(i).second;
        }
        return null;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        TextView lSectionHeader = (TextView)header;
        // The section key string is parsed back to an int before the class name is looked up, e.g.
        // key "4" gives Klasse.getNaam(4).
        int klasse = Integer.parseInt(getSections()[getSectionForPosition(position)]);
        lSectionHeader.setText(Klasse.getNaam(klasse));
    }

}
