/*
 * Plain container of one public TextView field and no methods.
 */
package nl.elritix.ifks.holders;

import android.widget.TextView;

public class InfoItemViewHolder {
    public TextView itemNaam;
}
