/*
 * Events an ALMusicPlayer reports to its owner. Progress delivers the ticker's second count, which
 * decreases when counting down.
 */
package com.talrera.common.utils.media.player;

public interface MusicPlayerCallback {
	public void onMusicStop();

	public void onMusicProgressChanged(int seconds);

	public void onMusicPlay();

	public void onMusicPause();

	public void onMusicError();
}
