package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import o3.b_2;

public final class SavedValue extends k2.a_2 {
   public static final Parcelable.Creator<SavedValue> CREATOR = new android.support.v4.media.session.a_2(4);
   public final String label;
   public final int code;

   public SavedValue(String label, int code) {
      super();
      this.label = label;
      this.code = code;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Every field write must stay between this call and the closing call that takes the same
      // header.
      int header = b_2.F(parcel, 20293);
      b_2.A(parcel, 1, this.label);
      b_2.K(parcel, 2, 4);
      parcel.writeInt(this.code);
      // The header from F is passed back here only after all fields are written.
      b_2.I(parcel, header);
   }
}
