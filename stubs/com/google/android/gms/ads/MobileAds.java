// Stand-in for the ads SDK's initialiser: there is no ad service here, so it has nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void initialize(Context context) {
    }
}
