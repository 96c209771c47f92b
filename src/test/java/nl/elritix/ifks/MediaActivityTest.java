/*
 * Exercises the media screen and the radio on Robolectric's shadow media player: which item opens
 * what, the toggle driving the shared player, pausing for a ringing phone and resuming afterwards,
 * and recovering from a stream that first fails to open.
 */
package nl.elritix.ifks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.ListView;
import android.widget.ToggleButton;
import android.widget.VideoView;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.util.DataSource;

import nl.elritix.ifks.models.SingleMusicPlayer;

public class MediaActivityTest extends AppTest {
    private static final DataSource STREAM = DataSource.toDataSource("http://http.yourmuze.com/fryslan/mp3-80-s.mp3");
    private MediaActivity media;
    private ListView list;

    @Before
    public void openMedia() {
        // Gives the stream a duration of 3600000 ms and a preparation delay of 0, so the shadow
        // player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(STREAM, new ShadowMediaPlayer.MediaInfo(3600000, 0));
        start(SkutsjeActivity.class);
        media = start(MediaActivity.class);
        list = (ListView) media.findViewById(R.id.mediaitems);
    }

    @Test
    public void itemsOpenTwitterTvAndRadio() {
        Intent twitter = tap(media, list, 0);
        assertEquals(Intent.ACTION_VIEW, twitter.getAction());
        assertEquals("https://twitter.com/sailclub_demo", twitter.getDataString());

        SingleMusicPlayer radio = SingleMusicPlayer.getInstance(media);
        // The radio is started directly, not through its own screen, before the TV item is opened.
        radio.play();
        idle();
        assertTrue(radio.isPlaying());
        OmropFryslanTvActivity tv = start(OmropFryslanTvActivity.class, tap(media, list, 1));
        assertEquals("http://live.wowza.kpnstreaming.nl/omropfryslanlive/stream04_800/playlist.m3u8",
                shadowOf((VideoView) tv.findViewById(R.id.videoViewOmropFryslan)).getVideoURIString());
        // Opening the TV stream has stopped the radio.
        assertFalse(radio.isPlaying());

        assertEquals(OmropFryslanRadioActivity.class.getName(), tap(media, list, 2).getComponent().getClassName());
    }

    @Test
    public void radioTogglesTheStreamAndPausesForACall() {
        OmropFryslanRadioActivity activity = start(OmropFryslanRadioActivity.class, tap(media, list, 2));
        ToggleButton toggle = (ToggleButton) activity.findViewById(R.id.radioAanUit);
        SingleMusicPlayer radio = SingleMusicPlayer.getInstance(activity);
        // Each test gets a new player, so the toggle starts off.
        assertFalse(toggle.isChecked());

        // Checking the toggle calls play; idling lets the player's queued work finish before its
        // state is read.
        toggle.performClick();
        idle();
        assertTrue(radio.isPlaying());
        assertEquals("Stoppen", toggle.getText().toString());

        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // A ringing call pauses the stream, and a return to idle resumes it, without the toggle
        // being touched.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle();
        assertFalse(radio.isPlaying());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        idle();
        assertTrue(radio.isPlaying());

        toggle.performClick();
        idle();
        assertFalse(radio.isPlaying());
        // Unchecking the toggle calls stop, and the button's label follows its state.
        assertEquals("Luisteren", toggle.getText().toString());
    }

    @Test
    public void radioPlaysAfterAFailedStartAndStopsWhileBuffering() {
        // as on a device, a call that the player's state does not allow fails
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(InvalidStateBehavior.ASSERT));
        // Opening the stream now throws, so play returns false.
        ShadowMediaPlayer.addException(STREAM, new IOException("Geen verbinding"));
        OmropFryslanRadioActivity activity = start(OmropFryslanRadioActivity.class, tap(media, list, 2));
        ToggleButton toggle = (ToggleButton) activity.findViewById(R.id.radioAanUit);
        SingleMusicPlayer radio = SingleMusicPlayer.getInstance(activity);
        assertFalse(radio.play());

        // Clears the registered exception together with the media info, so the info has to be
        // added again.
        ShadowMediaPlayer.resetStaticState();
        ShadowMediaPlayer.addMediaInfo(STREAM, new ShadowMediaPlayer.MediaInfo(3600000, 0));
        // Turning the toggle on and then off before idling stops the player while it is still
        // preparing; after the queued work runs, it is not playing.
        toggle.performClick();
        toggle.performClick();
        idle();
        assertFalse(radio.isPlaying());
        // A further tap starts the player normally, so neither the failed start nor the early stop
        // left it stuck.
        toggle.performClick();
        idle();
        assertTrue(radio.isPlaying());
    }
}
