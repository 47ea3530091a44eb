/*
 * get() needs context to be set first. It opens a private file named after the package plus
 * "_preferences".
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences; Main sets the context.
 */
public final class Preferences {
    public static Context context;

    public static SharedPreferences get() {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
