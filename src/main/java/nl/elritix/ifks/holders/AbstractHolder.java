package nl.elritix.ifks.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base view holder that inflates a row view when needed and binds itself to it through the view
 * tag.
 */
public class AbstractHolder {
    LayoutInflater inflater;
    View view;

    public TextView title;
    public TextView subTitle;
    public ImageView imageView;

    public AbstractHolder(View view, LayoutInflater inflater, int itemLayoutId) {
        this.inflater = inflater;
        // inflate the view if it doesn't exist; if it does, use the existing view
        this.view = view != null ? view : inflater.inflate(itemLayoutId, null);
        // store a reference to this holder as tag of the view; makes it accessible again later
        this.view.setTag(this);
    }

    /**
     * Call these id setters after construction, because the lookups search the view that the
     * constructor settled on.
     */
    public void setTitleId(int id) {
        this.title = (TextView) this.view.findViewById(id);
    }

    public void setSubTitleId(int id) {
        this.subTitle = (TextView) this.view.findViewById(id);
    }

    public void setImageViewId(int id) {
        this.imageView = (ImageView) this.view.findViewById(id);
    }

    public ImageView getImageView() {
        return this.imageView;
    }

    /**
     * Does nothing when no title view was bound, so rows without that view are skipped.
     */
    public void setTitle(final String title) {
        if(this.title != null)
            this.title.setText(title);
    }

    public void setSubTitle(final String subTitle){
        if(this.subTitle != null)
            this.subTitle.setText(subTitle);
    }

    public View getView() {
        return view;
    }
}
