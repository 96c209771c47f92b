/*
 * Plain container of two public TextView fields, without any methods.
 */
package nl.elritix.ifks.holders;

import android.widget.TextView;

public class LinkViewHolder {
    public TextView linkTitel;
	public TextView linkUrl;
}
