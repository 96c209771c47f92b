/*
 * Runs two list loaders directly against a bare activity and list. It then checks through the news
 * screen that a malformed news record is dropped, and through the helper that failed reads give
 * empty results.
 */
package nl.elritix.ifks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

import nl.elritix.ifks.adapters.SimpleItemAdapter;
import nl.elritix.ifks.loaders.DaguitslagLoader;
import nl.elritix.ifks.loaders.TweetLoader;
import nl.elritix.ifks.models.SimpleItem;
import nl.elritix.ifks.stubs.CompetitieServer;

public class LoadersTest extends AppTest {
    /**
     * Field initialisers run each time JUnit creates the test instance, which happens before the
     * setup that starts the server.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ListView list = new ListView(activity);

    @Test
    public void tweetLoaderFillsItsList() {
        SimpleItemAdapter adapter = new SimpleItemAdapter(activity, 0);
        // Maps each item's title and subtitle into the agenda row layout, so a row's texts come
        // out as the title and then the date.
        adapter.setListitemId(R.layout.agenda_listitem);
        adapter.setTitleId(R.id.agendaItemTitel);
        adapter.setSubTitleId(R.id.agendaItemDatum);
        // With the executor overridden, the background part runs at once; idling the looper then
        // runs the part that sets the list's adapter.
        new TweetLoader(activity, list, adapter).execute();
        idle();

        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Harde wind in Heeg, de start is uitgesteld.", row(list, 1).get(0));
        // Only the date at the start of the subtitle is checked.
        assertTrue(row(list, 1).get(1).startsWith("1 augustus 2018 "));
    }

    @Test
    public void daguitslagLoaderFillsItsList() {
        new DaguitslagLoader(activity, list).execute();
        idle();

        assertEquals(3, list.getAdapter().getCount());
        assertEquals(Arrays.asList("vrijdag 3 augustus 2018", "Grou"), row(list, 2));
    }

    @Test
    public void aBadRecordIsSkipped() throws Exception {
        server.stop();
        Path data = Files.createTempFile("competitie", ".json");
        // The first record has no t field; the second has one and is the only record that shows,
        // so the bad record is skipped without losing the rest.
        Files.write(data, ("{\"nieuws\": [{\"id\": \"1\", \"ts\": \"1532944800\", \"a\": \"/x.png\", \"b\": \"zonder titel\"},"
                + "{\"id\": \"2\", \"ts\": \"1533117600\", \"a\": \"/x.png\", \"t\": \"Goed\", \"b\": \"met titel\"}]}").getBytes(StandardCharsets.UTF_8));
        server = new CompetitieServer(data.toString());
        server.useAsProxy();

        NieuwsActivity activity = start(NieuwsActivity.class);
        ListView news = (ListView) activity.findViewById(R.id.listview_nieuwsitems);
        assertEquals(1, news.getAdapter().getCount());
        assertEquals("Goed", ((SimpleItem) news.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void aFailedFetchGivesNothing() {
        assertEquals(0, AppHelper.getJSONfromURL("http://www.league.example/app/onbekend.php").length());
        assertEquals(0, AppHelper.getJSONObjectfromURL("http://www.league.example/app/nieuws.php").length());
        // Text that is not JSON fails in the parser rather than in the reader, and it also yields
        // an empty array.
        assertEquals(0, AppHelper.getJSONfromInputStream(new ByteArrayInputStream("geen json".getBytes())).length());
    }
}
