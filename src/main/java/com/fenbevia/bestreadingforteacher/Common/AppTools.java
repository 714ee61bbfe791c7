/*
 * Small helpers for screens: checking whether a book file is already in the book cache directory,
 * opening the system share sheet, and sizing a ListView that sits inside another scrolling list so
 * all its rows show at once. Every method is static and none keeps state between calls.
 */
package com.fenbevia.bestreadingforteacher.Common;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Config.LocalFile;

import java.io.File;

public class AppTools {

    /**
     * 文件名在书本缓存目录里的状态：名字为空是 EMPTY，已下载是 EXIST，否则 NOT_EXIST。
     */
    public static LocalFile fileExists(String filename) {
        // Null and empty names are reported apart from missing files, so a caller can tell a book
        // with no file name from one not yet downloaded.
        if (filename == null || filename.equals("")) {
            return LocalFile.EMPTY;
        }
        // The name is joined to the cache path by plain concatenation, so it lands inside the
        // directory only when getAppbookcache ends with a separator.
        return FileExists(AppPath.getAppbookcache() + filename) ? LocalFile.EXIST : LocalFile.NOT_EXIST;
    }

    //完整路径的文件是否存在
    public static boolean FileExists(String path) {
        // isFile is false for a directory of that name as well as for a missing path.
        return new File(path).isFile();
    }

    /**
     * 用系统的分享面板分享：标题作主题和面板标题，文字为标题、内容和链接；图片地址交给面板作预览。
     */
    public static void share(Context context, String title, String message, String url, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + message + "\n" + url);
        if (imageUrl != null && !imageUrl.equals("")) {
            // The image address rides along only as clip data for the preview; the shared text
            // carries no image.
            intent.setClipData(ClipData.newRawUri(title, Uri.parse(imageUrl)));
        }
        Intent chooser = Intent.createChooser(intent, title);
        // Starting an activity from a context that is not an Activity, such as the application or
        // a service, needs NEW_TASK.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    //列表套在另一个列表里时，按全部子项的高度设置它的高度
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // An UNSPECIFIED spec lets each row report its full natural height instead of one
            // limited by the list.
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: three rows of 40 px with a 2 px divider give 120 + 2 * 2
        // = 124, and an empty adapter gives 0.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }
}
