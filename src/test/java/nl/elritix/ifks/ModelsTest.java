/*
 * Checks the score arithmetic of a standing, how a boat record is read from JSON, and how a boat
 * is found by its id.
 */
package nl.elritix.ifks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nl.elritix.ifks.models.Klassement;
import nl.elritix.ifks.models.Skutsje;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {
    @Test
    public void totalAfterDeductionIsRoundedHalfUp() {
        // The deduction is given as 2.5 but kept as a negative value, so the total with the
        // deduction is 50 + (-2.5) = 47.5.
        Klassement klassement = new Klassement().setTotaalpunten(50f).setAftrek(2.5f);
        assertEquals(-2.5f, klassement.getAftrek(), 0);
        assertEquals(47.5f, klassement.getTotaalMetAftrek(), 0);
        // 10.125 has exactly 5 in its third decimal and rounds half up to 10.13.
        assertEquals(10.13f, new Klassement().setTotaalpunten(10.125f).getTotaalMetAftrek(), 0);
    }

    @Test
    public void boatReadsNameAndPlaceFromN() throws Exception {
        // n holds the name and the place separated by a comma; the spaces around the comma are
        // dropped.
        Skutsje sterre = new Skutsje(new JSONObject("{\"id\": \"7\", \"n\": \"Sterre ,  Lemmer\", \"k\": \"3\"}"));
        assertEquals("Sterre", sterre.getNaam());
        assertEquals("Lemmer", sterre.getPlaats());
        assertEquals(3, sterre.getKlasse());

        Skutsje zonderPlaats = new Skutsje(new JSONObject("{\"id\": \"8\", \"n\": \"Freonskip\", \"k\": \"3\"}"));
        assertEquals(8, zonderPlaats.getId());
        assertEquals("Freonskip", zonderPlaats.getNaam());
        assertNull(zonderPlaats.getPlaats());
        assertEquals(0, zonderPlaats.getKlasse());
    }

    @Test
    public void boatIsFoundByIdInTheFleet() {
        assertEquals("Twee Broers", Skutsje.getById(5, RuntimeEnvironment.getApplication()).getNaam());
        // An id that is not in the fleet gives null.
        assertNull(Skutsje.getById(99, RuntimeEnvironment.getApplication()));
    }
}
