/*
 * Renders a list of day results in which each row shows a Daguitslag's date and place. Rows are
 * reused through a holder kept in the view tag, and each row is tinted by cycling through the
 * rowColor integer array by position.
 */
package nl.elritix.ifks.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import nl.elritix.ifks.R;
import nl.elritix.ifks.holders.DaguitslagViewHolder;
import nl.elritix.ifks.models.Daguitslag;

public class DaguitslagAdapter extends ArrayAdapter<Daguitslag> {
    /**
     * Field initializers run after the super constructor has stored the context, so getContext()
     * already works here; the colors are read once per adapter.
     */
    private int[] colors = getContext().getResources().getIntArray(R.array.rowColor);

    public DaguitslagAdapter(Activity activity, int textViewResourceId) {
        super(activity, textViewResourceId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        DaguitslagViewHolder holder;

        // A null convertView means there is no row to reuse, so one is inflated and its two
        // TextViews are cached in a holder tag, which lets later reuses skip findViewById.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.nieuws_daguitslag_listitem, null);

            holder = new DaguitslagViewHolder();
            holder.daguitslagDatum = (TextView) v.findViewById(R.id.daguitslagDatum);
            holder.daguitslagPlaats = (TextView) v.findViewById(R.id.daguitslagPlaats);

            v.setTag(holder);
        }
        else
        {
            holder = (DaguitslagViewHolder) v.getTag();
        }

        Daguitslag daguitslag = getItem(position);
        if (daguitslag != null) {
            holder.daguitslagDatum.setText(daguitslag.getDatum());
            holder.daguitslagPlaats.setText(daguitslag.getPlaats());
        }


        // Color row
        int colorPos = position % colors.length;
        // With two colors, position 5 takes colors[1]. The background is set on every call so a
        // recycled row drops its old tint, and rowColor must hold at least one entry because % by
        // zero throws ArithmeticException.
        v.setBackgroundColor(colors[colorPos]);

        return v;
    }
}
