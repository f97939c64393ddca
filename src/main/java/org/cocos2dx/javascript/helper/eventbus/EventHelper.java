/*
 * Wraps the default greenrobot EventBus instance. The registration helpers check isRegistered
 * first, so repeated register or unregister calls do not reach EventBus twice. Each post method
 * builds an EventMessage from a fixed action code plus the given type and payload, then posts it.
 * postOK, postError and postCancel differ only in the code: OK, Error or Cancel. Each overload
 * picks the EventMessage constructor with matching parameters, so the payload lands in the
 * matching field and the others keep their defaults.
 */
package org.cocos2dx.javascript.helper.eventbus;

import android.graphics.Bitmap;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

public class EventHelper {


    public static void registerEventBus (Object subscriber){
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * An object that was never registered is skipped instead of being passed to unregister.
     */
    public static void unRegisterEventBus(Object subscriber){
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }


    /**
     * post is not sticky, so only subscribers registered at this moment receive the message.
     */
    public static void postOK(String eventType) {
        EventBus.getDefault().post(new EventMessage(EventConstants.Action.OK, eventType));
    }

    /**
     * The boolean lands in eventBooleanMessage, read back with isEventBooleanMessage.
     */
    public static void postOK(String eventType,boolean eventMessage) {
        EventBus.getDefault().post(new EventMessage(EventConstants.Action.OK, eventType,eventMessage));
    }

    public static void postOK(String eventType, String eventMessage) {
        EventBus.getDefault().post(new EventMessage(EventConstants.Action.OK, eventType, eventMessage));
    }

    /**
     * Only the bitmap is set; the int payload stays 0 and the string stays null.
     */
    public static void postOK(String eventType, Bitmap bitmap) {
        EventBus.getDefault().post(new EventMessage(EventConstants.Action.OK, eventType, bitmap));
    }

    public static void postOK(String eventType, Bitmap bitmap, int eventIntMessage) {
        EventBus.getDefault().post(new EventMessage(EventConstants.Action.OK, eventType, bitmap, eventIntMessage));
    }

    public static void postOK(String eventType, Bitmap bitmap, int eventIntMessage, String eventMessage) {
        EventBus.getDefault().post(new EventMessage(EventConstants.Action.OK, eventType, bitmap, eventIntMessage, eventMessage));
    }

    /**
     * An int argument picks this overload, not the long one; pass a long such as 5L to fill
     * eventLongMessage instead.
     */
    public static void postOK(String eventType, int eventIntMessage) {
        EventBus.getDefault().post(new EventMessage(EventConstants.Action.OK, eventType, eventIntMessage));
    }

    public static void postOK(String eventType, long eventLongMessage) {
        EventBus.getDefault().post(new EventMessage(EventConstants.Action.OK, eventType,eventLongMessage));
    }

    public static void postOK(String eventType, Bundle eventBundle) {
        EventBus.getDefault().post(new EventMessage(EventConstants.Action.OK, eventType,eventBundle));
    }




    /**
     * Same payload overloads as postOK, but with the Error code, so a subscriber can tell failure
     * from success by the action field alone.
     */
    public static void postError(String eventType) {
        EventBus.getDefault().post(new EventMessage(EventConstants.Action.Error, eventType));
    }

    public static void postError(String eventType,boolean eventMessage) {
        EventBus.getDefault().post(new EventMessage(EventConstants.Action.Error, eventType,eventMessage));
    }

    public static void postError(String eventType, String eventMessage) {
        EventBus.getDefault().post(new EventMessage(EventConstants.Action.Error, eventType, eventMessage));
    }


    public static void postError(String eventType, int eventIntMessage) {
        EventBus.getDefault().post(new EventMessage(EventConstants.Action.Error, eventType, eventIntMessage));
    }

    public static void postError(String eventType, long eventLongMessage) {
        EventBus.getDefault().post(new EventMessage(EventConstants.Action.Error, eventType,eventLongMessage));
    }

    public static void postError(String eventType, Bundle eventBundle) {
        EventBus.getDefault().post(new EventMessage(EventConstants.Action.Error, eventType,eventBundle));
    }


    /**
     * Builds the same messages as the other post methods, but with the Cancel code.
     */
    public static void postCancel(String eventType) {
        EventBus.getDefault().post(new EventMessage(EventConstants.Action.Cancel, eventType));
    }


    public static void postCancel(String eventType,boolean eventMessage) {
        EventBus.getDefault().post(new EventMessage(EventConstants.Action.Cancel, eventType,eventMessage));
    }

    public static void postCancel(String eventType, String eventMessage) {
        EventBus.getDefault().post(new EventMessage(EventConstants.Action.Cancel, eventType, eventMessage));
    }

    public static void postCancel(String eventType, int eventIntMessage) {
        EventBus.getDefault().post(new EventMessage(EventConstants.Action.Cancel, eventType, eventIntMessage));
    }

    public static void postCancel(String eventType, long eventLongMessage) {
        EventBus.getDefault().post(new EventMessage(EventConstants.Action.Cancel, eventType,eventLongMessage));
    }

    public static void postCancel(String eventType, Bundle eventBundle) {
        EventBus.getDefault().post(new EventMessage(EventConstants.Action.Cancel, eventType,eventBundle));
    }
}
