/*
 * Static helpers that the screens call directly. No helper keeps state between calls. The string,
 * number and version helpers return 0 or an empty string when input is bad, instead of throwing.
 * The file helpers read whole files into memory and write byte arrays into directories they create
 * when needed. The layout helpers replace the size of a LinearLayout child and clear its weight,
 * so the size they set is the one used. Helpers that start an activity from a plain Context add
 * FLAG_ACTIVITY_NEW_TASK, so a Context that is not an activity can start it.
 */
package com.fenbevia.bestreadingforteacher.Common;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenbevia.bestreadingforteacher.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers for strings, numbers, files, the screen, the device and the app's version.
 */
public class Tool {

    //比较两个值（字符串、枚举等），null与null相等
    public static boolean equals(Object a, Object b) {
        // equals is only called on a non-null a, so a null first argument never throws; a null b
        // is passed to a.equals, and standard classes return false for it.
        return a == null ? b == null : a.equals(b);
    }

    //字符串转整数，不是数字时返回0
    public static int String2int(String str) {
        // trim drops spaces around the digits, so " 42 " gives 42. Any exception gives 0: a null
        // str, "4a", or a value past Integer.MAX_VALUE. A real 0 and bad input therefore look the
        // same to the caller.
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static String int2String(int value) {
        return String.valueOf(value);
    }

    //取地址中最后一个"/"之后的文件名
    public static String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public static boolean hasFile(String filePath) {
        // isFile is false when nothing is at the path and also when the path is a directory, so a
        // directory with the same name does not count as a file.
        return new File(filePath).isFile();
    }

    //保存字节到目录下的文件，目录不存在时创建
    public static void SaveFile(byte[] bytes, String dirPath, String fileName) {
        // mkdirs also creates any missing parent directories. Its result is not checked, so a
        // failure to create them shows up later as an IOException when the stream opens.
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            // FileOutputStream replaces an existing file of the same name; it does not append.
            out = new FileOutputStream(new File(dir, fileName));
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file handle even when the write throws. out stays
            // null if the stream could not be opened, which is why it is checked.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static byte[] FileToBytes(String filePath) throws IOException {
        // readStream closes the FileInputStream, so the caller has nothing to release. A missing
        // file throws FileNotFoundException before any reading.
        return readStream(new FileInputStream(filePath));
    }

    //读完输入流的全部字节并关闭它
    public static byte[] readStream(InputStream in) throws IOException {
        // The finally block closes the stream whether reading finishes or throws, so the method
        // owns the stream passed in.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in chunks of up to 4096 bytes. read may fill less than the buffer, so only len
            // bytes of each chunk are copied. With full reads, a 10000-byte stream arrives as
            // 4096, 4096 and 1808 bytes.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The whole content is held in memory, so the available heap limits how large an input
            // can be.
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    //当前安装的版本号
    public static int getAppVersionCode(Context context) {
        try {
            // Looks up this app's own package with flags 0, asking for no extra data. If the
            // lookup throws NameNotFoundException, the method returns 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    //当前安装的版本名
    public static String getAppVersionName(Context context) {
        try {
            // Failure of the same lookup gives an empty string here rather than an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    //是否有可用的网络连接
    public static boolean hasNetwork(Context context) {
        // getActiveNetworkInfo returns null when no network is active, and that is checked before
        // isConnected. A network that is still connecting counts as no network.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    //震动milliseconds毫秒
    public static void vibrate(Context context, long milliseconds) {
        // The duration goes straight to Vibrator.vibrate; Android requires the VIBRATE permission
        // for this call.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    //播放系统提示音，提示开始录音
    public static void play(Context context) {
        // Uses the device's default notification sound. getRingtone returns null when that sound
        // cannot be loaded, and then nothing plays.
        Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    //屏幕宽度（像素）
    public static int getWindow_Width(Activity activity) {
        // getMetrics on the default display reports the area the app can use, which can leave out
        // system bars, so this is not always the full panel width.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    //屏幕高度（像素）
    public static int getWindow_Height(Activity activity) {
        // Follows rotation in the same way as the width, so in landscape this is the shorter side.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        // Multiplies by the screen density and adds 0.5 before the int cast, so positive values
        // round to the nearest pixel. At density 1.5, 10dp gives 15.5 and becomes 15, and 3dp
        // gives 4.5 + 0.5 = 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    //大屏（平板）
    public static boolean isPad(Context context) {
        // The mask keeps only the size bits of screenLayout. The size constants rise from small to
        // normal, large and xlarge, so >= LARGE counts both large and xlarge screens.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    //设置LinearLayout里控件的宽度（像素），宽度给定后不再按权重分配
    public static void setLinearLayoutParamsForWidth(View view, int width) {
        // The cast only works when the parent is a LinearLayout; other parent types throw
        // ClassCastException, and a view with no layout params yet throws NullPointerException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = width;
        params.weight = 0;
        // setLayoutParams is called even though params was changed in place, because that call
        // makes the view lay out again with the new values.
        view.setLayoutParams(params);
    }

    //设置LinearLayout里控件的宽高（像素）
    public static void setLinearLayoutParams(View view, int width, int height) {
        // Uses the same cast rule as setLinearLayoutParamsForWidth. With weight cleared, the
        // dimension along the layout's orientation is no longer stretched.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = width;
        params.height = height;
        params.weight = 0;
        view.setLayoutParams(params);
    }

    /**
     * The supported preview size closest to the surface, compared by aspect ratio first and then
     * by size. In portrait the camera's sizes are landscape, so the surface is turned first.
     */
    public static Camera.Size getCloselyPreSize(boolean isPortrait, int surfaceWidth, int surfaceHeight, List<Camera.Size> preSizeList) {
        // Swapping makes a 1080x1920 portrait surface compare as 1920x1080, the orientation in
        // which the camera lists its sizes.
        int width = isPortrait ? surfaceHeight : surfaceWidth;
        int height = isPortrait ? surfaceWidth : surfaceHeight;
        float ratio = (float) width / height;
        // Starting from the first entry means a non-empty list always gives a result; an empty
        // list throws IndexOutOfBoundsException here.
        Camera.Size best = preSizeList.get(0);
        float bestRatioDiff = Float.MAX_VALUE;
        int bestSizeDiff = Integer.MAX_VALUE;
        for (Camera.Size size : preSizeList) {
            // An exact match returns at once and skips the rest of the list.
            if (size.width == width && size.height == height) {
                return size;
            }
            float ratioDiff = Math.abs((float) size.width / size.height - ratio);
            int sizeDiff = Math.abs(size.width - width) + Math.abs(size.height - height);
            // Aspect ratio decides first. The summed width and height gap only breaks an exact tie
            // in ratio, and on equal gaps the earlier entry stays. For 1920x1080 (ratio 1.778),
            // 1280x720 has ratio gap 0 and size gap 1000, while 1440x1080 has ratio gap 0.444, so
            // 1280x720 wins even though it is further away in size.
            if (ratioDiff < bestRatioDiff || (ratioDiff == bestRatioDiff && sizeDiff < bestSizeDiff)) {
                best = size;
                bestRatioDiff = ratioDiff;
                bestSizeDiff = sizeDiff;
            }
        }
        return best;
    }

    //毫秒转为 "分:秒"，如 65000 为 "01:05"
    public static String formatTime(int milliseconds) {
        // Integer division drops the leftover milliseconds, so 65999 also gives "01:05". Minutes
        // are not carried into hours, so 3725000 gives "62:05".
        int seconds = milliseconds / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    //音频时长（毫秒）转为秒，保留两位小数
    public static String SaveTwoNumber(int milliseconds) {
        // Dividing by 1000f keeps the fraction, and %.2f rounds it, so 1234 gives "1.23" and 1999
        // gives "2.00". The default locale may print a comma instead of a dot.
        return String.format(Locale.getDefault(), "%.2f", milliseconds / 1000f);
    }

    //图形密码 "1-5-12" 拆成格子编号列表；空密码为空列表
    public static List<String> getList(String password) {
        List<String> list = new ArrayList<>();
        if (password == null || password.equals("")) {
            return list;
        }
        // split drops trailing empty parts, so "1-5-" gives [1, 5], but empty parts in the middle
        // stay: "1--5" gives [1, "", 5]. The parts stay strings and are not checked to be digits.
        for (String number : password.split("-")) {
            list.add(number);
        }
        return list;
    }

    //老师评分6到10分对应五个奖章；其他分数时hideNoScore为true隐藏，否则显示空奖章
    public static void setScoreView(Context context, ImageView imageView, int score, boolean hideNoScore) {
        // Scores index this array as score - 6, so 6 maps to image_honour1 and 10 to
        // image_honour5. The order of the array must match that mapping.
        int[] honours = {R.drawable.image_honour1, R.drawable.image_honour2, R.drawable.image_honour3,
                R.drawable.image_honour4, R.drawable.image_honour5};
        if (score >= 6 && score <= 10) {
            // Every branch sets visibility, so a view that an earlier call hid shows again once a
            // score arrives.
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(honours[score - 6]);
        } else if (hideNoScore) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.image_honournull);
        }
    }

    //拨号界面，号码已填好
    public static void call(Context context, String phoneNumber) {
        // No call is placed, so the call-phone permission is not needed. NEW_TASK lets a Context
        // that is not an activity start the dialer.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //复制文字到剪贴板
    public static void Copy(Context context, String text) {
        // Only delegates to putTextIntoClip; the two methods do the same thing.
        putTextIntoClip(context, text);
    }

    public static void putTextIntoClip(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text serves as both the clip's label and its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    //用浏览器打开网址
    public static void openURL(Context context, String url) {
        // If no app can handle the URL, startActivity throws ActivityNotFoundException, which is
        // not caught here.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //让安装程序能读下载到应用目录的安装包
    public static void setPermission(String filePath) {
        // ownerOnly false extends read access to every user, not just the owner. The boolean
        // result is not checked.
        new File(filePath).setReadable(true, false);
    }

    //打开系统安装界面安装apk；系统不接受文件地址时抛出异常
    public static void installNormal(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // This MIME type marks the file as an Android package, so the system routes it to its
        // package installer.
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //下载进度（0到100）
    public static int getProgress(DownloadManager downloadManager, long downloadId) {
        // The query is filtered to a single download id, so only the first row is read.
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        try {
            if (cursor != null && cursor.moveToFirst()) {
                long soFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // The total is -1 until the download's size is known. This check prevents that
                // value and zero from being used as a divisor. 3 MB of 12 MB gives 3*100/12 = 25.
                // Multiplying before dividing, in long arithmetic, keeps whole-percent precision.
                if (total > 0) {
                    return (int) (soFar * 100 / total);
                }
            }
            return 0;
        } finally {
            // The cursor is closed in finally on every return path, including the early return of
            // a percentage.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    //一年中每个月的天数，下标0为一月
    public static int[] getMonthCount(int year) {
        int[] counts = new int[12];
        // GregorianCalendar counts January as month 0, so the array index equals the calendar
        // month. getActualMaximum accounts for leap years, giving 29 at index 1 in a leap year and
        // 28 otherwise.
        for (int month = 0; month < 12; month++) {
            counts[month] = new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        return counts;
    }

    //某天是星期几，星期日为1，星期六为7（日历从星期日排起）
    public static int getWeek(int year, int month, int day) {
        // month is 1-based here, unlike in getMonthCount, so subtracting 1 gives Calendar's
        // 0-based month. GregorianCalendar is lenient by default, so day 32 of month 1 is read as
        // the first of February.
        return new GregorianCalendar(year, month - 1, day).get(Calendar.DAY_OF_WEEK);
    }

    //目录下的图片文件
    public static File getImaForFile(String dirPath, String fileName) {
        // Only builds the path; it does not check that the file exists or holds an image.
        return new File(dirPath, fileName);
    }

    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so that format ignores the quality value of 100. The encoded image is
        // returned whole in memory.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
