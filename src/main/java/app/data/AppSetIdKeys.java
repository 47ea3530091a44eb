/*
 * Holds the app-set-id version key and an array listing every key.
 */
package app.data;

import app.util.VersionInfo;

public abstract class AppSetIdKeys {
   public static final VersionInfo APP_SET_ID = new VersionInfo("app_set_id");
   public static final VersionInfo[] ALL_KEYS = new VersionInfo[]{APP_SET_ID};
}
