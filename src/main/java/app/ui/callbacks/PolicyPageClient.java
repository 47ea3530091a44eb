/*
 * Attached to PrivacyPolicy's WebView. Every finished page dismisses the activity's dialog, so
 * that dialog must exist before the first page finishes loading.
 */
package app.ui.callbacks;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miberix.vpn.Activity.PrivacyPolicy;

/**
 * Kind 2 dismisses PrivacyPolicy's loading dialog when the page has finished.
 */
public final class PolicyPageClient extends WebViewClient {
    public final PrivacyPolicy activity;
    public final int kind;

    public PolicyPageClient(PrivacyPolicy activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.dialog.dismiss();
    }
}
