package com.talrera.common.module.chat;

import android.view.View;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.utils.android.ToastHelper;

/**
 * Deletes the message named by currentNewsId from the database for the current chat user and, on
 * success, removes it from the screen. The media popup is closed either way.
 */
class DeleteDialogClickListener implements View.OnClickListener {
    final ChatMainActivity activity;

    DeleteDialogClickListener(final ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean delResult = TalreraApplication.getLocalTalrera().getDatabaseUtil().deleteMessage(activity.currentNewsId, activity.chatUser.getId());
        if (delResult) {
            ToastHelper.getInstance().show("删除成功");
            activity.lastMessageTime = -1;
            activity.removeMessage(activity.currentNewsId);
        }
        // Runs even when the delete fails, so the popup never stays open.
        activity.mediaPopupWindow.dismiss();
    }
}
