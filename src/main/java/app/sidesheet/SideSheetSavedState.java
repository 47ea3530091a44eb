/*
 * Saved view state for a side sheet that adds one int, the sheet state, after the superclass's own
 * data. The saving constructor copies the state from the behavior's A field, and the parcel
 * constructor reads it back.
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import parcel.SavedStateCreator;

public final class SideSheetSavedState extends AbsSavedState {

    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new SavedStateCreator(8);

    public final int sheetState;

    /** Read state from Parcel */
    public SideSheetSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // Read only after super has consumed its part, in the same order that writeToParcel
        // writes.
        sheetState = in.readInt();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(sheetState);
    }

    /** Save current sheet state from behavior*/
    public SideSheetSavedState(AbsSavedState superState,
                               SideSheetBehavior behavior) {

        super(superState);
        sheetState = behavior.A;
    }
}
