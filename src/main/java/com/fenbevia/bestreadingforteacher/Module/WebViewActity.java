/*
 * Builds the screen in code: a TopBar over a WebView that takes all the height left below it.
 * BaseActivity's call order matters here, because initVariables reads the extras, initViews needs
 * the title, and loadData needs the WebView to exist.
 */
package com.fenbevia.bestreadingforteacher.Module;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

/**
 * Web page screen: shows the "url" extra under the "title" extra, with links opening in place.
 * Back goes back in the page history first. It always answers 2139, since the web pages (the school
 * library, book homework) change what the screen that opened it lists, which then reloads.
 */
public class WebViewActity extends BaseActivity {

    private String url;
    private String title;

    private TopBar mTopBar;
    private WebView mWebView;

    @Override
    protected void initVariables() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mTopBar = new TopBar(this, null);
        mTopBar.setTitle(title);
        layout.addView(mTopBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mWebView = new WebView(this);
        // Height 0 with weight 1 lets the WebView fill whatever space the TopBar leaves.
        layout.addView(mWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);

        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are both off by default in a WebView, so pages that need them
        // only work with these settings on.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Without a WebViewClient, a followed link is handed to another app instead of loading in
        // this view.
        mWebView.setWebViewClient(new WebViewClient());

        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnGoBackClick() {
                goBack();
            }

            @Override
            public void OnMenuClick() {

            }
        });
        // Because it is set once here, the result code goes back whether the screen closes from
        // the top bar or from the back key.
        setResult(2139);
    }

    @Override
    protected void loadData() {
        // With no "url" extra the page stays blank and only the top bar works.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    private void goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so that it steps back through the page history; the activity
        // finishes only once there is no history left.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's resources before the activity goes.
        mWebView.destroy();
        super.onDestroy();
    }
}
