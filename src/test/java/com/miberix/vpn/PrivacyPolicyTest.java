/*
 * Checks that the privacy policy screen shows its dialog while its WebView loads the policy page,
 * and hides that dialog once the page reports it has finished.
 */
package com.miberix.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.miberix.vpn.Activity.PrivacyPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {
    @Test
    public void dialogShowsUntilPageFinishes() {
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        assertTrue(policy.dialog.isShowing());
        String url = shadowOf(policy.webView).getLastLoadedUrl();
        assertEquals("https://vpn-site.example/privacy", url);
        // Robolectric does not finish page loads by itself, so the test calls the screen's own
        // WebViewClient the way a finished page would.
        shadowOf(policy.webView).getWebViewClient().onPageFinished(policy.webView, url);
        assertFalse(policy.dialog.isShowing());
    }
}
