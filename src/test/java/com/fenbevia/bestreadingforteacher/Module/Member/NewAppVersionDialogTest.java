/*
 * Covers the update check behind the My page's version row in three cases. In the first, a newer
 * version appears in a dialog, is downloaded, and is handed to the package installer. In the
 * second, a failed download returns the button to 更新. In the third, an empty "appversions" table
 * leads only to a toast. Download completion is simulated by broadcasting ACTION_DOWNLOAD_COMPLETE
 * with id 0, the same id the test uses to read the enqueued request from Robolectric's shadow
 * DownloadManager.
 */
package com.fenbevia.bestreadingforteacher.Module.Member;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/** The update check from MyFragment's version row, and the download through DownloadManager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewAppVersionDialogTest {
    /**
     * Fresh for each test; the server stops in tearDown.
     */
    private BackendServer server;
    /**
     * The context returned by logIn, used both for the DownloadManager lookup and for sending the
     * completion broadcast.
     */
    private Application app;
    /**
     * Already switched to the My tab by MyPage.open, so each test can click the version row at
     * once.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = BackendServer.start();
        app = Screens.logIn(server);
        main = MyPage.open();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() {
        MyPage.fragment(main).getView().findViewById(R.id.RL_Version).performClick();
        // The version check answers asynchronously, so the test waits until main has started
        // something before taking the dialog.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        NewAppVersionDialog dialog = Screens.next(main, NewAppVersionDialog.class);
        assertEquals("修复已知问题，优化录音点评。", ((TextView) dialog.findViewById(R.id.tv_Detail)).getText().toString());
        Button yes = dialog.findViewById(R.id.btn_Yes);
        yes.performClick();
        // The label changes as soon as the button is clicked, before any download progress.
        assertEquals("正在下载", yes.getText().toString());
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        // The request is read by id 0, the first one enqueued; its URL ends in the server's file
        // name.
        assertTrue(shadowOf(request).getUri().toString().endsWith("/teacher-57.apk"));

        // Id 0 matches the request above; a different id would be a download the dialog did not
        // start.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        await(() -> "安装".contentEquals(yes.getText()));
        // The installer is started from the dialog, not from main.
        Intent install = shadowOf(dialog).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The local file name differs from the URL's last segment, so each is checked on its own.
        assertTrue(install.getData().getPath().endsWith("bestteacher573.4.20210301.apk"));
    }

    @Test
    public void failedDownloadIsOfferedAgain() {
        MyPage.fragment(main).getView().findViewById(R.id.RL_Version).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        NewAppVersionDialog dialog = Screens.next(main, NewAppVersionDialog.class);
        Button yes = dialog.findViewById(R.id.btn_Yes);
        yes.performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The status is set before the broadcast, so the dialog finds the failure when it handles
        // completion.
        shadowOf(shadowOf(downloads).getRequest(0)).setStatus(DownloadManager.STATUS_FAILED);

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        await(() -> "更新".contentEquals(yes.getText()));
        // A failed download must not start the installer.
        assertNull(shadowOf(dialog).getNextStartedActivity());
    }

    @Test
    public void noNewerVersionSaysSo() {
        // With no version rows the server has nothing newer to offer.
        server.rows("appversions").clear();
        MyPage.fragment(main).getView().findViewById(R.id.RL_Version).performClick();
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // Only the toast appears; no dialog is started from main.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
