/*
 * Drives the agenda screens against the test server's competition data: the list of race days, the
 * intent a row tap builds, reloading from the menu, the detail screen's map intent, and the
 * message shown for an empty calendar.
 */
package nl.elritix.ifks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Test;

import nl.elritix.ifks.stubs.CompetitieServer;

public class AgendaActivityTest extends AppTest {
    @Test
    public void listsTheRaceDaysAndOpensOne() {
        AgendaActivity activity = start(AgendaActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.agendaView);

        // The server's data holds four race days; a row shows the place and then the formatted
        // date.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals(Arrays.asList("Heeg", "1 augustus 2018"), row(list, 1));

        Intent intent = tap(activity, list, 1);
        assertEquals(AgendaItemDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Rondjes op het Heegermeer.", intent.getStringExtra("tekst"));
        // Besides the texts, the tap passes the date in milliseconds and the map coordinates as
        // numeric extras.
        assertEquals(1533117600000L, intent.getLongExtra("datumMilliseconds", 0));
        assertEquals(52.97, intent.getDoubleExtra("latitude", 0), 0);
        assertEquals(5.6072, intent.getDoubleExtra("markerLongitude", 0), 0);
        assertEquals(0.05, intent.getDoubleExtra("deltaLongitude", 0), 0);
    }

    @Test
    public void refreshLoadsAgain() {
        AgendaActivity activity = start(AgendaActivity.class);
        ListAdapter first = ((ListView) activity.findViewById(R.id.agendaView)).getAdapter();

        // Refresh loads the data again; idling the looper delivers the rows, which arrive in a new
        // adapter rather than in the old one.
        shadowOf(activity).clickMenuItem(R.id.refresh);
        idle();

        ListView list = (ListView) activity.findViewById(R.id.agendaView);
        assertNotSame(first, list.getAdapter());
        assertEquals(4, list.getAdapter().getCount());
    }

    @Test
    public void detailShowsTheDayAndHandsTheMapOn() {
        AgendaActivity agenda = start(AgendaActivity.class);
        // The detail is started with the very intent the row tap produced, so this checks the
        // hand-over of extras from end to end.
        AgendaItemDetailActivity activity = start(AgendaItemDetailActivity.class,
                tap(agenda, (ListView) agenda.findViewById(R.id.agendaView), 1));

        assertEquals("Heeg", ((TextView) activity.findViewById(R.id.agendaDetailPlaats)).getText().toString());
        assertEquals("1 augustus 2018", ((TextView) activity.findViewById(R.id.agendaDetailDatum)).getText().toString());
        assertEquals("Rondjes op het Heegermeer.", ((TextView) activity.findViewById(R.id.agendaDetailTekst)).getText().toString());

        activity.findViewById(R.id.agendaDetailKaart).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The extras appear in the URI in this order: centre latitude and longitude, then the
        // marker as the query, with the place as its label.
        assertEquals("geo:52.97,5.6?q=52.9663,5.6072(Heeg)", map.getDataString());
    }

    @Test
    public void anEmptyCalendarKeepsTheEmptyScreen() throws Exception {
        // Replaces the default server with one that serves a file with no race days, and points
        // the app's requests at it again.
        server.stop();
        Path data = Files.createTempFile("competitie", ".json");
        Files.write(data, "{\"wedstrijddagen\": []}".getBytes(StandardCharsets.UTF_8));
        server = new CompetitieServer(data.toString());
        server.useAsProxy();

        AgendaActivity activity = start(AgendaActivity.class);
        // With nothing to list, the activity never adds the list view, and the first child of its
        // content is a text with the empty message.
        assertNull(activity.findViewById(R.id.agendaView));
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        assertEquals("Er zijn (nog) geen wedstrijddagen.", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
