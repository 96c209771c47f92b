/*
 * Plain container of public widget fields: five TextViews and one ImageView, with no methods or
 * logic of its own.
 */
package nl.elritix.ifks.holders;

import android.widget.ImageView;
import android.widget.TextView;

public class KlassementItemViewHolder {
	public TextView klassementSkutsjeNaam;
	public TextView klassementSkutsjePlaats;
	public ImageView klassementSkutsjeZeilteken;
	public TextView klassementTotaalpunten;
	public TextView klassementStrafpunten;
	public TextView klassementTotaalMetAftrek;
}
