/*
 * Renders standings rows. Each Klassement shows the skutsje's flag drawable, "position. name",
 * place, total points, deduction and total after deduction. Rows are reused through a holder kept
 * in the view tag, inflation goes through the stored Activity, and rows are tinted by cycling the
 * rowColor array by position.
 */
package nl.elritix.ifks.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import nl.elritix.ifks.R;
import nl.elritix.ifks.holders.KlassementItemViewHolder;
import nl.elritix.ifks.models.Klassement;

public class KlassementAdapter extends ArrayAdapter<Klassement> {
    private int[] colors = getContext().getResources().getIntArray(R.array.rowColor);
    /**
     * The activity passed to the constructor is also what super receives; it is used here for the
     * layout inflater service.
     */
    private Activity activity;

    public KlassementAdapter(Activity activity, int textViewResourceId) {
        super(activity, textViewResourceId);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        KlassementItemViewHolder holder;

        if (v == null) {
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            v = vi.inflate(R.layout.nieuws_klassement_listitem, null);

            // Only newly inflated rows get these flags set here; a recycled row keeps the flags
            // from its own inflation.
            v.setClickable(true);
            v.setFocusable(true);

            holder = new KlassementItemViewHolder();
            holder.klassementSkutsjeZeilteken = (ImageView) v.findViewById(R.id.klassementSkutsjeZeilteken);
            holder.klassementSkutsjeNaam = (TextView) v.findViewById(R.id.klassementSkutsjeNaam);
            holder.klassementSkutsjePlaats = (TextView) v.findViewById(R.id.klassementSkutsjePlaats);
            holder.klassementTotaalpunten = (TextView) v.findViewById(R.id.klassementTotaalpunten);
            holder.klassementTotaalMetAftrek = (TextView) v.findViewById(R.id.klassementTotaalMetAftrek);
            holder.klassementStrafpunten = (TextView) v.findViewById(R.id.klassementStrafpunten);

            v.setTag(holder);

        }
        else
        {
            holder = (KlassementItemViewHolder) v.getTag();

        }

        Klassement klassement = getItem(position);
        if (klassement != null) {
            Resources res = parent.getResources();

            try {
                // The fully qualified name needs no defType or defPackage, so skutsje id 12
                // resolves drawable zeilteken_12. Any exception is printed, so the texts below are
                // still filled.
                int resource = res.getIdentifier("nl.elritix.ifks:drawable/zeilteken_" + klassement.getSkutsje().getId(), null, null);
                holder.klassementSkutsjeZeilteken.setImageResource(resource);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Position 1 gives "1. " followed by the name.
            holder.klassementSkutsjeNaam.setText(String.format("%d. %s", klassement.getPositie(), klassement.getSkutsje().getNaam()));
            holder.klassementSkutsjePlaats.setText(klassement.getSkutsje().getPlaats());
            // Three float columns are shown with Float.toString, e.g. 40.0f as "40.0". The
            // strafpunten view shows getAftrek, and the total-with-deduction view shows
            // getTotaalMetAftrek as returned, with nothing computed here.
            holder.klassementTotaalpunten.setText(Float.toString(klassement.getTotaalpunten()));
            holder.klassementStrafpunten.setText(Float.toString(klassement.getAftrek()));
            holder.klassementTotaalMetAftrek.setText(Float.toString(klassement.getTotaalMetAftrek()));

        }

        // Color row
        int colorPos = position % colors.length;
        // With two colors, row 3 uses colors[1]; the background is set on every call so recycled
        // rows drop their previous tint.
        v.setBackgroundColor(colors[colorPos]);

        return v;
    }
}
