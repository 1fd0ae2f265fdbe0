// Stand-in for RongCloud IMLib's Message (served by no registry): a message to a conversation
// target. With no server, every message is made on this device, so it is one the user sends, and
// every conversation is a private one.
package io.rong.imlib.model;

public class Message {

    public enum MessageDirection {
        SEND, RECEIVE
    }

    private final String targetId;
    private final MessageContent content;

    private Message(String targetId, MessageContent content) {
        this.targetId = targetId;
        this.content = content;
    }

    public static Message obtain(String targetId, Conversation.ConversationType conversationType, MessageContent content) {
        return new Message(targetId, content);
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getContent() {
        return content;
    }

    public MessageDirection getMessageDirection() {
        return MessageDirection.SEND;
    }
}
