/*
 * Applies a saved vcard edit to VcardActivity. When the camera flag is set, the new avatar is
 * shown; otherwise the result's photos are rebuilt as thumbnails and shown. Either way the global
 * vcard is replaced and a VcardEventData is posted.
 */
package com.talrera.common.module.userinfo;

import android.view.View;

import de.greenrobot.event.EventBus;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.module.userinfo.bean.EditVcard;
import com.talrera.common.module.userinfo.bean.Photo;
import com.talrera.common.xmpp.packet.XMPPError;

import java.util.ArrayList;

class VcardSaveCallback implements ResultCallback<EditVcard> {
	final VcardActivity activity;
	VcardSaveCallback(VcardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(EditVcard result) {
		VcardEventData vcardEventData = new VcardEventData();
		// The flag is cleared first, so the next save takes the photo branch unless the flag is
		// set again.
		if(activity.avatarFromCamera){
			activity.avatarFromCamera = false;
			activity.showAvatar(result.getAvatar());
			vcardEventData.setAvatar(result.getAvatar());
			activity.vcard.setAvatar(result.getAvatar());
		}else{
			activity.cameraLayout.setVisibility(View.GONE);
			ArrayList<ImgThumbBean> photoList = new ArrayList<ImgThumbBean>();
			// A null result shows an empty grid and stores null; an empty photo list shows an
			// empty grid and stores the empty list.
			if(result != null && result.getPhotos() != null && !result.getPhotos().isEmpty()){
				for(Photo p : result.getPhotos()){
					ImgThumbBean ib = new ImgThumbBean();
					ib.setImgThumb(p.getSmall_pic());
					ib.setImgUrl(p.getLarge_pic());
					photoList.add(ib);
				}
			}
			activity.showPhotos(photoList, true, false);
			activity.vcard.setPhotos(result != null ? result.getPhotos() : null);
			// This branch sets index 1, while the avatar branch sets the avatar instead.
			vcardEventData.setIndex(1);
		}
		
		TalreraApplication.instances.setVcard(activity.vcard);
		EventBus.getDefault().post(vcardEventData);
	}

	@Override
	public void onError(XMPPError error) {
	}
}
