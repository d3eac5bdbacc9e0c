/*
 * Handles VcardActivity's action menu: item 0 toggles the blacklist state, removing the user if
 * blacklisted and adding them otherwise. Other positions and taken photos are ignored.
 */
package com.talrera.common.module.userinfo;

import android.view.View;

import com.talrera.common.module.photos.business.PhotoLogic;

import java.io.File;

class VcardPhotoCallback implements PhotoLogic.PhotoActionListener {
	final VcardActivity activity;
	VcardPhotoCallback(VcardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(int position, View view) {
		if(position == 0){
			if(activity.isBlacklisted()){
				activity.removeFromBlacklist();
			}else{
				activity.addToBlacklist();
			}
		}
	}
	
	@Override
	public void onPhotoTaken(File photo) {
	}
}
