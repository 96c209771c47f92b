/*
 * Binds a toggle button to the process-wide music player: the button starts in the player's
 * current state, and each change of the button starts or stops playback.
 */
package nl.elritix.ifks;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import nl.elritix.ifks.models.SingleMusicPlayer;

public class OmropFryslanRadioActivity extends Activity {
    private SingleMusicPlayer smp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_radio);

        smp = SingleMusicPlayer.getInstance(this);
        ToggleButton aanUit = (ToggleButton) findViewById(R.id.radioAanUit);
        // Set before the listener is attached, so showing the current state does not itself call
        // play or stop.
        aanUit.setChecked(smp.isPlaying());
        aanUit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean aan) {
                if (aan) {
                    smp.play();
                } else {
                    smp.stop();
                }
            }
        });
    }
}
