/*
 * Adapts SimpleItem rows whose layout and view ids are set by the caller. AbstractHolder inflates
 * each row and sets its title and subtitle. Images load through AQuery only when an image id is
 * set, and rows alternate between two background drawables by position parity.
 */
package nl.elritix.ifks.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.androidquery.AQuery;

import nl.elritix.ifks.R;
import nl.elritix.ifks.holders.AbstractHolder;
import nl.elritix.ifks.models.SimpleItem;

public class SimpleItemAdapter extends ArrayAdapter<SimpleItem> {
    private AQuery aQuery;

    /**
     * These ids default to 0. They are read only when a row is inflated, so the setters must be
     * called before the first getView.
     */
    int listitemId;
    int titleId;
    int subTitleId;
    int imageId;

    public SimpleItemAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);

        aQuery = new AQuery(context);

        // An image id of 0 means the rows have no image view, and getView skips image loading.
        imageId = 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        AbstractHolder h;

        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The holder receives the still-null view, the inflater and the layout id, and returns
            // the built row from getView.
            h = new AbstractHolder(v, vi, listitemId);
            h.setTitleId(titleId);
            h.setSubTitleId(subTitleId);
            h.setImageViewId(imageId);

            v = h.getView();
        } else {
            // This cast works only if the row built by AbstractHolder carries the holder as its
            // tag.
            h = (AbstractHolder) v.getTag();

        }

        SimpleItem item = getItem(position);
        if (item != null) {
            h.setTitle(item.getTitle());
            h.setSubTitle(item.getSubTitle());

            // AQuery loads the item's image URL into the holder's image view with memory and file
            // caching and a target width of 70.
            if (imageId != 0)
                aQuery.id(h.getImageView()).image(item.getImageUrl(), true, true, 70, 0);
        }

        // Color row
        if ((position % 2) == 1) {
            // Odd rows get the plain patch and even rows the alternate, set on every call so
            // recycled rows are reset.
            v.setBackgroundDrawable(v.getContext().getResources().getDrawable(R.drawable.row_background_patch));
        } else {
            v.setBackgroundDrawable(v.getContext().getResources().getDrawable(R.drawable.row_background_patch_alt));
        }

        return v;
    }

    public int getListitemId() {
        return listitemId;
    }

    public void setListitemId(int listitemId) {
        this.listitemId = listitemId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public int getSubTitleId() {
        return subTitleId;
    }

    public void setSubTitleId(int subTitleId) {
        this.subTitleId = subTitleId;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

}
