/*
 * When a non-looping raw-resource clip ends, releases the MediaPlayer and then reports
 * onMusicStop. While looping it leaves playback running and reports nothing.
 */
package com.talrera.common.utils.media.player;

import android.media.MediaPlayer;

class ResourceCompletionListener implements MediaPlayer.OnCompletionListener {
	final ALMusicPlayer player;

	ResourceCompletionListener(ALMusicPlayer player) {
		this.player = player;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {

		if (!this.player.looping) {
			this.player.releasePlayer();
			if (this.player.callback != null) {
				this.player.callback.onMusicStop();
			}
		}
	}
}
