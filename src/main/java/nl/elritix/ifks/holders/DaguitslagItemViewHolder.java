/*
 * Plain container of public widget fields, three TextViews and one ImageView, with no behavior of
 * its own.
 */
package nl.elritix.ifks.holders;

import android.widget.ImageView;
import android.widget.TextView;

public class DaguitslagItemViewHolder {
    public TextView daguitslagSkutsjeNaam;
    public TextView daguitslagSkutsjePlaats;
    public ImageView daguitslagSkutsjeZeilteken;
    public TextView daguitslagPunten;
}
