/*
 * Checks the Utils helpers under Robolectric against fixed inputs. Before each test the default
 * time zone is set to UTC and a fake package com.example.game is installed in the shadow package
 * manager. tearDown puts the previous zone back so later tests see it unchanged. The install
 * checks rely on that package, the launcher test adds an activity and intent filter to it, and the
 * time tests rely on UTC for their asserted dates.
 */
package org.cocos2dx.javascript.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private static final String GAME = "com.example.game";
    private static final String ABSENT = "com.example.absent";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Default zone saved in setUp and restored in tearDown, because TimeZone.setDefault changes it
     * for the whole JVM.
     */
    private TimeZone zone;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        // Pinning UTC makes the asserted dates independent of where the tests run: 946684800
        // seconds is exactly midnight of 2000-01-01 in UTC and would fall on 1999-12-31 in any
        // zone west of it.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        PackageInfo info = new PackageInfo();
        info.packageName = GAME;
        // Only the package name is set, which is enough for the install checks and for the
        // launcher lookup in the openApp test.
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void isInstallAppTellsInstalledFromAbsentAndRejectsBadArguments() {
        assertTrue(Utils.isInstallApp(context, context.getPackageName()));
        assertTrue(Utils.isInstallApp(context, GAME));
        assertFalse(Utils.isInstallApp(context, ABSENT));
        // A null context or an empty package name must give false rather than throw.
        assertFalse(Utils.isInstallApp(null, GAME));
        assertFalse(Utils.isInstallApp(context, ""));
    }

    @Test
    public void isAppInstalledLooksInTheInstalledPackages() {
        assertTrue(Utils.isAppInstalled(context, GAME));
        assertFalse(Utils.isAppInstalled(context, ABSENT));
    }

    @Test
    public void openAppStartsTheLauncherActivityInItsOwnTask() {
        ComponentName launcher = new ComponentName(GAME, GAME + ".MainActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // An activity with a MAIN and LAUNCHER filter gives the fake package a launch target;
        // without it openApp has nothing to start.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Nothing launches the absent package, so no activity is started and no exception escapes.
        Utils.openApp(activity, ABSENT);
        assertNull(shadowOf(activity).getNextStartedActivity());

        Utils.openApp(activity, GAME);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(launcher, started.getComponent());
        // The flags must be exactly these three, so adding or dropping one breaks the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, started.getFlags());
    }

    @Test
    public void drawableToBitmapCopiesSizeAndPixels() {
        // Six distinct colours in a 3 by 2 bitmap, so swapped width and height or a shifted row
        // would show up in the pixel loop.
        Bitmap source = Bitmap.createBitmap(new int[] {Color.RED, Color.GREEN, Color.BLUE,
                Color.WHITE, Color.BLACK, Color.YELLOW}, 3, 2, Bitmap.Config.ARGB_8888);
        Bitmap bitmap = Utils.drawableToBitmap(new BitmapDrawable(context.getResources(), source));
        assertEquals(3, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < 3; x++) {
                assertEquals(source.getPixel(x, y), bitmap.getPixel(x, y));
            }
        }
    }

    @Test
    public void bmpToByteArrayGivesPngAndRecyclesOnlyWhenAsked() {
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        byte[] png = Utils.bmpToByteArray(bitmap, false);
        // A PNG stream starts with byte 0x89 followed by the letters PNG, which confirms the
        // format before decoding.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        Bitmap decoded = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(4, decoded.getWidth());
        assertEquals(3, decoded.getHeight());
        // With false the caller keeps the bitmap usable; with true it is recycled after encoding.
        assertFalse(bitmap.isRecycled());

        Utils.bmpToByteArray(bitmap, true);
        assertTrue(bitmap.isRecycled());

        // Random opaque pixels from a fixed seed compress poorly, giving a large but repeatable
        // input that must still come back at or under the size limit and decode at its full 300
        // pixel width.
        Bitmap noise = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        java.util.Random random = new java.util.Random(1);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                noise.setPixel(x, y, 0xFF000000 | random.nextInt(0x1000000));
            }
        }
        byte[] shrunk = Utils.bmpToByteArray(noise, false);
        // The limit uses integer division into KB, so any length up to 123903 bytes passes (123903
        // / 1024 is 120) and 123904 fails.
        assertTrue(shrunk.length + " bytes", shrunk.length / 1024 <= 120);
        assertEquals(300, BitmapFactory.decodeByteArray(shrunk, 0, shrunk.length).getWidth());
    }

    @Test
    public void getStatusBarHeightIsThePlatformDimenInPixels() {
        // The expected value is read from the platform's internal status_bar_height dimension and
        // must be positive, so a helper returning 0 cannot pass by coincidence.
        int expected = context.getResources()
                .getDimensionPixelSize(com.android.internal.R.dimen.status_bar_height);
        assertTrue(expected > 0);
        assertEquals(expected, Utils.getStatusBarHeight(context));
    }

    @Test
    public void formatTimeReadsSecondsAndMillisecondsAlike() {
        assertEquals("2020-09-13", Utils.formatTime("yyyy-MM-dd", 1600000000L));
        // The same instant in seconds or milliseconds gives the same date, as a long and as a
        // digit string alike.
        assertEquals("2020-09-13", Utils.formatTime("yyyy-MM-dd", 1600000000000L));
        assertEquals("2020-09-13", Utils.formatTime("yyyy-MM-dd", "1600000000"));
        assertEquals("2020-09-13", Utils.formatTime("yyyy-MM-dd", "1600000000000"));
        assertEquals("2000-01-01", Utils.formatTime("yyyy-MM-dd", 946684800L));
        assertEquals("2000-01-01", Utils.formatTime("yyyy-MM-dd", "946684800"));
    }

    @Test
    public void formatTimeGivesEmptyForBadPatternOrNonDigits() {
        // An invalid pattern letter, a minus sign and non-digit characters each yield an empty
        // string rather than an exception.
        assertEquals("", Utils.formatTime("yyyy-qq", 1600000000L));
        assertEquals("", Utils.formatTime("yyyy-MM-dd", "-5"));
        assertEquals("", Utils.formatTime("yyyy-MM-dd", "12ab"));
    }

    @Test
    public void compareVersionComparesSegmentsAsNumbers() {
        // Segments compare as integers: 10 beats 9 even though "10" sorts before "9" as text, and
        // the result is exactly 1, 0 or -1.
        assertEquals(1, Utils.compareVersion("1.10", "1.9"));
        assertEquals(-1, Utils.compareVersion("1.9", "1.10"));
        // A missing segment counts as zero, so 1.2 equals 1.2.0 but is lower than 1.2.1.
        assertEquals(0, Utils.compareVersion("1.2", "1.2.0"));
        assertEquals(-1, Utils.compareVersion("1.2", "1.2.1"));
        assertEquals(1, Utils.compareVersion("1.2.1", "1.2"));
    }

    @Test
    public void compareVersionSortsEmptyLowest() {
        // Null and empty are treated alike and rank below any real version.
        assertEquals(-1, Utils.compareVersion("", "1.0"));
        assertEquals(1, Utils.compareVersion("1.0", null));
        assertEquals(0, Utils.compareVersion(null, ""));
    }

    @Test
    public void getMD5GivesLowerCaseHexCutToLength() {
        // The first value is the standard MD5 of empty input; the second argument keeps that many
        // leading lowercase hex characters, so 8 gives the first eight characters of the hash of
        // hello.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Utils.getMD5("", 32));
        assertEquals("5d41402a", Utils.getMD5("hello", 8));
    }
}
