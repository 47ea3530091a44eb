/*
 * Unchecked exception naming a missing feature; its message is "Missing " plus the feature's
 * string form, or "Missing null" if there is none.
 */
package app.play;

import app.util.VersionInfo;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final VersionInfo feature;

    public MissingFeatureException(VersionInfo versionInfo) {
        this.feature = versionInfo;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
