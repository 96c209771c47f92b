/*
 * Covers the news tab: the list and its thumbnails from the server, the message when there is no
 * network, reloading, the detail page built from a template, and the switch to the results menu
 * with its two sections.
 */
package nl.elritix.ifks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ViewAnimator;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import nl.elritix.ifks.adapters.UitslagenAdapter;

public class NieuwsActivityTest extends AppTest {
    @Test
    public void listsTheNewsWithThumbnailsFromTheServer() throws Exception {
        NieuwsActivity activity = start(NieuwsActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.listview_nieuwsitems);

        // The server data holds three news items; a row shows the title and then the date.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(Arrays.asList("Sterke wind op de Fluessen & het Heegermeer", "1 augustus 2018"), row(list, 1));

        // AQuery fetches the thumbnail from the stand-in on a thread of its own
        ImageView thumbnail = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.nieuwsItemAfbeelding);
        // Polls at most 200 times with 50 ms sleeps, about ten seconds in all, idling the looper
        // each time so the loaded image can be set; it stops as soon as a bitmap 70 pixels wide is
        // shown.
        for (int i = 0; i < 200 && !(thumbnail.getDrawable() instanceof BitmapDrawable && width(thumbnail.getDrawable()) == 70); i++) {
            Thread.sleep(50);
            idle();
        }
        // If the wait ran out, this fails on the width, or on the cast when no bitmap arrived.
        assertEquals(70, width(thumbnail.getDrawable()));
    }

    private static int width(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap().getWidth();
    }

    @Test
    public void withoutNetworkSaysSoAndLoadsNothing() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, the activity shows a toast and leaves the list without an
        // adapter.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NieuwsActivity activity = start(NieuwsActivity.class);

        assertEquals("Er is geen internet verbinding", ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) activity.findViewById(R.id.listview_nieuwsitems)).getAdapter());
    }

    @Test
    public void refreshLoadsAgain() {
        NieuwsActivity activity = start(NieuwsActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.listview_nieuwsitems);
        ListAdapter first = list.getAdapter();

        shadowOf(activity).clickMenuItem(R.id.refresh);
        idle();

        // The reload sets a new adapter holding the same three items.
        assertNotSame(first, list.getAdapter());
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void detailShowsTheItemInTheTemplate() {
        NieuwsActivity activity = start(NieuwsActivity.class);
        Intent intent = tap(activity, (ListView) activity.findViewById(R.id.listview_nieuwsitems), 0);
        NieuwsItemDetailActivity detail = start(NieuwsItemDetailActivity.class, intent);

        WebView webView = (WebView) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        // The detail does not load a URL but hands the filled template to loadDataWithBaseURL, so
        // the HTML is read from there.
        String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h1>Eendracht pakt de dagzege in Grou</h1>"));
        assertTrue(html, html.contains("<i>3 augustus 2018</i>"));
        // The image URL is absolute and points at the test server's own address and port.
        assertTrue(html, html.contains("<img src=\"http://127.0.0.1:" + server.getPort() + "/afbeeldingen/nieuws_3.png\""));
        assertTrue(html, html.contains("<p>Op het Pikmeer was <b>Eendracht</b> uit Sneek"));
    }

    /** Switches to the results and gives their list. */
    static ListView results(NieuwsActivity activity) {
        // button_three switches the animator to the results; idling delivers the menu rows.
        activity.findViewById(R.id.button_three).performClick();
        idle();
        return (ListView) activity.findViewById(R.id.listview_uitslagen);
    }

    @Test
    public void resultsMenuOpensStandingsAndRaceDays() {
        NieuwsActivity activity = start(NieuwsActivity.class);
        ListView list = results(activity);

        assertEquals(1, ((ViewAnimator) activity.findViewById(R.id.container_nieuws)).getDisplayedChild());
        assertArrayEquals(new String[] {"Klassement", "Daguitslagen"}, ((UitslagenAdapter) list.getAdapter()).getSections());
        // Four standings come first and then three race days: section 0 spans positions 0 to 3, so
        // getPositionForSection(1) is 4.
        assertEquals(7, list.getAdapter().getCount());
        // The first row of a section also shows the section's name, as rows 0 and 4 do; other
        // rows, such as row 3, hide it and show only their title.
        assertEquals(Arrays.asList("Klassement", "A-klasse"), row(list, 0));
        assertEquals(Arrays.asList("C-klasse"), row(list, 3));
        assertEquals(Arrays.asList("Daguitslagen", "30 juli 2018"), row(list, 4));

        Intent klassement = tap(activity, list, 2);
        assertEquals(KlassementActivity.class.getName(), klassement.getComponent().getClassName());
        // A standings row passes its class number as the klasse extra.
        assertEquals(3, klassement.getIntExtra("klasse", 0));

        Intent daguitslag = tap(activity, list, 5);
        assertEquals(DaguitslagDetailActivity.class.getName(), daguitslag.getComponent().getClassName());
        // A race-day row passes its id and its date text.
        assertEquals(2, daguitslag.getIntExtra("id", 0));
        assertEquals("1 augustus 2018", daguitslag.getStringExtra("datum"));
    }
}
