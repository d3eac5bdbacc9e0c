/*
 * Clears ALMusicPlayer.isPreparing when MediaPlayer reports preparation done, which lets play,
 * pause and resume act. Only the file-path build registers it.
 */
package com.talrera.common.utils.media.player;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
	final ALMusicPlayer player;

	PreparedListener(ALMusicPlayer player) {
		this.player = player;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		this.player.isPreparing = false;
	}
}
