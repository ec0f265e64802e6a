// Stand-in for the renderer library's face finder (org.wysaid.myUtils): finds faces with the vision
// stand-in's OpenCV detector and reports each as an android.media.FaceDetector.Face (mid point
// between the eyes, eye distance).
package org.wysaid.myUtils;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.media.FaceDetector;
import android.util.SparseArray;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class ImageUtil {

    public static FaceRects findFaces(Bitmap bitmap, int max) {
        com.google.android.gms.vision.face.FaceDetector detector =
                new com.google.android.gms.vision.face.FaceDetector.Builder(null).setLandmarkType(1).build();
        if (!detector.isOperational()) {
            return null;
        }
        SparseArray<com.google.android.gms.vision.face.Face> faces =
                detector.detect(new com.google.android.gms.vision.Frame.Builder().setBitmap(bitmap).build());
        detector.release();
        FaceRects result = new FaceRects();
        result.numOfFaces = Math.min(faces.size(), max);
        result.faces = new FaceDetector.Face[result.numOfFaces];
        try {
            // Face has only a private constructor (inner class of FaceDetector, no detector needed).
            Constructor<FaceDetector.Face> create =
                    FaceDetector.Face.class.getDeclaredConstructor(FaceDetector.class);
            create.setAccessible(true);
            for (int i = 0; i < result.numOfFaces; i++) {
                PointF left = null, right = null;
                for (com.google.android.gms.vision.face.Landmark mark : faces.valueAt(i).getLandmarks()) {
                    if (mark.getType() == 4) {
                        left = mark.getPosition();
                    } else if (mark.getType() == 10) {
                        right = mark.getPosition();
                    }
                }
                // Every face's confidence() is fixed at 1 here, whereas faces found by
                // android.media.FaceDetector carry a measured confidence between 0 and 1.
                FaceDetector.Face face = create.newInstance((FaceDetector) null);
                set(face, "mMidPointX", (left.x + right.x) / 2);
                set(face, "mMidPointY", (left.y + right.y) / 2);
                set(face, "mEyesDist", (float) Math.hypot(left.x - right.x, left.y - right.y));
                set(face, "mConfidence", 1f);
                result.faces[i] = face;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static void set(FaceDetector.Face face, String name, float value) throws ReflectiveOperationException {
        Field field = FaceDetector.Face.class.getDeclaredField(name);
        field.setAccessible(true);
        field.setFloat(face, value);
    }

    public static class FaceRects {
        public int numOfFaces;
        public FaceDetector.Face[] faces;
    }
}
