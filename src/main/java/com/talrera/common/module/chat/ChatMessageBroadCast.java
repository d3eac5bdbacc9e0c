/*
 * Hands chat events to the rest of the app as broadcasts sent through the application object, each
 * with its own action string. Most events carry one serialized ChatMessage under a fixed extra
 * key. addMessage instead stores a whole list in the static map and broadcasts only a signal, so
 * receivers read the list from the map.
 */
package com.talrera.common.module.chat;

import android.content.Intent;
import android.os.Bundle;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.server.ChatMessage;

import java.util.ArrayList;
import java.util.HashMap;

public class ChatMessageBroadCast {

    public static boolean isUdapteUiData = false;
    /**
     * Static, so every instance shares it; keyed by chat jid, with one list per conversation.
     */
    public static HashMap<String, ArrayList<ChatMessage>> map = new HashMap<String, ArrayList<ChatMessage>>();


    public void addMessage(ArrayList<ChatMessage> list, String jid) {
        ArrayList<ChatMessage> data = map.get(jid);
        if (data == null) data = new ArrayList<ChatMessage>();
        // When the caller passes the very list already stored, copying is skipped, since clearing
        // it first would empty both.
        if (data != list) {
            data.clear();
            data.addAll(list);
        }
        map.put(jid, data);
        // This broadcast has no extras; a receiver looks the data up in map.
        Intent intent = new Intent("com.talrera.common.module.chat.showMessage");
        TalreraApplication.getLocalTalrera().sendBroadcast(intent);
    }

    public static void addSingleMessage(ChatMessage message) {
        Intent intent = new Intent("com.talrera.common.module.chat.singleMessage");
        Bundle bundle = new Bundle();
        bundle.putSerializable("message", message);
        intent.putExtras(bundle);
        TalreraApplication.getLocalTalrera().sendBroadcast(intent);
    }

    public static void  addChatMessage() {
        Intent intent = new Intent("com.talrera.common.module.main.fragment.Multiterm");
        TalreraApplication.getLocalTalrera().sendBroadcast(intent);
    }

    /**
     * Receivers must read "messageUp" here; addSingleMessage and addRemindVoiceMessage both use
     * "message" under different actions.
     */
    public static void  addUpdateMessage(ChatMessage message) {
        Intent intent = new Intent("com.talrera.common.module.chat.updateMessage");
        Bundle bundle = new Bundle();
        bundle.putSerializable("messageUp", message);
        intent.putExtras(bundle);
        TalreraApplication.getLocalTalrera().sendBroadcast(intent);
    }

    public static void  addSingleGreadedMessage(ChatMessage message) {
        Intent intent = new Intent("com.talrera.common.module.chat.msgreadedMessage");
        Bundle bundle = new Bundle();
        bundle.putSerializable("messageReaded", message);
        intent.putExtras(bundle);
        TalreraApplication.getLocalTalrera().sendBroadcast(intent);
    }

    public static void addRemindVoiceMessage(ChatMessage message) {
        Intent intent = new Intent("com.talrera.common.module.server.voicereminind");
        Bundle bundle = new Bundle();
        bundle.putSerializable("message", message);
        intent.putExtras(bundle);
        TalreraApplication.getLocalTalrera().sendBroadcast(intent);
    }
}
