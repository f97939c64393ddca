/*
 * Drives the event helper and the Utils helpers the way an app would, printing results instead of
 * asserting them. A Screen subscriber is registered on the event bus and receives one message per
 * post from each of the OK, Error and Cancel families. It is then unregistered before a final post
 * that it no longer receives. The second half feeds sample inputs to the version, hash, time,
 * package, status bar and bitmap helpers and prints what they return.
 */
package org.cocos2dx.javascript.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import org.cocos2dx.javascript.helper.eventbus.EventConstants;
import org.cocos2dx.javascript.helper.eventbus.EventHelper;
import org.cocos2dx.javascript.helper.eventbus.EventMessage;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example caller of the library, as an app uses it. Run it with
 * {@code mvn -q test -Dtest=HelperExample}; {@code mvn test} leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class HelperExample {

    /**
     * Subscriber that prints every field of each EventMessage it gets, so one output line shows
     * which payloads a given post filled and which stayed at their defaults.
     */
    public static class Screen {
        @Subscribe
        public void onEvent(EventMessage message) {
            // The bitmap is printed as its width and height, or as null when the post carried
            // none, so the shareImageToWX line reads 2x2.
            System.out.println("event " + message.getEventType() + " action=" + message.getEventAction()
                    + " message=" + message.getEventMessage() + " int=" + message.getEventIntMessage()
                    + " long=" + message.getEventLongMessage() + " boolean=" + message.isEventBooleanMessage()
                    + " bitmap=" + (message.getBitmap() == null ? null
                            : message.getBitmap().getWidth() + "x" + message.getBitmap().getHeight())
                    + " bundle=" + message.getBundle());
        }
    }

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        Screen screen = new Screen();
        // Registration must come before the posts, because a subscriber receives only events
        // posted while it is registered, as the last post below shows.
        EventHelper.registerEventBus(screen);

        // Four colours fill a 2 by 2 ARGB bitmap row by row, giving a small image with known
        // pixels to post and later convert.
        Bitmap bitmap = Bitmap.createBitmap(new int[] {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE},
                2, 2, Bitmap.Config.ARGB_8888);
        Bundle bundle = new Bundle();
        bundle.putString("level", "3");
        EventHelper.postOK(EventConstants.Main.CoinNum, 250);
        EventHelper.postOK(EventConstants.Main.showToast, "Saved");
        EventHelper.postOK(EventConstants.Main.shareImageToWX, bitmap, 1, "caption");
        EventHelper.postOK(EventConstants.PublicType.Main_Front);
        EventHelper.postError(EventConstants.Main.playVideoError, "no fill");
        EventHelper.postError(EventConstants.Main.levelLog, bundle);
        EventHelper.postCancel(EventConstants.WeChat.wechat_authorization_cancel);
        EventHelper.postCancel(EventConstants.Main.postDataDelay, 1500L);
        EventHelper.postCancel(EventConstants.Main.checkVideo, false);
        // After this the Screen gets nothing more, so the nativeExit post below prints no event
        // line.
        EventHelper.unRegisterEventBus(screen);
        EventHelper.postOK(EventConstants.Main.nativeExit, "after unregister: not delivered");

        // Segments compare as numbers, so 1.10 is newer than 1.9, and a missing trailing segment
        // counts like 0, so 1.2 equals 1.2.0, as UtilsTest asserts.
        System.out.println("compareVersion(1.10, 1.9) = " + Utils.compareVersion("1.10", "1.9"));
        System.out.println("compareVersion(1.2, 1.2.0) = " + Utils.compareVersion("1.2", "1.2.0"));
        System.out.println("getMD5(hello, 16) = " + Utils.getMD5("hello", 16));
        // 1600000000 seconds and 1600000000000 milliseconds name the same instant and formatTime
        // accepts both forms; unlike UtilsTest, no time zone is fixed here, so the printed date
        // follows the machine's default zone.
        System.out.println("formatTime(yyyy-MM-dd HH:mm, 1600000000) = "
                + Utils.formatTime("yyyy-MM-dd HH:mm", 1600000000L));
        System.out.println("formatTime(yyyy-MM-dd, \"1600000000000\") = "
                + Utils.formatTime("yyyy-MM-dd", "1600000000000"));
        // The app's own package counts as installed under Robolectric, so this prints true, while
        // the made-up package prints false.
        System.out.println("isInstallApp(" + context.getPackageName() + ") = "
                + Utils.isInstallApp(context, context.getPackageName()));
        System.out.println("isInstallApp(com.example.absent) = " + Utils.isInstallApp(context, "com.example.absent"));
        System.out.println("getStatusBarHeight = " + Utils.getStatusBarHeight(context));
        // The bitmap wrapped in a drawable comes back as a 2x2 bitmap, which is then PNG-encoded
        // and recycled because the second argument is true.
        Bitmap copy = Utils.drawableToBitmap(new BitmapDrawable(context.getResources(), bitmap));
        System.out.println("drawableToBitmap: " + copy.getWidth() + "x" + copy.getHeight()
                + ", bmpToByteArray: " + Utils.bmpToByteArray(copy, true).length + " PNG bytes");
    }
}
