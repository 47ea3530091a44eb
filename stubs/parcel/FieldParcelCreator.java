// Stand-in for a shrunk CREATOR: it reads back what ParcelWriter wrote, for SavedValue (kind 4) and
// VersionInfo (kind 11).
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.data.SavedValue;
import app.util.VersionInfo;

public final class FieldParcelCreator implements Parcelable.Creator {
    public final int kind;

    public FieldParcelCreator(int kind) {
        this.kind = kind;
    }

    private static int size(Parcel in, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? in.readInt() : header >>> 16;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int header = in.readInt();
        int end = size(in, header) + in.dataPosition();
        String text = null;
        int code = 0;
        long version = -1;
        // Play services' generated creators throw when reading does not end exactly at the
        // object's end, but this stub just stops the loop.
        while (in.dataPosition() < end) {
            header = in.readInt();
            int fieldEnd = size(in, header) + in.dataPosition();
            switch (header & 0xFFFF) {
                case 1:
                    text = in.readString();
                    break;
                case 2:
                    code = in.readInt();
                    break;
                case 3:
                    version = in.readLong();
                    break;
            }
            in.setDataPosition(fieldEnd);
        }
        return kind == 4 ? new SavedValue(text, code) : new VersionInfo(code, version, text);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 4 ? new SavedValue[size] : new VersionInfo[size];
    }
}
