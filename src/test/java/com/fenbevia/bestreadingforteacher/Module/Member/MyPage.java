package com.fenbevia.bestreadingforteacher.Module.Member;

import android.content.Intent;

import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: MainActivity as BeginActivity opens it (the start's version check already done),
 * switched to its 我的 tab, and the MyFragment that tab shows.
 */
final class MyPage {
    private MyPage() {
    }

    static ActivityController<MainActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("hasGetNewAppVersion", true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main.get().findViewById(R.id.tv_TabMy).performClick();
        main.get().getSupportFragmentManager().executePendingTransactions();
        return main;
    }

    static MyFragment fragment(MainActivity main) {
        return (MyFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_Content);
    }
}
