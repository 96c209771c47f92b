/*
 * Checks that SkutsjeActivity's TabHost has five tabs, each with its label, an icon and an intent
 * naming its screen, and that the first tab is selected.
 */
package nl.elritix.ifks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TabHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowTabHost;

public class SkutsjeActivityTest extends AppTest {
    @Test
    public void showsFiveTabsThatStartTheirScreens() {
        TabHost tabHost = start(SkutsjeActivity.class).getTabHost();
        // Each pair is a tab tag and its expected label; index i links each pair to the screen at
        // the same index in screens.
        String[][] tabs = {{"nieuws", "Actueel"}, {"skutsjes", "De vloot"}, {"agenda", "Wedstrijden"},
                {"media", "Media"}, {"info", "Informatie"}};
        Class<?>[] screens = {NieuwsActivity.class, SkutsjesActivity.class, AgendaActivity.class,
                MediaActivity.class, InfoActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            // Robolectric's shadows expose the spec registered under the tag, with its label, icon
            // and content intent.
            ShadowTabHost.ShadowTabSpec spec = shadowOf(shadowOf(tabHost).getSpecByTag(tabs[i][0]));
            assertEquals(tabs[i][1], spec.getIndicatorLabel());
            assertNotNull(spec.getIndicatorIcon());
            assertEquals(screens[i].getName(), spec.getContentAsIntent().getComponent().getClassName());
        }
        assertEquals(0, tabHost.getCurrentTab());
    }
}
