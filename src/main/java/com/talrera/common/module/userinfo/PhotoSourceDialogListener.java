/*
 * Routes taps in the photo-source dialog. The camera button calls takePhoto, the album button
 * calls pickPhoto, and cancel only closes the dialog. All three of these buttons dismiss the
 * dialog, while taps on any other view leave it open.
 */
package com.talrera.common.module.userinfo;

import android.view.View;

import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

class PhotoSourceDialogListener implements OnClickListener {

    final VcardEditActivity activity;

    PhotoSourceDialogListener(VcardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.btn_take_photo:
                // 拍照获取
                activity.takePhoto();
                dialog.dismiss();
                break;
            case R.id.btn_get_by_album:
                // 从相册获取
                activity.pickPhoto();
                dialog.dismiss();
                break;
            case R.id.btn_cancel:
                // 取消
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
