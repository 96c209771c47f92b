/*
 * Plain container of one public TextView and one ImageView field.
 */
package nl.elritix.ifks.holders;

import android.widget.ImageView;
import android.widget.TextView;

public class MediaItemViewHolder {
    public TextView mediaItemTitel;
	public ImageView mediaItemIcon;
}
