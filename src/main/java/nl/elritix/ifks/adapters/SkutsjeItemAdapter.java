/*
 * Shows skutsje boats in a sectioned list whose inherited all list starts as four empty sections
 * keyed "1" to "4". add routes each Skutsje into the section matching its class, and getKlasse
 * finds a section by key. getView draws the name, place and flag drawable, and shows the class
 * header only where a section starts. Each row has left and right parts whose backgrounds
 * alternate by position parity. configurePinnedHeader names the pinned header from a position's
 * section.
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
import nl.elritix.ifks.holders.SkutsjeItemViewHolder;
import nl.elritix.ifks.models.Klasse;
import nl.elritix.ifks.models.SimpleItem;
import nl.elritix.ifks.models.Skutsje;
import nl.elritix.view.sectionlist.SectionListAdapter;

public class SkutsjeItemAdapter extends SectionListAdapter {
    private Context context;

    public SkutsjeItemAdapter(Context context, int textViewResourceId) {
        this.context = context;

        // The sections are created up front and only filled later by add.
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
        SkutsjeItemViewHolder holder;

        // With no row to reuse, the layout is inflated and its three views are cached in a holder
        // tag.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.skutsje_listitem2, null);

            holder = new SkutsjeItemViewHolder();
            holder.skutsjeNaam = (TextView) v.findViewById(R.id.skutsjeNaam);
            holder.skutsjeZeilteken = (ImageView) v.findViewById(R.id.skutsjeZeilteken);
            holder.skutsjePlaats = (TextView) v.findViewById(R.id.skutsjePlaats);

            v.setTag(holder);
        } else {
            holder = (SkutsjeItemViewHolder) v.getTag();
        }

        // The item is read as a SimpleItem for its title and subtitle; the cast to Skutsje happens
        // only inside the try below.
        SimpleItem skutsje = (SimpleItem) getItem(position);

        int section = getSectionForPosition(position);
        // If section 2 starts at position 6, only row 6 shows the header.
        boolean displaySectionHeaders = (getPositionForSection(section) == position);

        // Both states are set because a recycled view may still show the other one.
        if (displaySectionHeaders) {
            v.findViewById(R.id.list_section_header).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.list_section_header).setVisibility(View.GONE);
        }

        Resources res = parent.getResources();
        if (skutsje != null) {
            holder.skutsjeNaam.setText(skutsje.getTitle());
            holder.skutsjePlaats.setText(skutsje.getSubTitle());

            TextView h = (TextView) v.findViewById(R.id.list_section_header);
            // The header text comes from the section key, so key "2" gives Klasse.getNaam(2).
            int klasse = Integer.parseInt(getSections()[getSectionForPosition(position)]);
            h.setText(Klasse.getNaam(klasse));

            try {
                // A non-Skutsje item throws ClassCastException, which is printed, and the row
                // keeps its previous flag. Id 5 looks up zeilteken_5.
                Skutsje temp = (Skutsje)skutsje;
                int resource= res.getIdentifier("nl.elritix.ifks:drawable/zeilteken_" + temp.getId(), null, null);
                holder.skutsjeZeilteken.setImageResource(resource);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        View left = v.findViewById(R.id.skutsjeLeft);
        View right = v.findViewById(R.id.skutsjeRight);
        // Odd rows use the plain left and right pair and even rows the _alt pair. Both halves are
        // set on every call so recycled rows are reset.
        if ((position % 2) == 1) {
            left.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.row_skutsje_left));
            right.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.row_skutsje_right));
        } else {
            left.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.row_skutsje_left_alt));
            right.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.row_skutsje_right_alt));
        }

        return (v);
    }

    public void add(SimpleItem skutsje) {
        Skutsje temp = (Skutsje)skutsje;
        // The class must be 1 to 4, e.g. class 2 becomes key "2". Any other class finds no
        // section, and adding to the null result throws NullPointerException.
        List<SimpleItem> klasse = getKlasse("" + temp.getKlasse());
        klasse.add(skutsje);
    }

    public List<SimpleItem> getKlasse(String klasse) {
        // Returns the live section list, so additions show in the adapter; it returns null when no
        // key matches.
        for (int i=0; i<all.size(); i++) {
            if (all.get(i).first.equals(klasse))
                return all.get(i).second;
        }
        return null;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        TextView lSectionHeader = (TextView)header;
        // The section key is parsed as an int to look up the class name for the pinned header.
        int klasse = Integer.parseInt(getSections()[getSectionForPosition(position)]);
        lSectionHeader.setText(Klasse.getNaam(klasse));
    }

}
