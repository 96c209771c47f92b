/*
 * Holds the title TextView that UitslagenAdapter keeps in a row's tag to skip repeated lookups.
 */
package nl.elritix.ifks.holders;

import android.widget.TextView;

public class UitslagenItemViewHolder {
	public TextView titel;
}
