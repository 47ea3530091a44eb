package L1;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miberix.vpn.Activity.PrivacyPolicy;

/**
 * Kind 2 dismisses PrivacyPolicy's loading dialog when the page has finished.
 */
public final class h_2 extends WebViewClient {
    public final PrivacyPolicy activity;
    public final int kind;

    public h_2(PrivacyPolicy activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.dialog.dismiss();
    }
}
