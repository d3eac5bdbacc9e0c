/*
 * Shows the crash-message toast on its own thread, which runs a message loop.
 */
package com.talrera.common.utils.log;

import android.os.Looper;
import android.widget.Toast;

import com.talrera.reliao.R;

class CrashToastThread extends Thread {
	
	final CrashHandler handler;

	CrashToastThread(CrashHandler crashHandler) {
		this.handler = crashHandler;
	}


	public void run() {
		// Toast needs a Looper on this thread; loop() then keeps the thread running so the toast
		// can show.
		Looper.prepare();
		Toast.makeText(handler.context, handler.context.getString(R.string.TxtApplicationCrash),
				Toast.LENGTH_LONG).show();
		Looper.loop();
	}
}
