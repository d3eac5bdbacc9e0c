package com.talrera.common.application;

import com.talrera.common.module.chat.face.FaceConversionUtil;

/*
 * 读表情
 */
class FaceTextLoader implements Runnable {
	/**
	 * Holds the application instance, but run() reads the emoji text through getLocalTalrera()
	 * instead of this field.
	 */
	final TalreraApplication application;

	FaceTextLoader(TalreraApplication application) {
		this.application = application;
	}

	@Override
	public void run() {
		FaceConversionUtil.getInstace().getFileText(
				TalreraApplication.getLocalTalrera());
	}
}
