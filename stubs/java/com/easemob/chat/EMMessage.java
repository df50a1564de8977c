// Stands in for the Easemob Kefu chat SDK (com.easemob): plain stand-in (the chat service is not rebuilt).
package com.easemob.chat;

/** A text message; direct SEND for messages of the user logged in, RECEIVE for the others. */
public class EMMessage {
    public enum Direct { SEND, RECEIVE }

    public Direct direct;
    private final String from;
    private final String to;
    private final String text;

    public EMMessage(Direct direct, String from, String to, String text) {
        this.direct = direct;
        this.from = from;
        this.to = to;
        this.text = text;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getText() {
        return text;
    }
}
