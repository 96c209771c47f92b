/*
 * Plain container with one public TextView field and no behavior.
 */
package nl.elritix.ifks.holders;

import android.widget.TextView;

public class LinkHolder {
    public TextView linkTitel;
}
