/*
 * Shows a fixed list of three media titles with an icon per row. Views are reused through a holder
 * in the view tag, and rows are tinted by cycling rowColor by position. The icon is chosen from
 * the position, so it matches its title only while the items keep the order they were added in
 * here.
 */
package nl.elritix.ifks.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import nl.elritix.ifks.R;
import nl.elritix.ifks.holders.MediaItemViewHolder;

public class MediaItemAdapter extends ArrayAdapter<String> {
    private int[] colors = getContext().getResources().getIntArray(R.array.rowColor);

    public MediaItemAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);

        // The order matters, because the switch in getView maps positions 0, 1 and 2 to their
        // icons.
        add("Zeilfederatie op Twitter");
        add("Omrop Fryslân Live Tv");
        add("Omrop Fryslân Live Radio");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        MediaItemViewHolder holder;

        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.media_listitem, null);

            holder = new MediaItemViewHolder();
            holder.mediaItemTitel = (TextView) v.findViewById(R.id.mediaItemTitel);
            holder.mediaItemIcon = (ImageView) v.findViewById(R.id.mediaItemIcon);

            v.setTag(holder);
        } else {
            holder = (MediaItemViewHolder) v.getTag();
        }

        holder.mediaItemTitel.setText(getItem(position));
        // Positions 1 and 2 share one icon. A position past 2 matches no case and keeps whatever
        // icon the recycled row had.
        switch (position) {
            case 0:
                holder.mediaItemIcon.setImageResource(R.drawable.icon_twitter_logo);
                break;
            case 1:
                holder.mediaItemIcon.setImageResource(R.drawable.icon_omrop_fryslan);
                break;
            case 2:
                holder.mediaItemIcon.setImageResource(R.drawable.icon_omrop_fryslan);
                break;
        }

        // Color row
        int colorPos = position % colors.length;
        // With two colors, row 2 uses colors[0] again; every call resets the tint.
        v.setBackgroundColor(colors[colorPos]);

        return v;
    }
}
