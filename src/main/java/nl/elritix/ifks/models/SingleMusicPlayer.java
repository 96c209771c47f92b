/*
 * Streams a single internet radio stream through one shared MediaPlayer, preparing it
 * asynchronously and starting playback once it is prepared. A phone state listener, registered
 * when the player is first created, pauses the stream when a call rings and restarts it when the
 * phone returns to idle. Because pause stops the player, resuming always goes back through play(),
 * which resets and prepares the stream again. The isPlaying flag is a cached copy of the player's
 * state, refreshed after each play action and callback.
 */
package nl.elritix.ifks.models;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class SingleMusicPlayer implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnBufferingUpdateListener {

	/**
	 * Shared instance handed out by getInstance; the constructor is public, so separate instances
	 * can still be made directly.
	 */
	protected static SingleMusicPlayer instance;

	private MediaPlayer mp = null;
	private boolean isPlaying = false;
	private boolean wasPlaying = false;

	private TelephonyManager telephonyManager;
	private PhoneStateListener phoneStateListener;
	private Context context;

	public SingleMusicPlayer(Context context) {
		this.context = context;
	}

	/**
	 * Synchronized so two threads cannot both see null and create two instances; the Context from
	 * the first call is kept, and later contexts are ignored.
	 */
	public static synchronized SingleMusicPlayer getInstance(Context context) {
		if (instance == null) {
			instance = new SingleMusicPlayer(context);
		}
		return instance;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}

	/**
	 * Returns false when setup fails; errors are only logged.
	 */
	public boolean play() {
		try {
			if (this.mp == null) {
				this.mp = new MediaPlayer();
				// Runs only when the MediaPlayer is first created, so one call listener is
				// registered per instance, however often play() runs.
				createPhoneStateListener(context);

			} else {
				// Reset stops the stream and returns the player to its idle state from any state,
				// also after an error, so setDataSource can be called again.
				this.mp.reset();
			}

			this.mp.setDataSource(context, Uri
					.parse("http://http.yourmuze.com/fryslan/mp3-80-s.mp3"));

			this.mp.setAudioStreamType(AudioManager.STREAM_MUSIC);

			this.mp.setOnPreparedListener(this);
			this.mp.setOnCompletionListener(this);
			this.mp.setOnBufferingUpdateListener(this);
			this.mp.setOnErrorListener(this);
			// Playback does not start here; onPrepared starts it once buffering allows, and errors
			// arrive through onError.
			this.mp.prepareAsync(); // This operation returns at once.
			Log.d("skutsje_app", "LoadClip Done");
		} catch (Throwable t) {
			Log.d("skutsje_app", t.toString());
			return false;
		}
		return true;
	}

	protected void createPhoneStateListener(Context context) {
		final SingleMusicPlayer player = this;
		this.phoneStateListener = new PhoneStateListener() {

			@Override
			public void onCallStateChanged(int state, String incomingNumber) {

				Log.d("skutsje_app", "State: " + state);

				if (state == TelephonyManager.CALL_STATE_RINGING) {

					// Only a stream that is playing is paused, so a call during silence does not
					// set wasPlaying, and the stream will not restart afterwards.
					if (player.mp.isPlaying()) {

						player.pause();

						Log.d("skutsje_app", "Incoming call: Pause music");

						player.wasPlaying = true;
					}
				} else if (state == TelephonyManager.CALL_STATE_IDLE) {

					Log.d("skutsje_app", "Not in call: Play music?");

					// Resumes only after a pause caused by a call; resume() then clears
					// wasPlaying, so the next idle state does nothing.
					if (player.wasPlaying) {
						player.resume();
						Log.d("skutsje_app", "Not in call: Resume");
					}
				}

				super.onCallStateChanged(state, incomingNumber);
			}

		};

		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		telephonyManager.listen(phoneStateListener,
				PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		Log.d("skutsje_app", "PlayerService onBufferingUpdate : " + percent
				+ "%");
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		StringBuilder sb = new StringBuilder();
		sb.append("Media Player Error: ");
		switch (what) {
		case MediaPlayer.MEDIA_ERROR_UNKNOWN:
			sb.append("Unknown");
			break;
		case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
			sb.append("Server Died");
			break;
		case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
			sb.append("Not Valid for Progressive Playback");
			break;
		default:
			sb.append(" Non standard (");
			sb.append(what);
			sb.append(")");
		}
		// The numeric code is appended again after the text, so known errors also show their
		// number, e.g. "Server Died (100) 0".
		sb.append(" (" + what + ") ");
		sb.append(extra);

		Log.e("skutsje_app", sb.toString());

		this.updatePlayStatus();
		return true;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		Log.d("skutsje_app", "Stream is prepared");
		// The stream is prepared, so starting it here is the step that makes play() audible.
		mp.start();
		this.updatePlayStatus();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.stop();
		this.updatePlayStatus();

	}

	public void resume() {

		// play() resets and re-prepares the player, which is needed because pause() stopped it and
		// a stopped MediaPlayer cannot simply start again.
		this.play();
		this.wasPlaying = false;
		// Usually records "not playing", because preparation is still under way; onPrepared
		// updates the flag again once the stream starts.
		this.updatePlayStatus();
	}

	public void stop() {

		// Requires play() to have run first, since the MediaPlayer is only created there.
		this.mp.reset();
		this.updatePlayStatus();
	}

	public void pause() {
		// Uses stop rather than MediaPlayer.pause, so the buffered stream is dropped and resume
		// has to prepare it again.
		this.mp.stop();

		Log.d("skutsje_app", "Do: Pause");

		this.updatePlayStatus();
	}

	/**
	 * Returns the cached flag, not a live query, so it can lag behind the player until the next
	 * callback.
	 */
	public boolean isPlaying() {
		return this.isPlaying;
	}

	private void updatePlayStatus() {
		if (this.mp.isPlaying()) {
			this.isPlaying = true;

			Log.d("skutsje_app", "Status: playing");
		} else {
			Log.d("skutsje_app", "Status: not playing");
			this.isPlaying = false;
		}

	}

}
