// Stand-in for the Play services vision detector base class (com.google.android.gms vision Detector):
// a(frame) detects, a() releases, b() tells whether the detector can run.
package com.google.android.gms.c;

import android.util.SparseArray;

public abstract class a_2<T> {

    public abstract SparseArray<T> a(b_2 frame);

    public void a() {
    }

    public boolean b() {
        return true;
    }
}
