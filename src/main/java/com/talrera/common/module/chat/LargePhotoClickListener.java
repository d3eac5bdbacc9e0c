/*
 * Opens the full-screen photo viewer for a tapped picture message. It turns every "pic" entry in
 * the activity's messageList into a viewer entry and passes the position of the tapped one.
 * Another user's turn-after-read picture only gets a toast.
 */
package com.talrera.common.module.chat;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.module.server.ChatMessage;
import com.talrera.common.utils.android.ToastHelper;
import com.talrera.reliao.R;

import java.util.ArrayList;

class LargePhotoClickListener implements View.OnClickListener {

    final ChatMainActivity activity;
    private final boolean isMine;

    LargePhotoClickListener(ChatMainActivity activity, boolean isMine) {
        this.activity = activity;
        this.isMine = isMine;
    }

    @Override
    public void onClick(View v) {
        ChatMessage chatMessage = (ChatMessage) v.getTag();
        // The sender's own pictures always open; pictures from others open only when they are not
        // turn-after-read.
        if (!chatMessage.isTurnafterread() || isMine) {
            ArrayList<ImgThumbBean> alThumbs = new ArrayList<>();
            // pos is 1-based and is set to the list size just after the matching thumb is added.
            // For example, if the tapped message is the third picture, pos is 3 and currentID is
            // 2. If no newsid matches, pos stays 1 and the viewer opens at index 0.
            int pos = 1;
            for (int i = 0; i < activity.messageList.size(); i++) {
                if (TextUtils.equals(activity.messageList.get(i).getMsgType(), "pic")) {
                    ImgThumbBean imgThumbBean = new ImgThumbBean();
                    // A thumb may end up with a local path, a remote URL, both, or neither.
                    if (!TextUtils.isEmpty(activity.messageList.get(i).getLocalPicPath())) {
                        imgThumbBean.setAbsolutePath(activity.messageList.get(i).getLocalPicPath());
                    }
                    if (!TextUtils.isEmpty(activity.messageList.get(i).getLargefield())) {
                        imgThumbBean.setImgUrl(activity.messageList.get(i).getLargefield());
                    }
                    alThumbs.add(imgThumbBean);
                    // If several pictures share the tapped newsid, the last one sets pos.
                    if (TextUtils.equals(activity.messageList.get(i).getNewsid(), chatMessage.getNewsid())) {
                        pos = alThumbs.size();
                    }
                }
            }
            Intent intent = new Intent(activity, LargerPhotoActivity.class);
            intent.putExtra("photos", alThumbs);
            intent.putExtra("currentID", pos - 1);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        } else {
            ToastHelper.getInstance().showToast(activity.getString(R.string.Txt_chat_pic_show));
        }
    }

}
