package com.prirato.indiaapp2019.WebView;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Utils.Util;

import java.util.Objects;

/**
 * Shows the page given in the "URL" extra inside the app. "TITLE", when given, becomes the action
 * bar title. Back steps back through the pages opened here before leaving the screen.
 */
public class WebViewActivity extends AppCompatActivity {

    WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.onActivityCreateSetTheme(this);
        setContentView(R.layout.activity_web_view);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Without TITLE, the action bar keeps the activity's default label.
        String title = getIntent().getStringExtra("TITLE");
        if (title != null) {
            getSupportActionBar().setTitle(title);
        }

        webView = findViewById(R.id.webView);
        // Search and lookup pages (Google, India Post) need JavaScript.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this WebView, so they join its back history.
        webView.setWebViewClient(new WebViewClient());

        // With no URL extra, the WebView stays blank, while the title above still applies.
        String url = getIntent().getStringExtra("URL");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // While the WebView has history, back steps through it. Only at the first page does it
        // leave the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through onBackPressed, so it also steps back through pages before closing.
        onBackPressed();
        return true;
    }
}
