/*
 * Carries one event through EventBus: an action code, a type string and a payload. The payload is
 * held in whichever fields the chosen constructor fills, and fields it does not set keep Java
 * defaults of null, 0 or false. A receiver must therefore read the field matching the sender's
 * overload; e.g. a message built with the long 5L has getEventIntMessage() 0 and
 * getEventLongMessage() 5. Only bitmap and the boolean have setters, and every other field is
 * fixed after construction.
 */
package org.cocos2dx.javascript.helper.eventbus;

import android.graphics.Bitmap;
import android.os.Bundle;

public class EventMessage {
    /**
     * Holds an EventConstants.Action code when built by EventHelper.
     */
    private int eventAction;
    private String eventType;
    private String eventMessage;
    private int eventIntMessage;
    private long eventLongMessage;
    private boolean eventBooleanMessage;
    /**
     * The reference is stored as given, not copied, so recycling the bitmap elsewhere affects this
     * message too.
     */
    private Bitmap bitmap;
    private Bundle bundle;

    public int getEventAction() {
        return eventAction;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventMessage() {
        return eventMessage;
    }

    public int getEventIntMessage() {
        return eventIntMessage;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Leaves every payload at its default.
     */
    public EventMessage(int eventAction,String eventType) {
        this.eventAction = eventAction;
        this.eventType = eventType;
    }

    public EventMessage(int eventAction,String eventType, String eventMessage) {
        this.eventAction = eventAction;
        this.eventType = eventType;
        this.eventMessage = eventMessage;
    }

    public EventMessage(int eventAction,String eventType, Bitmap bitmap) {
        this.eventAction = eventAction;
        this.eventType = eventType;
        this.bitmap = bitmap;
    }

    public EventMessage(int eventAction,String eventType, Bitmap bitmap, int eventIntMessage) {
        this.eventAction = eventAction;
        this.eventType = eventType;
        this.bitmap = bitmap;
        this.eventIntMessage = eventIntMessage;
    }


    /**
     * The only constructor that fills three payloads: bitmap, int and string.
     */
    public EventMessage(int eventAction,String eventType, Bitmap bitmap, int eventIntMessage, String eventMessage) {
        this.eventAction = eventAction;
        this.eventType = eventType;
        this.bitmap = bitmap;
        this.eventMessage = eventMessage;
        this.eventIntMessage = eventIntMessage;
    }

    public EventMessage(int eventAction,String eventType, Bundle bundle) {
        this.eventAction = eventAction;
        this.eventType = eventType;
        this.bundle = bundle;
    }

    /**
     * Java overload rules send an int argument here; only an explicit long reaches the long
     * constructor.
     */
    public EventMessage(int eventAction,String eventType, int eventIntMessage) {
        this.eventAction = eventAction;
        this.eventType = eventType;
        this.eventIntMessage = eventIntMessage;
    }

    public EventMessage(int eventAction,String eventType,long eventLongMessage) {
        this.eventAction = eventAction;
        this.eventType = eventType;
        this.eventLongMessage = eventLongMessage;
    }

    public EventMessage(int eventAction, String eventType, boolean eventBooleanMessage) {
        this.eventAction = eventAction;
        this.eventType = eventType;
        this.eventBooleanMessage = eventBooleanMessage;
    }

    public long getEventLongMessage() {
        return eventLongMessage;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * EventBus hands the same message object to every subscriber of a post, so a change made here
     * is seen by subscribers that run later.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isEventBooleanMessage() {
        return eventBooleanMessage;
    }

    public void setEventBooleanMessage(boolean eventBooleanMessage) {
        this.eventBooleanMessage = eventBooleanMessage;
    }
}
