package nl.elritix.ifks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import nl.elritix.ifks.models.SingleMusicPlayer;
import nl.elritix.ifks.stubs.CompetitieServer;

/**
 * Runs the app against the stand-in server, which the proxy properties point the app's requests at.
 * The loaders' background work runs as soon as they are executed; idling the main looper then
 * delivers their rows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected CompetitieServer server;

    @Before
    public void startStandIn() throws Exception {
        server = new CompetitieServer("stubs/competitie.json");
        server.useAsProxy();
        // AsyncTask background work now runs inline on execute, so only the main looper needs
        // idling.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // the player is one per process; every test starts with a new app and so a new player
        Field instance = SingleMusicPlayer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so it is set with a null receiver.
        instance.set(null, null);
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        // setup() takes the activity through create, start and resume, so loaders started there
        // have already run.
        return Robolectric.buildActivity(activity).setup().get();
    }

    /** Starts the activity that the app asked for with this intent. */
    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // A wrong target fails here instead of silently starting the requested class.
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row and gives the intent that the activity started for it. */
    protected static Intent tap(Activity activity, ListView list, int position) {
        // The position doubles as the row id, and no row view is passed.
        list.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts that a row of the list shows, in order. */
    protected static List<String> row(ListView list, int position) {
        List<String> texts = new ArrayList<>();
        // Builds a fresh row with no view to reuse, so the result does not depend on scrolling.
        collect(list.getAdapter().getView(position, null, list), texts);
        return texts;
    }

    protected static void collect(View view, List<String> texts) {
        // Hidden views and all their children are skipped, so a row lists only the texts the user
        // sees.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as buttons count as text too.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
