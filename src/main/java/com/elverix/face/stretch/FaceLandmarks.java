/*
 * Turns one detected face into named points: the constructor takes the face's landmark list,
 * sortLandmarks stores each landmark's position in the field matching its integer type, and the
 * constructor then sets complete from whether seven particular points were found. When the face is
 * complete and type 6 was not reported, center is filled in as the midpoint of landmark1 and
 * landmark7. JNILibCurve's setLandmarks reads complete to decide whether to take its warp anchors
 * from landmark4 and landmark10.
 */
package com.elverix.face.stretch;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.Landmark;

import java.util.List;

public class FaceLandmarks {

    public Face face;
    public Bitmap bitmap;

    public PointF landmark0;
    public PointF landmark1;
    public PointF landmark2;
    public PointF landmark3;
    public PointF landmark4;
    public PointF landmark5;
    public PointF center;   // landmark type 6, or midpoint of landmark1 and landmark7 if missing
    public PointF landmark7;
    public PointF landmark8;
    public PointF landmark9;
    public PointF landmark10;
    public PointF landmark11;

    /**
     * True only when landmarks 0, 1, 4, 5, 7, 10 and 11 were all found; landmark2, 3, 8 and 9 may
     * still be null even then.
     */
    public boolean complete;
    public List<Landmark> landmarkList;

    public FaceLandmarks(Face face, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.face = face;

        this.landmarkList = face.getLandmarks();
        // Must run before the null checks below, since every point field starts out null.
        sortLandmarks();
        if ((landmark10 != null) &&
                (landmark4 != null) &&
                (landmark1 != null) &&
                (landmark5 != null) &&
                (landmark0 != null) &&
                (landmark11 != null) &&
                (landmark7 != null)) {
            complete = true;
            // recenter
            if (this.center == null) {
                // Both inputs are already whole numbers, and the midpoint is truncated again, e.g.
                // x values 300 and 101 give 200.
                int x = (int) ((landmark1.x + landmark7.x) /2);
                int y = (int) ((landmark1.y + landmark7.y) /2);
                this.center = new PointF(x,y);
            }
        } else {
            complete = false;
        }
    }

    // Finds the points in landmarkList and assigns them to variables.
    private void sortLandmarks() {
        for (Landmark mark : landmarkList) {
            // The cast truncates toward zero, so 12.9 becomes 12 and -0.5 becomes 0.
            final int x = (int) mark.getPosition().x;
            final int y = (int) mark.getPosition().y;
            final PointF point = new PointF(x, y);
            // Types outside 0 to 11 fall through and are ignored; if a type appears twice, the
            // later landmark in the list wins.
            switch(mark.getType() ) {
                case 0:
                    landmark0 = point;
                    break;
                case 1:
                    landmark1 = point;
                    break;
                case 2:
                    landmark2 = point;
                    break;
                case 3:
                    landmark3 = point;
                    break;
                case 4:
                    landmark4 = point;
                    break;
                case 5:
                    landmark5 = point;
                    break;
                case 6:
                    // Setting center here keeps the constructor from replacing it with the
                    // computed midpoint.
                    center = point;
                    break;
                case 7:
                    landmark7 = point;
                    break;
                case 8:
                    landmark8 = point;
                    break;
                case 9:
                    landmark9 = point;
                    break;
                case 10:
                    landmark10 = point;
                    break;
                case 11:
                    landmark11 = point;
                    break;
            }
        }
    }
}
