package nl.elritix.ifks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTabHost;

/**
 * Starts the app in its host, Robolectric, against the stand-in server (see AppTest): launches
 * SkutsjeActivity, builds each tab's screen from the intent of its tab, prints the rows of each
 * screen and writes a picture of it to target/tab_TAG.png. Not part of the tests: run it with
 * mvn -B test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {
    @Test
    public void start() throws Exception {
        // a first use of a buffer sets up the native runtime's JNI class references on this thread;
        // left to AQuery's decoding threads, that set-up at times aborts or hangs the JVM
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        picture.copyPixelsToBuffer(ByteBuffer.allocate(picture.getByteCount()));
        // setup() takes the activity through create, start and resume, so its tabs exist before
        // their specs are read.
        TabHost tabHost = Robolectric.buildActivity(SkutsjeActivity.class).setup().get().getTabHost();
        for (String tag : new String[] {"nieuws", "skutsjes", "agenda", "media", "info"}) {
            ShadowTabHost.ShadowTabSpec spec = shadowOf(shadowOf(tabHost).getSpecByTag(tag));
            Intent intent = spec.getContentAsIntent();
            // Each screen is built from its tab's own intent, so it receives whatever that intent
            // carries.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // let the thumbnails arrive
            for (int i = 0; i < 20; i++) {
                // 20 rounds of 50 ms give background loads about one second in all to finish.
                Thread.sleep(50);
                idle();
            }
            View root = screen.getWindow().getDecorView();
            // Same size as the bitmap, so the drawing covers it exactly.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);

            System.out.println("== " + spec.getIndicatorLabel());
            for (ListView list : lists(root, new ArrayList<ListView>())) {
                // Only the rows laid out within the 800 pixels are children, not every item of the
                // adapter.
                for (int i = 0; i < list.getChildCount(); i++) {
                    List<String> texts = new ArrayList<>();
                    collect(list.getChildAt(i), texts);
                    System.out.println("   " + String.join(" | ", texts));
                }
            }
            // The one bitmap is reused for every tab; clearing it keeps the previous screen from
            // showing through.
            picture.eraseColor(0);
            root.draw(new Canvas(picture));
            // The target directory must already exist; each run overwrites the files.
            try (OutputStream out = new FileOutputStream("target/tab_" + tag + ".png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static List<ListView> lists(View view, List<ListView> found) {
        // Only lists that are shown are collected; the rows of a found list are not searched for
        // nested lists.
        if (view instanceof ListView && view.isShown()) {
            found.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
