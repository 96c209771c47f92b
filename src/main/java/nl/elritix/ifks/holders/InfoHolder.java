/*
 * Plain container holding a single public TextView field, nothing else.
 */
package nl.elritix.ifks.holders;

import android.widget.TextView;

public class InfoHolder {
    public TextView itemNaam;
}
