/*
 * Handles the reply to removing a user from the blacklist. On success it removes the entry at
 * blackIndex from the activity's blackList, hides loading, shows a toast, writes the list to user
 * settings, and posts a VcardEventData on the default EventBus. On failure it shows a toast and
 * hides loading.
 */
package com.talrera.common.module.userinfo;

import de.greenrobot.event.EventBus;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.module.setting.UserConfigManeger;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

class DelBlacklistCallback implements ResultCallback<Integer> {

    final VcardActivity activity;

    DelBlacklistCallback(VcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Integer result) {
        // The local list changes before it is written to settings, so settings receive the list
        // without this entry.
        activity.blackList.remove(activity.blackIndex);
        activity.hideContent();
        activity.showToast(R.string.del_blanck_ok);
        // 更新到设置
        Singletons.getInstance(UserConfigManeger.class)
                .motifyBlackList(activity.blackList);
        // 发送删除黑名单广播通知
        VcardEventData data = new VcardEventData();
        // Subscribers tell this event apart by index 6, the delete-blacklist broadcast.
        data.setIndex(6);
        // The event is posted last, so subscribers act only after the list and settings are
        // already updated.
        EventBus.getDefault().post(data);
    }

    @Override
    public void onError(XMPPError error) {
        activity.showToast(R.string.del_blanck_fail);
        activity.hideContent();
    }
}
