// Stand-in for RongCloud IMLib's Conversation (served by no registry): only the conversation type.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE
    }
}
