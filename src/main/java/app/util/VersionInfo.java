package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.FieldParcelCreator;
import parcel.ParcelableBase;

import text.ToStringBuilder;

import writer.ParcelWriter;

import java.util.Arrays;

/**
 * Immutable, parcelable pair of a name and a version. effectiveVersion uses the long version
 * unless it is -1, in which case the int code takes its place. equals, hashCode and toString all
 * use the name plus this effective version, so (5, -1) and (0, 5) with the same name compare
 * equal. writeToParcel writes the name, the raw int code and the effective long as numbered fields
 * between beginObject and finishObject.
 */
public final class VersionInfo extends ParcelableBase {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new FieldParcelCreator(11);
    public final String name;
    public final int versionCode;
    public final long versionLong;

    /**
     * The one-argument constructor sets versionLong to 1 and versionCode to -1, so
     * effectiveVersion returns 1.
     */
    public VersionInfo(String str) {
        this.name = str;
        this.versionLong = 1L;
        this.versionCode = -1;
    }

    public VersionInfo(int versionCode, long versionLong, String str) {
        this.name = str;
        this.versionCode = versionCode;
        this.versionLong = versionLong;
    }

    // Falls back to the int version code when no long version is set.
    public final long effectiveVersion() {
        long version = this.versionLong;
        // Example: (5, -1L, name) yields 5, while (5, 42L, name) yields 42.
        return version == -1 ? this.versionCode : version;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof VersionInfo) {
            VersionInfo versionInfo = (VersionInfo) obj;
            String str = this.name;
            // Names compare null-safely, so two null names match.
            if ((str != null && str.equals(versionInfo.name)) || (str == null && versionInfo.name == null)) {
                if (effectiveVersion() == versionInfo.effectiveVersion()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // Hashes the same two values that equals compares, which keeps hashCode consistent with
        // equals.
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(effectiveVersion())});
    }

    public final String toString() {
        ToStringBuilder builder = new ToStringBuilder(this);
        builder.add(this.name, "name");
        builder.add(Long.valueOf(effectiveVersion()), "version");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        // Each primitive gets a header carrying its field id and size (4 for the int, 8 for the
        // long) before its value.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.versionCode);
        long effectiveVersion = effectiveVersion();
        ParcelWriter.writeHeader(parcel, 3, 8);
        // Field 3 holds the effective version, not the raw versionLong, so a -1 here never reaches
        // the parcel.
        parcel.writeLong(effectiveVersion);
        ParcelWriter.finishObject(parcel, start);
    }
}
