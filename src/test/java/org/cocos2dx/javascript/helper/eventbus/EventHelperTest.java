/*
 * Checks that each EventHelper post method delivers one EventMessage carrying its action code,
 * event type and payload. A Receiver is registered before each test and unregistered after it,
 * collecting messages in arrival order. The tests index into that list, relying on delivery
 * happening on the posting thread before the post call returns. assertCommonPayloads checks a
 * batch of six posts and clears the list so the next batch starts at index 0.
 */
package org.cocos2dx.javascript.helper.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Bundle;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventHelperTest {

    public static class Receiver {
        /**
         * Filled in delivery order, which matches posting order here because the subscriber runs
         * on the test thread.
         */
        final List<EventMessage> received = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMessage message) {
            received.add(message);
        }
    }

    private final Receiver receiver = new Receiver();
    private final Bundle bundle = new Bundle();

    @Before
    public void setUp() {
        EventHelper.registerEventBus(receiver);
    }

    @After
    public void tearDown() {
        EventHelper.unRegisterEventBus(receiver);
    }

    @Test
    public void registeringTwiceDeliversOnceAndUnregisteringStopsDelivery() {
        // Registering the same receiver a second time is tolerated and does not duplicate
        // delivery, so one post gives exactly one message.
        EventHelper.registerEventBus(receiver);
        EventHelper.postOK(EventConstants.Main.showToast);
        assertEquals(1, receiver.received.size());

        // Unregistering twice must not throw, and tearDown unregisters yet again after this test.
        EventHelper.unRegisterEventBus(receiver);
        EventHelper.unRegisterEventBus(receiver);
        EventHelper.postOK(EventConstants.Main.showToast);
        assertEquals(1, receiver.received.size());
    }

    @Test
    public void postOkSetsItsCodeAndEveryPayload() {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        EventHelper.postOK("ok");
        EventHelper.postOK("ok", "text");
        EventHelper.postOK("ok", 7);
        EventHelper.postOK("ok", 8L);
        EventHelper.postOK("ok", true);
        EventHelper.postOK("ok", bundle);
        // This also clears the list, so the bitmap posts below are counted from zero.
        assertCommonPayloads(EventConstants.Action.OK, "ok");

        // The bitmap overloads are checked apart from the others: all three carry the same bitmap
        // instance, and only the longer forms add an int and a String.
        EventHelper.postOK("ok", bitmap);
        EventHelper.postOK("ok", bitmap, 9);
        EventHelper.postOK("ok", bitmap, 10, "both");
        assertEquals(3, receiver.received.size());
        for (EventMessage message : receiver.received) {
            assertEquals(EventConstants.Action.OK, message.getEventAction());
            assertSame(bitmap, message.getBitmap());
        }
        assertEquals(9, receiver.received.get(1).getEventIntMessage());
        assertEquals(10, receiver.received.get(2).getEventIntMessage());
        assertEquals("both", receiver.received.get(2).getEventMessage());
    }

    @Test
    public void postErrorSetsItsCodeAndEveryPayload() {
        EventHelper.postError("error");
        EventHelper.postError("error", "text");
        EventHelper.postError("error", 7);
        EventHelper.postError("error", 8L);
        EventHelper.postError("error", true);
        EventHelper.postError("error", bundle);
        assertCommonPayloads(EventConstants.Action.Error, "error");
    }

    @Test
    public void postCancelSetsItsCodeAndEveryPayload() {
        EventHelper.postCancel("cancel");
        EventHelper.postCancel("cancel", "text");
        EventHelper.postCancel("cancel", 7);
        EventHelper.postCancel("cancel", 8L);
        EventHelper.postCancel("cancel", true);
        EventHelper.postCancel("cancel", bundle);
        assertCommonPayloads(EventConstants.Action.Cancel, "cancel");
    }

    /** Checks the six posts of a family, in the order none, String, int, long, boolean, Bundle. */
    private void assertCommonPayloads(int action, String type) {
        List<EventMessage> received = receiver.received;
        assertEquals(6, received.size());
        for (EventMessage message : received) {
            assertEquals(action, message.getEventAction());
            assertEquals(type, message.getEventType());
        }
        assertEquals("text", received.get(1).getEventMessage());
        assertEquals(7, received.get(2).getEventIntMessage());
        assertEquals(8L, received.get(3).getEventLongMessage());
        assertTrue(received.get(4).isEventBooleanMessage());
        // assertSame requires the delivered Bundle to be the posted instance itself, not an equal
        // copy.
        assertSame(bundle, received.get(5).getBundle());
        // Clearing keeps the size check at six when a test calls this for a further batch.
        received.clear();
    }
}
