/*
 * Parcelable pair of a string label and an int code. writeToParcel opens a tagged object, writes
 * the label as field 1 and the code as field 2 after its own header, then closes the object with
 * the header value it opened with.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.FieldParcelCreator;
import parcel.ParcelableBase;

import writer.ParcelWriter;

public final class SavedValue extends ParcelableBase {
   public static final Parcelable.Creator<SavedValue> CREATOR = new FieldParcelCreator(4);
   public final String label;
   public final int code;

   public SavedValue(String label, int code) {
      super();
      this.label = label;
      this.code = code;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginObject(parcel, 20293);
      ParcelWriter.writeString(parcel, 1, this.label);
      ParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.code);
      // The header from beginObject is passed back here only after all fields are written.
      ParcelWriter.finishObject(parcel, header);
   }
}
