/*
 * startUrlWebAct packs url and title into the intent. initData sets up the title bar and the
 * WebView, then loads the url.
 */
package com.brivofen.kuka.function.web.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModel;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.databinding.ActivityUrlWebBinding;

/**
 * A web page inside the app, under a title bar (the given title, else the page's own).
 */
public class UrlWebActivity extends AppBaseActivity<ActivityUrlWebBinding, ViewModel> {

    public static void startUrlWebAct(Context context, String url, String title) {
        Intent intent = new Intent(context, UrlWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_url_web;
    }

    @Override
    public int initVariableId() {
        return BR.viewMode;
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        binding.tvTitle.setText(title);
        // Back closes the screen rather than stepping back through the page history.
        binding.tvBack.setOnClickListener(v -> finish());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // title is the extra captured above; only a missing one, null, lets the page's own
                // title through.
                if (title == null) {
                    binding.tvTitle.setText(pageTitle);
                }
            }
        });
        // The url is loaded last, after both clients are set, so the first page's events and title
        // reach them.
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
