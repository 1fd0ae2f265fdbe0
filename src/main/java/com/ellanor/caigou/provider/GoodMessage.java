package com.ellanor.caigou.provider;

import io.rong.imlib.model.MessageContent;

/**
 * A chat message that carries a card: its content is the JSON text of a MyConversationMode,
 * which GoodMessageProvider renders.
 */
public class GoodMessage extends MessageContent {

    private String content;

    public GoodMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
