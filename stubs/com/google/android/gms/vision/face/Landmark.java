// Stand-in for the Play services vision Landmark: a point on a face and its type (0 bottom of the mouth,
// 1 left cheek, 4 left eye, 5 left mouth corner, 6 nose base, 7 right cheek, 10 right eye, 11 right mouth
// corner; left and right as seen from the person, so "left" lies on the right of the picture).
package com.google.android.gms.vision.face;

import android.graphics.PointF;

public class Landmark {
    private final PointF position;
    private final int type;

    Landmark(float x, float y, int type) {
        this.position = new PointF(x, y);
        this.type = type;
    }

    public PointF getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }
}
