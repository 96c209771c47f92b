/*
 * Shows a fixed list of eight links built in the constructor, each a title and URL pair shown as
 * two lines of text per row. Rows are reused through a holder in the view tag and alternate
 * between two background drawables by whether the position is odd or even.
 */
package nl.elritix.ifks.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import nl.elritix.ifks.R;
import nl.elritix.ifks.holders.LinkViewHolder;
import nl.elritix.ifks.models.LinkItem;

public class LinksItemAdapter extends ArrayAdapter<LinkItem> {

    public LinksItemAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);

        // Items are added in display order, and their titles and URLs are only shown here as text.
        add(new LinkItem("Zeilfederatie", "http://www.zeilfederatie.example/"));
        add(new LinkItem("Businessclub", "http://www.zeilfederatie.example/businessclub/"));
        add(new LinkItem("Lasaulec", "https://www.lasaulec.nl/"));
        add(new LinkItem("Douma Staal", "http://www.doumastaal.nl/"));
        add(new LinkItem("Appbouw Noord", "http://www.appbouw-noord.example/"));
        add(new LinkItem("Omrop Fryslân", "http://www.omropfryslan.nl/"));
        add(new LinkItem("Skûtsjemuseum", "http://www.houtenskutsje.nl/"));
        add(new LinkItem("St. Foar de Neiteam", "http://www.invraplus.nl"));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        LinkViewHolder holder;

        // With no row to reuse, one is inflated and its two TextViews are cached in a holder tag.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.link_listitem, null);

            holder = new LinkViewHolder();
            holder.linkTitel = (TextView) v.findViewById(R.id.linkTitel);
            holder.linkUrl = (TextView) v.findViewById(R.id.linkUrl);

            v.setTag(holder);
        } else {
            holder = (LinkViewHolder) v.getTag();
        }

        LinkItem item = getItem(position);
        // A null item leaves the texts of a recycled row as they were.
        if (item != null) {
            holder.linkTitel.setText(item.getTitel());
            holder.linkUrl.setText(item.getUrl());
        }

        // Color row
        if ((position % 2) == 1) {
            // Odd positions (1, 3, 5) get the plain patch and even ones (0, 2, 4) the alternate.
            // Both branches set a background, so a recycled row is always reset.
            v.setBackgroundDrawable(v.getContext().getResources().getDrawable(R.drawable.row_background_patch));
        } else {
            v.setBackgroundDrawable(v.getContext().getResources().getDrawable(R.drawable.row_background_patch_alt));
        }

        return v;
    }
}
