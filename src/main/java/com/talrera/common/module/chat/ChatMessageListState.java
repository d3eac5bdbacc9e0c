/*
 * Holds one chat list's messages together with a flag saying whether they have been loaded yet.
 */
package com.talrera.common.module.chat;

import com.talrera.common.module.server.ChatMessage;

import java.util.ArrayList;

public class ChatMessageListState {
    boolean loaded = false;
    /**
     * Starts empty, not null; getMessages hands out this same list, and setMessages swaps the
     * reference without copying it.
     */
    private ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public ArrayList<ChatMessage> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<ChatMessage> messages) {
        this.messages = messages;
    }
}
