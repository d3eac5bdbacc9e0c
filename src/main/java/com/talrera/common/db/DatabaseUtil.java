package com.talrera.common.db;

import com.talrera.common.constant.MessageDatabase;
import com.talrera.common.module.chat.ChatMessageListState;
import com.talrera.common.module.server.ChatMessage;

import java.util.ArrayList;

/**
 * 当前用户的聊天数据库：每个联系人的消息记录，会话列表（含未读数）和系统消息。
 * Records are the messages of one contact; a conversation is that contact's row in the message
 * list, with the last message and the unread count.
 */
public class DatabaseUtil {

    private final MessageDatabase database;

    /**
     * Opens (or creates) the database file of the given user id.
     */
    public DatabaseUtil(String userId) {
        database = new MessageDatabase(userId);
    }

    public void close() {
        database.closeDatabase();
    }

    /**
     * 保存一条消息记录
     */
    public boolean saveChatMessage(ChatMessage message) {
        return database.saveChatRecord(message);
    }

    /**
     * 保存一条消息记录（礼物消息）
     */
    public boolean saveMessage(ChatMessage message) {
        return database.saveChatRecord(message);
    }

    /**
     * 删除一条消息记录
     */
    public boolean deleteMessage(String newsid, String uid) {
        return database.deleteChatRecord(newsid, uid);
    }

    /**
     * 分页读取与uid的消息记录，page从1开始
     */
    public ChatMessageListState queryMessages(String uid, int page) {
        return database.getChatRecords(uid, page);
    }

    /**
     * 是否已有与uid的会话
     */
    public boolean hasChatRecord(String uid) {
        return database.hasChatMessage(uid);
    }

    /**
     * 新增会话
     */
    public boolean insertChatRecord(ChatMessage message) {
        return database.saveChatMessage(message);
    }

    /**
     * 更新会话的最后消息和未读数
     */
    public boolean updateChatRecord(ChatMessage message) {
        return database.updateChatMessage(message);
    }

    /**
     * 已有会话则更新，否则新增
     */
    public boolean updateConversation(ChatMessage message) {
        if (message == null) {
            return false;
        }
        if (hasChatRecord(message.getId())) {
            return updateChatRecord(message);
        }
        return insertChatRecord(message);
    }

    /**
     * 删除会话
     */
    public boolean deleteChatMessage(String uid) {
        return database.deleteChatMessage(uid);
    }

    /**
     * 会话列表，page从1开始，每页20条；0为全部
     */
    public ArrayList<ChatMessage> queryMessageList(int page) {
        return database.getChatMessages(page);
    }

    /**
     * 清除会话的未读数
     */
    public boolean clearUnreadCount(String uid) {
        return database.clearMsgCount(uid);
    }

    /**
     * Called when a message of the open chat arrives: the user reads it on screen, so the
     * conversation's unread count is cleared. The stored records stay.
     */
    public boolean deleteChatHistory(String uid) {
        return database.clearMsgCount(uid);
    }

    /**
     * 进入系统消息、谁喜欢我页面时清除该会话（如"sys001"）的未读数
     */
    public boolean clearMessages(String uid) {
        return database.clearMsgCount(uid);
    }

    /**
     * 保存一条系统消息
     */
    public boolean saveSystemMessage(ChatMessage message) {
        return database.saveSystemMessage(message);
    }

    /**
     * 系统消息，page从1开始，每页10条
     */
    public ArrayList<ChatMessage> loadSystemNotices(int page) {
        return database.getSystemMessages(page);
    }
}
