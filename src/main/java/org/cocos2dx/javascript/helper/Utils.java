/*
 * Static helpers that share no state and work only on their arguments and the given Context or
 * Activity. They check whether a package is installed and launch it, render a Drawable into a
 * Bitmap, and encode a Bitmap as bytes under a size limit. They also read the status bar height,
 * format timestamps, compare dotted version strings and produce a truncated hex MD5 digest.
 * bmpToByteArray is the only caller of the private compressAndGenImage, and the String overload of
 * formatTime parses its text and hands the number to the long overload.
 */
package org.cocos2dx.javascript.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Utils {

    /**
     * Returns true when the package manager knows the name. A null context or empty name gives
     * false, and an unknown name throws NameNotFoundException, which is logged here and also gives
     * false.
     */
    public static boolean isInstallApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_GIDS);
            if (packageInfo != null) {
                return true;
            }
        } catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Scans the whole installed-package list instead of querying one name. Unlike isInstallApp, a
     * null context is not checked and throws.
     */
    public static boolean isAppInstalled(Context context,String packageName){
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * Does nothing for a null activity, an empty name, or a package with no launcher entry,
     * because getLaunchIntentForPackage then returns null.
     */
    public static void openApp(Activity activity, String packageName){
        if (activity == null || TextUtils.isEmpty(packageName)) {
            return;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // setFlags replaces, rather than adds to, any flags the launch intent already carried.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            activity.startActivity(intent);
        }
    }

    /**
     * The drawable must report a positive intrinsic width and height; a drawable without one
     * reports -1, and createBitmap rejects sizes below 1.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();   // 取 drawable 的长宽
        int height= drawable.getIntrinsicHeight();
        // Non-opaque drawables need the alpha channel of ARGB_8888, while opaque ones use RGB_565
        // at two bytes per pixel instead of four.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565;   // 取 drawable 的颜色格式
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);     // 建立对应 bitmap
        Canvas canvas = new Canvas(bitmap);         // 建立对应 bitmap 的画布
        // setBounds changes the drawable itself, so a drawable shared elsewhere keeps this size
        // afterwards.
        drawable.setBounds(0, 0, width, height);                                   // 设置 drawable 的范围
        drawable.draw(canvas);                                              // 把 drawable 内容画到画布中
        return bitmap;
    }

    /**
     * The limit passed on is 120 KB. When needRecycle is true the bitmap is recycled after
     * encoding, so the caller must not draw or encode it again.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        byte[] result = compressAndGenImage(bmp, 120);
        if (needRecycle) {
            try {
                bmp.recycle();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        return result;
    }


    /**
     * 把圖片壓縮到指定大小并生成byte后返回
     */
    private static byte[] compressAndGenImage(Bitmap image, int maxSize) {
        // Sizes are compared in whole kilobytes by integer division, so with maxSize 120 any
        // result under 121 * 1024 = 123904 bytes is accepted.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos); // 质量压缩方法，把压缩后的数据存放到baos中 (100表示不压缩，0表示压缩到最小)
        // PNG ignores quality, so the passes below use JPEG at quality 90, 80, ... 10. At 10 the
        // else branch runs once and ends the loop.
        int options = 100;
        // 循环判断如果压缩后图片是否大于maxSize kb,大于继续压缩
        while (baos.toByteArray().length / 1024 > maxSize) {
            baos.reset();// 重置baos即清空baos
            if (options > 10) {
                options -= 10;// 每次都减少10
                if (options <= 0) {
                    options = 5;
                }
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            } else {
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);
                // For example, if the quality-10 JPEG is 300 KB, maxSize becomes 300 + 1024 =
                // 1324, the loop test 300 > 1324 fails, and the returned bytes exceed the
                // requested limit.
                maxSize = baos.toByteArray().length / 1024 + 1024;//压缩已到下限,则不再继续压缩
            }

        }
        // The bytes are PNG when the first encode already fits and JPEG otherwise, so callers can
        // receive either format.
        final byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Looks up the platform dimension named status_bar_height at run time; getIdentifier gives 0
     * when it is not found, and the method then returns 0.
     */
    public static int getStatusBarHeight(final Context context) {
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }


    /**
     * Formats with the pattern in the default locale and time zone. An invalid pattern throws
     * inside the try and yields an empty string.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatTime(String format, long time) {
        String result = "";
        try {
            // Values below 999999999999 are treated as seconds and scaled to milliseconds, e.g.
            // 1700000000 becomes 1700000000000, while a 13-digit value passes through unchanged.
            if(time < 999999999999L){
                time *= 1000;
            }
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            result = sdf.format(new Date(time));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Text containing any non-digit, such as a minus sign, gives an empty string. isDigitsOnly is
     * true for an empty string, and too many digits overflow a long; in both cases parseLong
     * throws and the catch returns empty. A null time throws before the try.
     */
    public static String formatTime(String format, String time) {
        String result = "";
        if (!TextUtils.isDigitsOnly(time)) {
            return result;
        }
        try {
            // The long overload reads the value as seconds or milliseconds.
            result = formatTime(format, Long.parseLong(time));
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }


    /**
     * Returns 1, 0 or -1 for dot-separated numeric versions. An empty or null side ranks below a
     * non-empty one, and each part must parse as an int, or parseInt throws uncaught, e.g. for
     * 1.2-beta.
     */
    public static int compareVersion(String v1, String v2) {
        if (TextUtils.isEmpty(v1) && TextUtils.isEmpty(v2)) {
            return 0;
        } else if (!TextUtils.isEmpty(v1) && TextUtils.isEmpty(v2)) {
            return 1;
        } else if (TextUtils.isEmpty(v1) && !TextUtils.isEmpty(v2)) {
            return -1;
        }
        if (v1.equals(v2)) {
            return 0;
        }
        String[] version1Array = v1.split("\\.");
        String[] version2Array = v2.split("\\.");
        int index = 0;
        int minLen = Math.min(version1Array.length, version2Array.length);
        long diff = 0;
        // Walks the shared leading parts until two differ, leaving diff as the first nonzero
        // difference, or 0 if all shared parts match.
        while (index < minLen
                && (diff = Integer.parseInt(version1Array[index])
                - Integer.parseInt(version2Array[index])) == 0) {
            index++;
        }
        // With equal shared parts, leftover parts decide only when one is nonzero, so 1.2 equals
        // 1.2.0 but is below 1.2.1.
        if (diff == 0) {
            for (int i = index; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > 0) {
                    return 1;
                }
            }

            for (int i = index; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        }
        return diff > 0 ? 1 : -1;
    }

    /**
     * Returns the first len characters of the lowercase 32-character hex MD5 of text, encoded with
     * the platform default charset. len must be 0 to 32 or substring throws, and a null text
     * throws.
     */
    public static String getMD5 (String text,int len) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        digest.update(text.getBytes());
        byte [] bArray = digest.digest();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bArray.length; i++) {
            // Java bytes are signed, so adding 256 maps -128..-1 to 128..255; e.g. byte -6 becomes
            // 250, written as fa.
            int number = bArray[i];
            if(number < 0) {
                number = number + 256;
            }

            // A leading 0 keeps each byte at exactly two hex digits, e.g. 10 becomes 0a instead of
            // a.
            if(number < 16) {
                sb.append(0);
            }

            sb.append(Integer.toHexString(number));
        }
        return sb.toString().substring(0,len);
    }
}
