/*
 * Plain container of two public TextView fields, with no behavior.
 */
package nl.elritix.ifks.holders;

import android.widget.TextView;

public class DaguitslagViewHolder {
	public TextView daguitslagDatum;
	public TextView daguitslagPlaats;
}
