/*
 * init stores nothing, and matchesSignature ignores both the package info and testKeys, so every
 * caller gets false whatever it passes.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Checks a package's signature against Google's keys. Those keys are not known here, so no
 * signature matches.
 */
public final class SignatureVerifier {
    public static void init(Context context) {
    }

    public static boolean matchesSignature(PackageInfo packageInfo, boolean testKeys) {
        return false;
    }
}
