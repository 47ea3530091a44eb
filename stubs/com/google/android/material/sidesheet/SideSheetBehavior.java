// Stand-in for Material's SideSheetBehavior: the state A, the sizes its edge helper t reads
// (D hide friction, E sheet width, F parent width, G inner margin, H child margin) and w(state).
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public int A;
    public float D;
    public int E;
    public int F;
    public int G;
    public int H;
    public SheetDelegate t;

    public void w(int state) {
        A = state;
    }
}
