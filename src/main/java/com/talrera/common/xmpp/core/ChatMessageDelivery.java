package com.talrera.common.xmpp.core;

import android.text.TextUtils;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.server.ChatMessage;
import com.talrera.common.xmpp.packet.Message;
import com.talrera.common.xmpp.utils.StringUtils;

/**
 * Runs on the reader thread for each incoming message: turns it into the app's ChatMessage,
 * keeps the time it came (epoch seconds, SharedPreference "messageTime", read by RobotService),
 * stores it in the app's message database (a read receipt is not stored; a system notice goes to
 * the notices and its conversation row), then has the
 * broadcasts sent on the main thread.
 */
class ChatMessageDelivery implements Runnable {

    final XMPPConnection connection;
    private final Message message;

    ChatMessageDelivery(XMPPConnection connection, Message message) {
        this.connection = connection;
        this.message = message;
    }

    @Override
    public void run() {
        ChatMessage chatMessage = toChatMessage(message);
        String chatType = chatMessage.getChatType();
        TalreraApplication application = TalreraApplication.getLocalTalrera();
        try {
            // Offline messages may come before the login broadcast has opened the user's database,
            // and another user's may still be open; it does nothing when the user's is open.
            application.initDatabaseByUserId(StringUtils.parseName(message.getTo()));
            application.getSpManager().saveString(application, "messageTime", String.valueOf(System.currentTimeMillis() / 1000));
            if (TextUtils.equals(chatType, ChatMessage.SYSTEM_MESSAGE)) {
                application.getDatabaseUtil().saveSystemMessage(chatMessage);
                application.getDatabaseUtil().updateConversation(chatMessage);
            } else if (!TextUtils.equals(chatType, ChatMessageBroadcastTask.READ_RECEIPT)) {
                application.getDatabaseUtil().saveChatMessage(chatMessage);
                application.getDatabaseUtil().updateConversation(chatMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        connection.mainHandler.post(new ChatMessageBroadcastTask(chatMessage));
    }

    static ChatMessage toChatMessage(Message message) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setId(StringUtils.parseName(message.getFrom()));
        chatMessage.setJid(message.getFrom());
        chatMessage.setFromId(message.getFrom());
        chatMessage.setToId(message.getTo());
        chatMessage.setNick(text(message.getNick()));
        chatMessage.setAge(text(message.getAge()));
        chatMessage.setSex(text(message.getSex()));
        chatMessage.setAvatarUrl(text(message.getAvatar()));
        chatMessage.setVip(message.isVip());
        chatMessage.setChatType(text(message.getChattype()));
        chatMessage.setType(text(message.getChattype()));
        chatMessage.setMsgType(text(message.getNewstype()));
        chatMessage.setMsgTime(text(message.getTime()));
        chatMessage.setNewsid(text(message.getNewsId()));
        chatMessage.setTurnafterread("true".equals(message.getTurnafterread()));
        chatMessage.setRbSessionid(text(message.getSessionid()));
        if (message.getIndex() != null) {
            chatMessage.setRbIndex(message.getIndex());
        }
        chatMessage.setMsgText(text(message.getBody()));
        chatMessage.setLargefield(text(message.getLargefield()));
        chatMessage.setThumbfield(text(message.getThumbfield()));
        chatMessage.setVoicetime(text(message.getLen()));
        chatMessage.setVoicefield(text(message.getVoicefield()));
        chatMessage.setMagicPic(text(message.getMagicPic()));
        chatMessage.setIssend(1);
        chatMessage.setMsgCount(1);
        if (TextUtils.equals(chatMessage.getChatType(), ChatMessage.SYSTEM_MESSAGE)) {
            // a notice's kind (text, button, text_pic) is its newstype; its text is the body
            chatMessage.setType(chatMessage.getMsgType());
            chatMessage.setText(chatMessage.getMsgText());
            chatMessage.setTitle(text(message.getTitle()));
            chatMessage.setLink(text(message.getLink()));
            chatMessage.setPic(text(message.getPic()));
            chatMessage.setBtntitle(text(message.getBtntitle()));
        }
        return chatMessage;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
