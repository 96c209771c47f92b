package nl.elritix.view.sectionlist;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps a header drawn over its top, showing the section of the first visible row;
 * the header is pushed up as the next section's first row reaches it.
 */
public class SectionListView extends ListView {
    private View pinnedHeader;
    private boolean pinnedHeaderVisible;

    public SectionListView(Context context) {
        super(context);
    }

    public SectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeaderView(View view) {
        pinnedHeader = view;
        if (pinnedHeader != null) {
            // With a header drawn over the top edge, the fading edge is switched off.
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pinnedHeader != null) {
            // The header is not a child of the list, so it has to be measured here;
            // configureHeaderView reads its measured width and height.
            measureChild(pinnedHeader, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rows may have moved in this layout pass, so the header is placed again.
        configureHeaderView(getFirstVisiblePosition());
    }

    /**
     * Fills the pinned header for the first visible position and places it at the top, or just
     * above the first row of the next section when that row is about to reach the top.
     */
    public void configureHeaderView(int position) {
        ListAdapter adapter = getAdapter();
        // With no header, a foreign adapter or no rows, nothing is drawn over the list.
        if (pinnedHeader == null || !(adapter instanceof SectionListAdapter) || adapter.getCount() == 0) {
            pinnedHeaderVisible = false;
            return;
        }
        SectionListAdapter sectionAdapter = (SectionListAdapter) adapter;
        sectionAdapter.configurePinnedHeader(pinnedHeader, position, 255);

        int height = pinnedHeader.getMeasuredHeight();
        int top = 0;
        int section = sectionAdapter.getSectionForPosition(position);
        View firstRow = getChildAt(0);
        // The header is pushed up only when the first visible row is the last of its section and
        // its bottom is above the header's height. For example, with a height of 40 and a bottom
        // of 25, top becomes -15 and the header ends at 25.
        if (firstRow != null && section + 1 < sectionAdapter.getSections().length
                && sectionAdapter.getPositionForSection(section + 1) == position + 1
                && firstRow.getBottom() < height) {
            top = firstRow.getBottom() - height;
        }
        pinnedHeader.layout(0, top, pinnedHeader.getMeasuredWidth(), top + height);
        pinnedHeaderVisible = true;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedHeaderVisible) {
            // Drawn after the rows, so it covers them.
            drawChild(canvas, pinnedHeader, getDrawingTime());
        }
    }
}
