/*
 * Checks how the sectioned lists index their rows and fill their pinned header. One test fills a
 * DaguitslagItemAdapter by hand with items of klasse 1, 1, 3 and 4 and reads back its sections and
 * positions. Another writes the header for row 0 of a UitslagenAdapter and then of a
 * DaguitslagItemAdapter into the same TextView. The last test scrolls the fleet list of a started
 * SkutsjesActivity and follows the header's text and position.
 */
package nl.elritix.ifks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import nl.elritix.ifks.adapters.DaguitslagItemAdapter;
import nl.elritix.ifks.adapters.UitslagenAdapter;
import nl.elritix.ifks.models.DaguitslagItem;
import nl.elritix.ifks.models.Skutsje;
import nl.elritix.ifks.models.UitslagenMenuItem;
import nl.elritix.view.sectionlist.SectionListView;

public class SectionListTest extends AppTest {
    @Test
    public void positionsAndSectionsPassOverAnEmptySection() {
        DaguitslagItemAdapter adapter = new DaguitslagItemAdapter(start(SkutsjesActivity.class), 0);
        // A reference is kept so the final assertion can check that getItem(2) returns this very
        // object.
        DaguitslagItem derde = new DaguitslagItem().setKlasse(3);
        adapter.add(new DaguitslagItem().setKlasse(1));
        adapter.add(new DaguitslagItem().setKlasse(1));
        adapter.add(derde);
        adapter.add(new DaguitslagItem().setKlasse(4));

        assertEquals(4, adapter.getCount());
        // Four sections are expected although no item has klasse 2, so the section list does not
        // shrink to the classes that are present.
        assertArrayEquals(new String[] {"1", "2", "3", "4"}, adapter.getSections());
        // firstPositions is indexed by section: klasse 1 starts at 0, and empty klasse 2 gets 2,
        // the position of the next item; klasse 3 is at 2 and klasse 4 at 3. sections is indexed
        // by position: rows 0 and 1 are klasse 1 (section 0), row 2 is section 2 and row 3 is
        // section 3.
        int[] firstPositions = {0, 2, 2, 3};
        int[] sections = {0, 0, 2, 3};
        // i serves as both a section index and a row position; that works only because both run
        // from 0 to 3 here.
        for (int i = 0; i < 4; i++) {
            assertEquals(firstPositions[i], adapter.getPositionForSection(i));
            assertEquals(sections[i], adapter.getSectionForPosition(i));
        }
        assertSame(derde, adapter.getItem(2));
    }

    @Test
    public void pinnedHeaderShowsTheFirstRowsSection() {
        TextView header = new TextView(start(SkutsjesActivity.class));
        UitslagenAdapter menu = new UitslagenAdapter(header.getContext(), 0);
        UitslagenMenuItem dag = new UitslagenMenuItem();
        // A menu item in section 1 is expected to give the header text "Daguitslagen".
        dag.setSection(1);
        dag.setTitle("30 juli 2018");
        menu.add(dag);
        menu.configurePinnedHeader(header, 0, 255);
        assertEquals("Daguitslagen", header.getText().toString());

        // The same TextView is reused, so the next assertion also shows that the first adapter's
        // text was overwritten.
        DaguitslagItemAdapter uitslag = new DaguitslagItemAdapter(header.getContext(), 0);
        // For this klasse 2 item the header shows the class name "a-klein", not the section label
        // "2" that getSections reports.
        uitslag.add(new DaguitslagItem().setKlasse(2).setSkutsje(new Skutsje(4, "Jonge Jan")));
        uitslag.configurePinnedHeader(header, 0, 255);
        assertEquals("a-klein", header.getText().toString());
    }

    @Test
    public void pinnedHeaderIsPushedUpByTheNextSection() {
        SkutsjesActivity activity = start(SkutsjesActivity.class);
        SectionListView list = (SectionListView) activity.findViewById(R.id.skutsjesView);
        // Passing the list as parent with attachToRoot false gives the header the list's layout
        // parameters without adding it as a row.
        TextView header = (TextView) activity.getLayoutInflater().inflate(R.layout.listitem_header, list, false);
        list.setPinnedHeaderView(header);
        idle();
        assertEquals("A-klasse", header.getText().toString());
        assertEquals(0, header.getTop());

        // the last boat of the A-klasse is at the top, all but a few pixels scrolled away
        list.setSelectionFromTop(2, 0);
        idle();
        View last = list.getChildAt(0);
        // Row 2 is first placed at offset 0 so its height can be read, then moved up so only 5
        // pixels remain. For a row 60 pixels high the offset is -55 and the row's bottom is at 5.
        list.setSelectionFromTop(2, 5 - last.getHeight());
        idle();
        assertEquals("A-klasse", header.getText().toString());
        // The header keeps the A-klasse text but is pushed up so its bottom meets the last A row's
        // bottom at 5, which puts its top above the list.
        assertTrue(header.getTop() < 0);
        assertEquals(5, header.getBottom());

        // Row 3 is the first a-klein boat, so the header switches text and returns to the top.
        list.setSelectionFromTop(3, 0);
        idle();
        assertEquals("a-klein", header.getText().toString());
        assertEquals(0, header.getTop());
    }
}
