package com.ellanor.caigou.provider;

/**
 * The envelope a GoodMessage carries as JSON: type 0 is a goods enquiry, whose content is the
 * good's own JSON.
 */
public class MyConversationMode {

    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
