/*
 * Checks that the fleet screen lists 12 boat rows grouped by class, with the class name shown only
 * on a class's first row. It also checks that tapping a boat opens SkutsjeDetailActivity, whose
 * WebView loads that boat's page from the app assets.
 */
package nl.elritix.ifks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.Arrays;
import java.util.Scanner;

import org.junit.Test;

public class SkutsjesActivityTest extends AppTest {
    @Test
    public void listsTheFleetByClassAndOpensABoatsPage() throws Exception {
        SkutsjesActivity activity = start(SkutsjesActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.skutsjesView);

        // Rows 0 and 3 begin a class and so carry its name, while row 1 shows only the boat name
        // and place.
        assertEquals(12, list.getAdapter().getCount());
        assertEquals(Arrays.asList("A-klasse", "De Hoop", "Grou"), row(list, 0));
        assertEquals(Arrays.asList("Eendracht", "Sneek"), row(list, 1));
        assertEquals(Arrays.asList("a-klein", "Jonge Jan", "Langweer"), row(list, 3));

        // The asserted URL shows that row 4 leads to skutsje_5.html, so page numbers run one ahead
        // of row positions.
        SkutsjeDetailActivity detail = start(SkutsjeDetailActivity.class, tap(activity, list, 4));
        WebView webView = (WebView) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/skutsjes/skutsje_5.html", shadowOf(webView).getLastLoadedUrl());
        // The \A delimiter makes the Scanner read the whole asset as one token.
        String page = new Scanner(detail.getAssets().open("skutsjes/skutsje_5.html"), "UTF-8").useDelimiter("\\A").next();
        // The page text is the failure message, so a missing word shows the whole page.
        assertTrue(page, page.contains("Twee Broers") && page.contains("Workum") && page.contains("a-klein"));
    }
}
