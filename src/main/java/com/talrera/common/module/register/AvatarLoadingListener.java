/*
 * Connects the image loader's callbacks to the profile-completion screen. Starting a load shows
 * the activity's progress content, and a failed or cancelled load hides it. A completed load
 * writes the bitmap to a new avatar file, shows it in the head image view, and then starts the
 * avatar upload.
 */
package com.talrera.common.module.register;

import android.graphics.Bitmap;
import android.view.View;

import com.talrera.common.utils.img.ImageEffectUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class AvatarLoadingListener implements ImageLoadingListener {

	final CompleteUserDataActivtiy activity;

	AvatarLoadingListener(CompleteUserDataActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		activity.showContent();
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		activity.hideContent();
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The new file is assigned to the activity's avatarFile before the bitmap is written and
		// before uploadAvatar is called, so that field holds the path just written.
		activity.avatarFile = activity.createAvatarFile();
		ImageEffectUtils.savePNG_After(loadedImage, activity.avatarFile.getAbsolutePath());
		activity.headImage.setImageBitmap(loadedImage);
		// 上传头像
		activity.uploadAvatar();
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		activity.hideContent();
	}

}
