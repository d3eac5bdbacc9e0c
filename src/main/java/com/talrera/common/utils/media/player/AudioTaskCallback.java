/*
 * Forwards each ALMusicPlayer event to the owning task's optional listener after updating the
 * owner's paused flag. The flag becomes true only on pause, and false on play, stop and error.
 * Progress seconds pass through unchanged, and nothing is forwarded when the listener is null.
 */
package com.talrera.common.utils.media.player;

class AudioTaskCallback implements MusicPlayerCallback {
	final AudioPlayTask owner;

	AudioTaskCallback(AudioPlayTask owner) {
		this.owner = owner;
	}

	@Override
	public void onMusicStop() {
		this.owner.paused = false;
		if (owner.listener != null) {
			this.owner.listener.onMusicStop();
		}
	}

	@Override
	public void onMusicProgressChanged(int seconds) {
		if (owner.listener != null) {
			this.owner.listener.onMusicProgressChanged(seconds);
		}
	}

	@Override
	public void onMusicPlay() {
		this.owner.paused = false;
		if (owner.listener != null) {
			this.owner.listener.onMusicPlay();
		}
		
	}

	@Override
	public void onMusicPause() {
		this.owner.paused = true;
		if (owner.listener != null) {
			this.owner.listener.onMusicPause();
		}
	}

	@Override
	public void onMusicError() {
		this.owner.paused = false;
		if (owner.listener != null) {
			this.owner.listener.onMusicError();
		}
		
	}
}
