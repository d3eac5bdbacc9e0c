/*
 * Opens the screen that matches a tapped conversation row by its chat type. "favoritelike" opens
 * WhoLikeMeActivity, "system" opens SystemNoticeActivity, and "chat" opens ChatMainActivity for
 * that partner. Any other type does nothing.
 */
package com.talrera.common.module.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talrera.common.constant.User;
import com.talrera.common.module.chat.ChatMainActivity;
import com.talrera.common.module.message.SystemNoticeActivity;
import com.talrera.common.module.message.WhoLikeMeActivity;
import com.talrera.common.utils.formater.VoiceUrlUtils;
import com.talrera.common.utils.log.DebugLog;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MessageFragment fragment;

    MessageItemClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is a row before the data, so it is ignored, and every other position is
        // shifted down by one. For example, a tap at position 3 reads messages index 2.
        position--;
        if (position < 0) {
            return;
        }
        DebugLog.debug("Click1");
        // getChatType is compared without a null check, so every row must carry a type.
        if (fragment.messages.get(position).getChatType().equals("favoritelike")) {
            // 点击query to see who likes me

            Intent whoLikeMe = new Intent(fragment.getActivity(), WhoLikeMeActivity.class);
            fragment.startActivity(whoLikeMe);

        } else if (fragment.messages.get(position).getChatType().equals("system")) {
            // 点击query to see 系统日志

            Intent whoLikeMe = new Intent(fragment.getActivity(), SystemNoticeActivity.class);
            fragment.startActivity(whoLikeMe);

        } else if (fragment.messages.get(position).getChatType().equals("chat")) {
            // 点击query to see 聊天日志

            User user = new User();
            // The chat partner is rebuilt from the row. The row id becomes the user id and, after
            // VoiceUrlUtils.normalizeSuffix, the jid. The user is passed as the serializable
            // "user" extra.
            Intent intent = new Intent(fragment.getActivity(), ChatMainActivity.class);
            user.setId(fragment.messages.get(position).getId());
            user.setNick(fragment.messages.get(position).getNick());
            user.setAvatarUrl(fragment.messages.get(position).getAvatarUrl());
            user.setSex(fragment.messages.get(position).getSex());
            user.setJid(VoiceUrlUtils.normalizeSuffix(fragment.messages.get(position).getId()));
            user.setVip(fragment.messages.get(position).isVip());
            Bundle b = new Bundle();
            b.putSerializable("user", user);
            intent.putExtras(b);
            fragment.startActivity(intent);
        }
    }
}
