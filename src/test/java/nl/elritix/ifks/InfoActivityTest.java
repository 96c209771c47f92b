/*
 * Taps each of the info screen's four items and follows the resulting intent: three items open
 * pages in a web view, and one opens the list of links, whose rows open their URL in a viewer.
 */
package nl.elritix.ifks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;

public class InfoActivityTest extends AppTest {
    @Test
    public void itemsOpenTheirPagesAndTheLinks() {
        InfoActivity info = start(InfoActivity.class);
        ListView list = (ListView) info.findViewById(R.id.infoitems);
        assertEquals(Arrays.asList("Skûtsjesilen"), row(list, 0));

        // A null entry marks the item that opens the links list instead of a page.
        String[] pages = {"file:///android_asset/ifks.html", null,
                "http://www.sailingclub.example/app/businessclub.php", "file:///android_asset/colofon.html"};
        for (int i = 0; i < pages.length; i++) {
            Intent intent = tap(info, list, i);
            if (pages[i] != null) {
                WebActivity page = start(WebActivity.class, intent);
                // WebActivity makes the web view its whole content, so the web view is the first
                // child of the content frame.
                WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
                assertEquals(pages[i], shadowOf(webView).getLastLoadedUrl());
            } else {
                LinksActivity links = start(LinksActivity.class, intent);
                ListView linkList = (ListView) links.findViewById(R.id.linkView);
                assertEquals(8, linkList.getAdapter().getCount());
                // A link row shows its title and then its URL, and tapping the row hands that URL
                // to ACTION_VIEW.
                assertEquals(Arrays.asList("Omrop Fryslân", "http://www.omropfryslan.nl/"), row(linkList, 5));
                Intent link = tap(links, linkList, 5);
                assertEquals(Intent.ACTION_VIEW, link.getAction());
                assertEquals("http://www.omropfryslan.nl/", link.getDataString());
            }
        }
    }
}
