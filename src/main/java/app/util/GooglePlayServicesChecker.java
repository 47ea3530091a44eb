/*
 * Decides once per process whether the installed Google Play services package carries an accepted
 * signature, and caches the outcome in static fields. The first call reads the package's
 * signatures. isValid becomes true only when matchesSignature fails with false as its second
 * argument but passes with true. Later calls skip the lookup. On any build whose Build.TYPE is not
 * user, the check always returns true.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import pm.PackageWrappers;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GooglePlayServicesChecker {
    public static boolean checked;
    public static boolean isValid;
    public static final int DEFAULT_STATUS = 0;

    public static final AtomicBoolean warned = new AtomicBoolean();
    public static final AtomicBoolean validated = new AtomicBoolean();

    // The package check runs once; later calls reuse the cached result.
    public static boolean checkGooglePlayServices(Context context) {
        if (!checked) {
            try {
                PackageInfo packageInfo = PackageWrappers.of(context)
                        .getPackageInfo(PackageManager.GET_SIGNATURES, "com.google.android.gms");
                SignatureVerifier.init(context);
                // A null package info, or a match with the second argument false, leads straight
                // to isValid being false.
                if (!(packageInfo == null) && !SignatureVerifier.matchesSignature(packageInfo, false)) {
                    if (SignatureVerifier.matchesSignature(packageInfo, true) && packageInfo != null) {
                        isValid = true;
                    } else {
                        isValid = false;
                    }
                } else {
                    isValid = false;
                }
            } catch (PackageManager.NameNotFoundException exception) {
                // If the package is absent, isValid keeps its prior value, which is false on a
                // first run. The finally block still sets checked, so the lookup is never retried.
                Log.w("GooglePlayServicesUtil", "Cannot find Google Play services package name.", exception);
            } finally {
                GooglePlayServicesChecker.checked = true;
            }
        }

        return isValid || !"user".equals(Build.TYPE);
    }
}
