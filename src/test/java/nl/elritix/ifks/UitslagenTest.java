/*
 * Opens the results screens through the results menu of a started NieuwsActivity and checks their
 * rows. Menu row 0 leads to the A-klasse standings in KlassementActivity, and menu row 5 leads to
 * a race day's results in DaguitslagDetailActivity. The expected rows come from the app's data.
 */
package nl.elritix.ifks;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;

/** The screens that the results menu opens. */
public class UitslagenTest extends AppTest {
    @Test
    public void standingsListAClassInOrderWithDeduction() {
        NieuwsActivity menu = start(NieuwsActivity.class);
        // The menu list is found through NieuwsActivityTest.results, and the intent from tapping
        // its row 0 starts the standings screen.
        KlassementActivity activity = start(KlassementActivity.class, tap(menu, NieuwsActivityTest.results(menu), 0));
        ListView list = (ListView) activity.findViewById(R.id.klassementDetailView);

        assertEquals("A-klasse", ((TextView) activity.findViewById(R.id.klassementTitel)).getText().toString());
        assertEquals(3, list.getAdapter().getCount());
        // The columns are place and name, home town, total, deduction and net points. For De Hoop,
        // 5.0 minus 2.0 gives 3.0. Rows are ordered by net points, lowest first. De Hoop and
        // Eendracht tie at 3.0, and De Hoop is expected first.
        assertEquals(Arrays.asList("1. De Hoop", "Grou", "5.0", "-2.0", "3.0"), row(list, 0));
        assertEquals(Arrays.asList("2. Eendracht", "Sneek", "6.0", "-3.0", "3.0"), row(list, 1));
        // Nije Maat nets 7.0 minus 3.0, which is 4.0, the highest, so it comes last.
        assertEquals(Arrays.asList("3. Nije Maat", "Joure", "7.0", "-3.0", "4.0"), row(list, 2));
    }

    @Test
    public void raceDayListsEachClassUnderItsHeader() {
        NieuwsActivity menu = start(NieuwsActivity.class);
        DaguitslagDetailActivity activity = start(DaguitslagDetailActivity.class, tap(menu, NieuwsActivityTest.results(menu), 5));
        ListView list = (ListView) activity.findViewById(R.id.daguitslagDetailView);

        assertEquals("Daguitslag 1 augustus 2018", ((TextView) activity.findViewById(R.id.daguitslagTitel)).getText().toString());
        // The 12 rows hold every class's boats in one list. A class header appears only on its
        // first row: A-klasse at row 0, a-klein at row 3 and C-klasse at row 9. Points equal the
        // place, so place 1 scores 1.0 and place 2 scores 2.0.
        assertEquals(12, list.getAdapter().getCount());
        assertEquals(Arrays.asList("A-klasse", "1. Nije Maat", "Joure", "1.0"), row(list, 0));
        assertEquals(Arrays.asList("2. De Hoop", "Grou", "2.0"), row(list, 1));
        assertEquals(Arrays.asList("a-klein", "1. Noarder Wyn", "Heeg", "1.0"), row(list, 3));
        assertEquals(Arrays.asList("C-klasse", "1. Sulveren Wjuk", "Stavoren", "1.0"), row(list, 9));
    }
}
