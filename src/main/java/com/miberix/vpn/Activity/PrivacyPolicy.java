/*
 * Shows the privacy policy page in a WebView behind a loading dialog that cannot be cancelled. The
 * dialog is created and shown before the page starts loading, and a PolicyPageClient built with
 * this activity receives the WebView's page events. JavaScript and DOM storage are enabled, and
 * cache and history are cleared before the load.
 */
package com.miberix.vpn.Activity;

import app.ui.callbacks.PolicyPageClient;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.miberix.vpn.R;

public class PrivacyPolicy extends AppCompatActivity {

    public AlertDialog.Builder dialogBuilder;
    public AlertDialog dialog;
    public WebView webView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacy_policy);

        dialogBuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_loading, null);
        dialogBuilder.setView(view);
        // Not cancelable, so back presses and outside taps cannot dismiss it; only code can.
        dialogBuilder.setCancelable(false);
        dialog = dialogBuilder.create();
        dialog.show();
        webView = (WebView) findViewById(R.id.web_view);
        webView.setWebViewClient(new PolicyPageClient(this, 2));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        // clearCache(true) also removes disk files, so the page is fetched fresh on each visit.
        webView.clearCache(true);
        webView.clearHistory();
        webView.loadUrl("https://vpn-site.example/privacy");
    }
}
