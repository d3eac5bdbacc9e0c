/*
 * Lets the user pick one public photo from the activity's vcard. The view click reads the photo
 * list into a field and shows a dialog of numbered entries. The dialog click, handled by this same
 * object, takes the entry at the chosen index from that field, so a view click must come before
 * it. The pick is posted on the default EventBus as a successful EventMessage carrying an
 * ImgThumbBean.
 */
package com.talrera.common.module.userinfo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import de.greenrobot.event.EventBus;
import com.talrera.common.module.event.EventMessage;
import com.talrera.common.module.photos.MinePhotoActivity;
import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.module.userinfo.bean.Photo;
import com.talrera.reliao.R;

import java.util.List;

/**
 * Step two: choose which of one's public photos is to be authenticated. The choice reaches the
 * activity as an EventMessage; with no public photo yet, the page to add some opens.
 */
class StepTwoPhotoClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    final AuthenOnePhotoActivity activity;
    /**
     * Kept between the two clicks, and each view click replaces it with the vcard's current list.
     */
    private List<Photo> photos;

    StepTwoPhotoClickListener(AuthenOnePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        photos = activity.vcard == null ? null : activity.vcard.getPhotos();
        if (photos == null || photos.isEmpty()) {
            activity.openActivity(MinePhotoActivity.class);
            return;
        }
        String[] names = new String[photos.size()];
        for (int i = 0; i < names.length; i++) {
            // Entries are numbered from 1: with three photos the labels format (1, 3), (2, 3) and
            // (3, 3) into picture_open_num.
            names[i] = String.format(activity.getString(R.string.picture_open_num), i + 1, names.length);
        }
        new AlertDialog.Builder(activity).setTitle(R.string.myself_open_photo).setItems(names, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the chosen label, which lines up with photos because the labels
        // were built in list order.
        Photo photo = photos.get(which);
        ImgThumbBean thumb = new ImgThumbBean();
        thumb.setIndex(photo.getIndex());
        thumb.setImgThumb(photo.getSmall_pic());
        thumb.setImgUrl(photo.getLarge_pic());
        EventMessage message = new EventMessage();
        message.setSuccess(true);
        message.setThumbBean(thumb);
        EventBus.getDefault().post(message);
    }
}
