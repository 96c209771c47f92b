/*
 * Plain container of two public TextViews and one ImageView, without behavior.
 */
package nl.elritix.ifks.holders;

import android.widget.ImageView;
import android.widget.TextView;

public class SkutsjeItemViewHolder {
	public TextView skutsjeNaam;
	public TextView skutsjePlaats;
	public ImageView skutsjeZeilteken;
}
