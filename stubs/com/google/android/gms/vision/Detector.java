// Stand-in for the Play services vision Detector base class: detect finds the items in a frame,
// release frees the detector, isOperational tells whether it can run.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {

    public abstract SparseArray<T> detect(Frame frame);

    public void release() {
    }

    public boolean isOperational() {
        return true;
    }
}
