/*
 * On any Uri playback error, releases the player and then reports onMusicError. Returning false
 * leaves the error unhandled, so the completion listener may run as well.
 */
package com.talrera.common.utils.media.player;

import android.media.MediaPlayer;

class UriErrorListener implements MediaPlayer.OnErrorListener {
	final ALMusicPlayer player;

	UriErrorListener(ALMusicPlayer player) {
		this.player = player;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		this.player.releasePlayer();
		if (this.player.callback != null) {
			this.player.callback.onMusicError();
		}
		return false;
	}
}
