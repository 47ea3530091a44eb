// Stand-in for Play Core's InstallErrorCode: the documented codes, their descriptions and constant names.
package install;

import java.util.HashMap;

public final class InstallErrorCodes {
    public static final HashMap<Integer, String> descriptions = new HashMap<>();
    public static final HashMap<Integer, String> constantNames = new HashMap<>();

    private static void add(int code, String constantName, String description) {
        constantNames.put(code, constantName);
        descriptions.put(code, description);
    }

    static {
        // Play Core also defines NO_ERROR_PARTIALLY_ALLOWED as 1, which this stub leaves out, so
        // both maps give null for that code.
        add(0, "NO_ERROR", "No error occurred.");
        add(-2, "ERROR_UNKNOWN", "An unknown error occurred.");
        add(-3, "ERROR_API_NOT_AVAILABLE", "The API is not available on this device.");
        add(-4, "ERROR_INVALID_REQUEST", "The request that the app sent is malformed.");
        add(-5, "ERROR_INSTALL_UNAVAILABLE", "The install is unavailable to this user or device.");
        add(-6, "ERROR_INSTALL_NOT_ALLOWED", "The download or install is not allowed in the device's current state.");
        add(-7, "ERROR_DOWNLOAD_NOT_PRESENT", "The install or update has not been fully downloaded yet.");
        add(-8, "ERROR_INSTALL_IN_PROGRESS", "The install is already in progress and there is no UI flow to resume.");
        add(-9, "ERROR_PLAY_STORE_NOT_FOUND", "The Play Store app is not installed or not the official version.");
        add(-10, "ERROR_APP_NOT_OWNED", "The app is not owned by any user on this device.");
        add(-100, "ERROR_INTERNAL_ERROR", "An internal error happened in the Play Store.");
    }
}
