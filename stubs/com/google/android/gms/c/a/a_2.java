// Stand-in for the Play services vision Face: the landmarks found on one face.
package com.google.android.gms.c.a;

import java.util.List;

public class a_2 {
    private final List<c_2> landmarks;

    a_2(List<c_2> landmarks) {
        this.landmarks = landmarks;
    }

    public List<c_2> a() {
        return landmarks;
    }
}
