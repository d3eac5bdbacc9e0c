/*
 * Looks up the vibrator and audio manager system services from the given context once, at
 * construction, and keeps them with the context in fields.
 */
package com.talrera.common.utils.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

public class MediaFeedback {
	private MediaPlayer mediaPlayer = null;
	private Vibrator vibrator;
	private int state = 0;
	private Context context;
	private AudioManager audioManager = null;

	public MediaFeedback(Context context) {
		this.context = context;
		vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
	}
	
}
