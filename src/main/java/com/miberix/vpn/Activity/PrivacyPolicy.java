package com.miberix.vpn.Activity;

import B3.m_2;

import app.ui.callbacks.PolicyPageClient;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.miberix.vpn.R;

import i.d_2;
import i.g_2;
import i.j;

public class PrivacyPolicy extends j {

    public m_2 dialogBuilder;
    public g_2 dialog;
    public WebView webView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacy_policy);

        dialogBuilder = new m_2(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_loading, null);
        d_2 params = (d_2) dialogBuilder.u;
        params.o = view;
        params.k = false;
        dialog = dialogBuilder.g();
        dialog.show();
        webView = (WebView) findViewById(R.id.web_view);
        webView.setWebViewClient(new PolicyPageClient(this, 2));
        // JavaScript and DOM storage are enabled for the loaded page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDisplayZoomControls(false);
        // 33554432 is View.SCROLLBARS_OUTSIDE_OVERLAY.
        webView.setScrollBarStyle(33554432);
        webView.setScrollbarFadingEnabled(false);
        // Disk cache and history are cleared before each load, so the page is fetched fresh and
        // back has no earlier page.
        webView.clearCache(true);
        webView.clearHistory();
        webView.loadUrl("https://vpn-site.example/privacy");
    }
}
