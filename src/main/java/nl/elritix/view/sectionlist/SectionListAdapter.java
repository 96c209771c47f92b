package nl.elritix.view.sectionlist;

import android.util.Pair;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.List;

import nl.elritix.ifks.models.SimpleItem;

/**
 * Adapter over the items of all sections in order, each section a Pair of its key and its items.
 * As the list's scroll listener it keeps the SectionListView's pinned header up to date.
 */
public abstract class SectionListAdapter extends BaseAdapter implements SectionIndexer,
        AbsListView.OnScrollListener {

    /**
     * Must be filled before the list asks for counts. The sections are in display order and their
     * keys are the header texts.
     */
    protected List<Pair<String, List<SimpleItem>>> all;

    @Override
    public int getCount() {
        int count = 0;
        for (int i = 0; i < all.size(); i++) {
            count += all.get(i).second.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int section = getSectionForPosition(position);
        // With section sizes 4 and 3, position 5 is in section 1 at index 5 - 4 = 1.
        return all.get(section).second.get(position - getPositionForSection(section));
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay stable across a reload.
        return position;
    }

    /**
     * The position of the section's first item; an empty section shares it with the next one.
     */
    @Override
    public int getPositionForSection(int section) {
        int position = 0;
        // A section number past the end gives the total item count.
        for (int i = 0; i < section && i < all.size(); i++) {
            position += all.get(i).second.size();
        }
        return position;
    }

    /**
     * The section holding the item at this position; past the end, the last section.
     */
    @Override
    public int getSectionForPosition(int position) {
        int first = 0;
        for (int i = 0; i < all.size(); i++) {
            first += all.get(i).second.size();
            if (position < first) {
                return i;
            }
        }
        // With no sections at all this gives -1.
        return all.size() - 1;
    }

    @Override
    public String[] getSections() {
        String[] sections = new String[all.size()];
        for (int i = 0; i < all.size(); i++) {
            sections[i] = all.get(i).first;
        }
        return sections;
    }

    /**
     * Shows the key of the section of the item at this position in the pinned header.
     */
    public void configurePinnedHeader(View header, int position, int alpha) {
        ((TextView) header).setText(getSections()[getSectionForPosition(position)]);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a SectionListView has a pinned header to move; other lists are left alone.
        if (view instanceof SectionListView) {
            ((SectionListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
