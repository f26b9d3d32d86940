/*
 * Opens a screen whose toolbar shows a title taken from the starting intent, whose back arrow
 * closes the screen, and whose web view loads an asset file named by a second intent extra.
 */
package com.galtetor.firebase.chat.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import chat.ui.Navigator;

/**
 * Shows a page from the app's assets, for example about_us.html, under the given title.
 */
public class WebViewActivity extends BaseActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra(Navigator.EXTRA_TITLE));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());

        webView = findViewById(R.id.web_view);
        // The extra is a path relative to the assets folder; if it is missing, string
        // concatenation makes the URL end in "null".
        webView.loadUrl("file:///android_asset/" + getIntent().getStringExtra(Navigator.EXTRA_ASSET));
    }
}
