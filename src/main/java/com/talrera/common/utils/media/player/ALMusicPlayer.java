/*
 * Wraps one Android MediaPlayer around a single audio source: a file path, a Uri or a raw resource
 * id. The constructor picks the source and records it in sourceType, so the player can be rebuilt
 * after it is released. Each build overload creates the MediaPlayer and attaches completion and
 * error listeners for that source type; these release the player and report stop or error through
 * the MusicPlayerCallback. While playing, a ProgressTicker posted on the handler reports
 * elapsedSeconds once a second. Once released, mediaPlayer is null and the next play rebuilds it
 * from the stored source.
 */
package com.talrera.common.utils.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import com.talrera.common.application.TalreraApplication;

public class ALMusicPlayer {
	/**
	 * Decides which stored field and which build overload a rebuild uses, and what getMusicPath
	 * returns.
	 */
	private enum MusicSourceType {
		AL_MUSIC_TYPE_STRING_PATH, AL_MUSIC_TYPE_URI, AL_MUSIC_TYPE_RAW_SOURCE
	}

	/**
	 * Null after releasePlayer. Package-visible so the listeners and ProgressTicker can read it.
	 */
	MediaPlayer mediaPlayer;
	private String path;
	private Uri uri;
	private int resId;
	MusicPlayerCallback callback;
	/**
	 * Copied into every new MediaPlayer by build. While set, the completion listeners do not
	 * release the player.
	 */
	boolean looping;
	private final int updateInterval = 1000;
	/**
	 * Cleared by PreparedListener. While true, play, pause, resume and isPlaying treat the player
	 * as not ready.
	 */
	public boolean isPreparing = false;
	/**
	 * The value each tick reports. startPlayback sets it to 1, or to the duration when counting
	 * down, and ProgressTicker then steps it by one.
	 */
	int elapsedSeconds = 0;
	boolean countDown = false;
	private Context context;
	/**
	 * Created in each constructor with the no-argument Handler, so ticks run on the constructing
	 * thread's Looper.
	 */
	Handler handler;
	/**
	 * One shared instance, so handler.removeCallbacks can cancel exactly the pending tick.
	 */
	private Runnable progressTicker= new ProgressTicker(this);

	private MusicSourceType sourceType = MusicSourceType.AL_MUSIC_TYPE_RAW_SOURCE;

	/**
	 * Plays music from a file path.
	 */
	public ALMusicPlayer(Context context, String musicPath,   MusicPlayerCallback callback) {
		this.sourceType = MusicSourceType.AL_MUSIC_TYPE_STRING_PATH;
		this.callback = callback;
		this.context = context;
		this.path = musicPath;
		handler = new Handler();
		// Path sources are prepared synchronously here. A bad path is reported through
		// callback.onMusicError before the constructor returns.
		build(context, musicPath, this.callback);
	}

	/**
	 * Plays music from a uri.
	 */
	public ALMusicPlayer(Context context,Uri musicUri,  MusicPlayerCallback callback) {
		this.sourceType = MusicSourceType.AL_MUSIC_TYPE_URI;
		this.callback = callback;
		this.context = context;
		handler = new Handler();
		this.uri = musicUri;
		build(context, this.uri, this.callback);
	}

	/**
	 * Plays music from a raw resource.
	 */
	public ALMusicPlayer(Context context,int musicId,   MusicPlayerCallback callback) {
		this.sourceType = MusicSourceType.AL_MUSIC_TYPE_RAW_SOURCE;
		this.callback = callback;
		this.context = context;
		this.resId = musicId;
		handler = new Handler();
		
		build(context, this.resId, this.callback);
	}

	public void setCountDownRequest(boolean countDown) {
		this.countDown = countDown;
	}
	
	public void setCallback(MusicPlayerCallback cb) {
		this.callback = cb;
	}
	/**
	 * MediaPlayer.create returns an already prepared player, or null on failure. On null,
	 * mediaPlayer stays null and no callback fires.
	 */
	public MediaPlayer build(Context context, Uri uri, MusicPlayerCallback cb) {
		this.mediaPlayer = MediaPlayer.create(context, uri);
		if (this.mediaPlayer != null) {
			try {
				this.mediaPlayer.setLooping(looping);
				this.mediaPlayer.setOnCompletionListener(new UriCompletionListener(this));
				this.mediaPlayer.setOnErrorListener(new UriErrorListener(this));

			} catch (Exception e) {
				e.printStackTrace();
				// Reports to the callback field, not to the cb argument.
				if (callback != null) {
					callback.onMusicError();
				}
			}
		}
		return null;

	}

	public MediaPlayer build(Context context, int resId, MusicPlayerCallback cb) {
		this.mediaPlayer = MediaPlayer.create(context, resId);
		if (this.mediaPlayer != null) {
			try {
				this.mediaPlayer.setLooping(looping);
				this.mediaPlayer.setOnCompletionListener(new ResourceCompletionListener(this));
				this.mediaPlayer.setOnErrorListener(new ResourceErrorListener(this));

			} catch (Exception e) {
				e.printStackTrace();
				if (callback != null) {
					callback.onMusicError();
				}
			}
		}
		return null;

	}

	/**
	 * setDataSource is followed by a blocking prepare(). If either throws, mediaPlayer stays set
	 * to the new instance and onMusicError is reported.
	 */
	public MediaPlayer build(Context context, String musicPath, MusicPlayerCallback cb) {
		this.mediaPlayer = new MediaPlayer();
		try {
			this.mediaPlayer.setDataSource(musicPath);

			this.mediaPlayer.setLooping(looping);
			this.mediaPlayer.setOnPreparedListener(new PreparedListener(this));
			this.mediaPlayer.setOnCompletionListener(new PathCompletionListener(this));
			this.mediaPlayer.setOnErrorListener(new PathErrorListener(this));
			
			this.mediaPlayer.prepare();
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.onMusicError();
			}
		}

		return null;
	}

	

	public void play() {
		startPlayback();
	}
	
	public void play(boolean disableSound) {
		startPlaybackSilently(disableSound);
	}
	public void resume(){
		resumePlayback();
	}

	/**
	 * Returns false when there is no player or it is preparing, without asking MediaPlayer.
	 */
	public boolean isPlaying() {
		boolean ret = false;
		if (mediaPlayer != null && !isPreparing) {
			ret = mediaPlayer.isPlaying();
		}
		return ret;
	}

	public void stop() {
		releasePlayer();
		if (callback != null) {
			callback.onMusicStop();
		}
	}
	public void stopNoCallback(){
		releasePlayer();
	}

	public void pause() {
		this.pausePlayback();
	}

	public int getMusicDuration() {
		int dur = 0;
		if (mediaPlayer != null) {
			// getDuration is in milliseconds and is divided as an int before rounding, so 4900 ms
			// gives 4.
			dur = Math.round(mediaPlayer.getDuration() / 1000);
		}

		return dur;
	}

	public int getCurrentPosition() {
		int pos = 0;
		if (mediaPlayer != null) {
			// Milliseconds as reported by MediaPlayer. Returns 0 once released.
			pos = Math.round(mediaPlayer.getCurrentPosition());
		}
		return pos;
	}

	/**
	 * Returns the stored path for path sources, the Uri's path component for Uri sources, and null
	 * for raw resources.
	 */
	public String getMusicPath() {
		String path = null;
		switch (this.sourceType) {
		case AL_MUSIC_TYPE_STRING_PATH:
			path = this.path;
			break;
		case AL_MUSIC_TYPE_URI:
			path = this.uri.getPath();
			break;
		default:
			path = null;
			break;
		}

		return path;
	}

	/**
	 * The stored flag also applies to players built later.
	 */
	public void setLooping(boolean loop) {
		this.looping = loop;
		if (this.mediaPlayer != null) {
			this.mediaPlayer.setLooping(this.looping);
		}
	}

	/**
	 * Reads the live player, so this is false after release even when the looping flag is set.
	 */
	public boolean isLooping() {
		boolean loop = false;
		if (this.mediaPlayer != null) {
			loop = this.mediaPlayer.isLooping();
		}

		return loop;
	}

	/**
	 * stop() throws IllegalStateException in states where stopping is not allowed. That exception
	 * is swallowed so the finally block still cancels the ticker, releases the player and turns
	 * the application speaker off.
	 */
	final void releasePlayer() {
		if (mediaPlayer != null) {
			try {
				mediaPlayer.stop();
			} catch (IllegalStateException e) {
			} finally {
				handler.removeCallbacks(progressTicker);
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
				TalreraApplication.getLocalTalrera().getAudioPlayer().disableSpeaker();
			}
		}
	}

	/**
	 * Does nothing while already playing. A released player is rebuilt from sourceType first.
	 */
	private void startPlayback() {
		if (!isPlaying()) {
			if (mediaPlayer == null) {
				switch (this.sourceType) {
				case AL_MUSIC_TYPE_STRING_PATH:
					build(context, path, callback);
					break;
				case AL_MUSIC_TYPE_URI:
					build(context, uri, callback);
					break;
				case AL_MUSIC_TYPE_RAW_SOURCE:
					build(context, resId, callback);
					break;
				default:
				}
			}
			if (mediaPlayer != null &&!isPreparing) {
				TalreraApplication.getLocalTalrera().getAudioPlayer().enableSpeaker();
				mediaPlayer.start();
				if (callback != null) {
					callback.onMusicPlay();
				}
				// When counting up, the first report is 1. When counting down, a 30-second clip
				// reports 30, 29 and so on.
				elapsedSeconds = 1;
				if(countDown){
					elapsedSeconds = getMusicDuration();
				}
				handler.removeCallbacks(progressTicker); // make sure we don't
															// have multiple
															// calls pending
				handler.post(progressTicker);
			}
		}
	}

	/**
	 * Unlike startPlayback, this skips the isPlaying check, the onMusicPlay callback and the
	 * ticker. The volume is 0 when disableSound is set and 1 otherwise, and the speaker is enabled
	 * only when sound is on.
	 */
	private void startPlaybackSilently(boolean disableSound) {
		if (mediaPlayer == null) {
			switch (this.sourceType) {
			case AL_MUSIC_TYPE_STRING_PATH:
				build(context, path, callback);
				break;
			case AL_MUSIC_TYPE_URI:
				build(context, uri, callback);
				break;
			case AL_MUSIC_TYPE_RAW_SOURCE:
				build(context, resId, callback);
				break;
			default:
			}
		}
		if (mediaPlayer != null &&!isPreparing) {
			if (!disableSound) {
				TalreraApplication.getLocalTalrera().getAudioPlayer().enableSpeaker();
			}
			float volume = disableSound ? 0f : 1f;
			mediaPlayer.setVolume(volume, volume);
			mediaPlayer.start();
		}
	}
	/**
	 * Acts only while actually playing. Removing the ticker freezes elapsedSeconds so that resume
	 * continues the count.
	 */
	private void pausePlayback() {
		if ((mediaPlayer != null) && (!isPreparing)&&mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			handler.removeCallbacks(progressTicker);
			if (callback != null) {
				callback.onMusicPause();
			}
		}
	}
	/**
	 * Neither rebuilds the player nor resets elapsedSeconds. It calls start and onMusicPlay
	 * whenever a player exists and is not preparing.
	 */
	private void resumePlayback() {
		if (mediaPlayer != null && !isPreparing) {
			if(mediaPlayer != null && !isPreparing){
				
				TalreraApplication.getLocalTalrera().getAudioPlayer().enableSpeaker();
				mediaPlayer.start();
				if (callback != null) {
					callback.onMusicPlay();
				}
				handler.removeCallbacks(progressTicker); // make sure we don't
				// have multiple calls
				// pending
				handler.post(progressTicker);
			}
		}
	}
}
