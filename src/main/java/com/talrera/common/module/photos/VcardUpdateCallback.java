/*
 * Applies a successful vcard edit to the app-wide vcard. It reloads the cached vcard, copies the
 * edited public photos when photosType is 0 or the private photos when it is 1, stores the vcard
 * back and posts a VcardEventData with index 1. Errors are ignored.
 */
package com.talrera.common.module.photos;

import de.greenrobot.event.EventBus;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.module.userinfo.bean.EditVcard;
import com.talrera.common.xmpp.packet.XMPPError;

class VcardUpdateCallback implements ResultCallback<EditVcard> {
    final VcardUploadTask uploadTask;

    VcardUpdateCallback(final VcardUploadTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public void onSuccess(EditVcard result) {
        // The activity is reached through the upload task, which holds the MinePhotoActivity whose
        // editVcard was sent.
        uploadTask.activity.vcard = TalreraApplication.instances.getVcard();
        if (uploadTask.activity.photosType == 0) {
            uploadTask.activity.vcard.setPhotos(uploadTask.activity.editVcard.getPhotos());
        }
        if (uploadTask.activity.photosType == 1) {
            uploadTask.activity.vcard.setPrivatephotos(uploadTask.activity.editVcard.getPrivatephotos());
        }
        TalreraApplication.instances.setVcard(uploadTask.activity.vcard);
        VcardEventData photoEvent = new VcardEventData();
        photoEvent.setIndex(1);
        EventBus.getDefault().post(photoEvent);
    }

    @Override
    public void onError(XMPPError error) {
    }
}
