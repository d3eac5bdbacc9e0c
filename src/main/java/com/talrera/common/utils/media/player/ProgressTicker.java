/*
 * Each run on ALMusicPlayer's handler reports elapsedSeconds and then steps it by one, down when
 * counting down and up otherwise. A run with no callback or no player skips the report but still
 * reposts, so only removeCallbacks stops it.
 */
package com.talrera.common.utils.media.player;

class ProgressTicker implements Runnable {
	final ALMusicPlayer player;

	ProgressTicker(ALMusicPlayer player) {
		this.player = player;
	}

	@Override
	public void run() {
		if (this.player.callback != null && this.player.mediaPlayer != null) {
			this.player.callback.onMusicProgressChanged(this.player.elapsedSeconds);
			if (this.player.countDown) {
				this.player.elapsedSeconds--;
			} else {
				this.player.elapsedSeconds++;
			}
		}
		// reschedules itself every second until removed from the handler
		this.player.handler.postDelayed(this, 1000L);
	}
}
