/*
 * Plays a live TV stream in a VideoView. It first stops the shared SingleMusicPlayer so radio and
 * video do not play at the same time. A failure to stop is only logged, and the video starts
 * anyway.
 */
package nl.elritix.ifks;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.VideoView;

import nl.elritix.ifks.models.SingleMusicPlayer;

public class OmropFryslanTvActivity extends Activity {
    private VideoView videoView;
    private SingleMusicPlayer smp;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_tv);
        try {
            smp = SingleMusicPlayer.getInstance(this);
            smp.stop();
        } catch (Exception e) {
            Log.d("skutsje_app", "Could not stop radio");
        }
        videoView = (VideoView) findViewById(R.id.videoViewOmropFryslan);
        videoView.setVideoURI(Uri.parse("http://live.wowza.kpnstreaming.nl/omropfryslanlive/stream04_800/playlist.m3u8"));
        videoView.requestFocus();
        videoView.start();
    }
}
