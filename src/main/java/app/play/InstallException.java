/*
 * Checked exception for install errors, made either from a status or from a raw code. A raw code
 * becomes a status whose message is looked up in two shared code tables.
 */
package app.play;

import com.google.android.gms.common.api.Status;

import install.InstallErrorCodes;

import java.util.HashMap;
import java.util.Locale;

public final class InstallException extends ClientException {
    public InstallException(int i) {
        super(new Status(i, installErrorMessage(i), null, null));
        // The parent constructor runs first, so a status for code 0 is built before this check
        // rejects it.
        if (i == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    public InstallException(Status status) {
        super(status);
    }

    private static String installErrorMessage(int i) {
        Locale locale = Locale.getDefault();

        Integer code = i;

        HashMap descriptions = InstallErrorCodes.descriptions;
        Integer key = i;
        String str = "";
        // Text is added only when the code is in both tables; otherwise the format below leaves
        // nothing after the colon.
        if (descriptions.containsKey(key)) {
            HashMap constantNames = InstallErrorCodes.constantNames;
            if (constantNames.containsKey(key)) {
                StringBuilder sb = new StringBuilder();
                sb.append((String) descriptions.get(key));
                sb.append(" (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#");
                sb.append((String) constantNames.get(key));
                sb.append(")");
                str = sb.toString();
            }
        }

        return String.format(locale, "Install Error(%d): %s", code, str);
    }
}
