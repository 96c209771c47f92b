/*
 * Shows a fixed menu of four titles, added in the constructor, one per row. Rows are reused
 * through a holder in the view tag and tinted by cycling rowColor by position.
 */
package nl.elritix.ifks.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import nl.elritix.ifks.R;
import nl.elritix.ifks.holders.InfoItemViewHolder;

public class InfoItemAdapter extends ArrayAdapter<String> {
    /**
     * This initializer runs after super(), so getContext() already returns the constructor's
     * context.
     */
    private int[] colors = getContext().getResources().getIntArray(R.array.rowColor);

    public InfoItemAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);

        // The adds run in the constructor, so the list is full before it is first shown; the order
        // here is the row order.
        add("Skûtsjesilen");
        add("Links");
        add("Businessclub Leden");
        add("Colofon");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        InfoItemViewHolder holder;

        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.info_listitem, null);

            holder = new InfoItemViewHolder();
            holder.itemNaam = (TextView) v.findViewById(R.id.itemNaam);

            v.setTag(holder);
        } else {
            holder = (InfoItemViewHolder) v.getTag();
        }

        holder.itemNaam.setText(getItem(position));

        // Color row
        int colorPos = position % colors.length;
        // With three colors, row 4 takes colors[1], and recycled rows have their tint reset here
        // as well.
        v.setBackgroundColor(colors[colorPos]);

        return v;
    }
}
