// Stands in for the Easemob Kefu chat SDK (com.easemob): plain stand-in (the chat service is not rebuilt).
package com.easemob;

/** A chat event: EventNewMessage carries one EMMessage, EventOfflineMessage a List of them. */
public class EMNotifierEvent {
    public enum Event { EventNewMessage, EventOfflineMessage }

    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
