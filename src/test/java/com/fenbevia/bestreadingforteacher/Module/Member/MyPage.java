package com.fenbevia.bestreadingforteacher.Module.Member;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;

import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Test helper: MainActivity as BeginActivity opens it (the start's version check already done),
 * switched to its 我的 tab, and the MyFragment that tab shows; the cropper run on a picked picture.
 */
final class MyPage {
    private MyPage() {
    }

    static MainActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("hasGetNewAppVersion", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.findViewById(R.id.tv_TabMy).performClick();
        // Commits the tab switch at once, so fragment() finds MyFragment right after open().
        main.getSupportFragmentManager().executePendingTransactions();
        return main;
    }

    /**
     * Runs the cropper that host started last: a 300x200 picture is picked and cropped with 确定,
     * and the cropper's answer goes back to host.
     */
    static void cropPicked(Activity host) throws IOException {
        // The cropper starts a picker of its own; the picked file is handed to it through
        // receiveResult.
        CropImageActivity crop = Screens.next(host, CropImageActivity.class);
        File picked = new File(host.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 300x200 PNG; the quality of 100 is ignored for PNG, which is lossless.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(crop).receiveResult(shadowOf(crop).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The cropper's button has no id to look it up by, so it is reached by position: the
        // second child of the screen's second child.
        ViewGroup screen = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) screen.getChildAt(1)).getChildAt(1).performClick(); // 确定
        // The host started the cropper for a result, so the cropper's code and intent go back to
        // the host.
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent,
                shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    static MyFragment fragment(MainActivity main) {
        // The cast succeeds only after the 我的 tab was opened, as open() does.
        return (MyFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_Content);
    }
}
