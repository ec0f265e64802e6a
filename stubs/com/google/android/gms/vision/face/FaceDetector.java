// Stand-in for the Play services vision FaceDetector, backed by OpenCV's Haar cascades (the folder of
// Debian's opencv-data, or the one named by the system property haarcascades.dir): the face rectangle,
// the eyes inside its upper half and the mouth (smile cascade) inside its lower third give the landmarks;
// what is not found is placed at its usual spot in the rectangle, the cheeks on the rectangle's sides.
package com.google.android.gms.vision.face;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Rect;
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.CascadeClassifier;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class FaceDetector extends Detector<Face> {
    private final int landmarkType;
    private CascadeClassifier faceCascade;
    private CascadeClassifier eyeCascade;
    private CascadeClassifier mouthCascade;

    private FaceDetector(int landmarkType) {
        this.landmarkType = landmarkType;
        File dir = new File(System.getProperty("haarcascades.dir", "/usr/share/opencv4/haarcascades"));
        if (new File(dir, "haarcascade_frontalface_alt2.xml").isFile()) {
            nu.pattern.OpenCV.loadLocally();
            faceCascade = new CascadeClassifier(new File(dir, "haarcascade_frontalface_alt2.xml").getPath());
            eyeCascade = new CascadeClassifier(new File(dir, "haarcascade_eye.xml").getPath());
            mouthCascade = new CascadeClassifier(new File(dir, "haarcascade_smile.xml").getPath());
        }
    }

    @Override
    public SparseArray<Face> detect(Frame frame) {
        int width = frame.getMetadata().getWidth();
        int height = frame.getMetadata().getHeight();
        byte[] grey = new byte[width * height];
        ByteBuffer data = frame.getGrayscaleImageData().duplicate();
        data.rewind();
        data.get(grey);
        Mat image = new Mat(height, width, CvType.CV_8UC1);
        image.put(0, 0, grey);
        Imgproc.equalizeHist(image, image);

        SparseArray<Face> found = new SparseArray<>();
        List<Rect> rects = detect(faceCascade, image);
        for (int i = 0; i < rects.size(); i++) {
            List<Landmark> landmarks = new ArrayList<>();
            if (landmarkType == 1) {
                addLandmarks(image, rects.get(i), landmarks);
            }
            found.append(i, new Face(landmarks));
        }
        image.release();
        return found;
    }

    private void addLandmarks(Mat image, Rect face, List<Landmark> landmarks) {
        // Eyes: centres of the eye rectangles in the upper half, split at the face's middle.
        float rightEyeX = face.x + .3f * face.width, leftEyeX = face.x + .7f * face.width;
        float rightEyeY = face.y + .4f * face.height, leftEyeY = rightEyeY;
        Rect upper = new Rect(face.x, face.y, face.width, face.height / 2);
        for (Rect eye : detect(eyeCascade, image.submat(upper))) {
            float x = upper.x + eye.x + eye.width / 2f;
            float y = upper.y + eye.y + eye.height / 2f;
            if (x < face.x + face.width / 2f) {
                rightEyeX = x;
                rightEyeY = y;
            } else {
                leftEyeX = x;
                leftEyeY = y;
            }
        }
        // Mouth: the largest smile rectangle in the lower third.
        float mouthLeft = face.x + .35f * face.width, mouthRight = face.x + .65f * face.width;
        float mouthY = face.y + .8f * face.height, mouthBottom = face.y + .88f * face.height;
        Rect lower = new Rect(face.x, face.y + face.height * 2 / 3, face.width, face.height / 3);
        Rect mouth = null;
        for (Rect m : detect(mouthCascade, image.submat(lower))) {
            if (mouth == null || m.area() > mouth.area()) {
                mouth = m;
            }
        }
        if (mouth != null) {
            mouthLeft = lower.x + mouth.x;
            mouthRight = mouthLeft + mouth.width;
            mouthY = lower.y + mouth.y + mouth.height / 2f;
            mouthBottom = lower.y + mouth.y + mouth.height;
        }
        float eyeY = (rightEyeY + leftEyeY) / 2;
        float noseY = eyeY + .6f * (mouthY - eyeY);
        landmarks.add(new Landmark((mouthLeft + mouthRight) / 2, mouthBottom, 0));
        landmarks.add(new Landmark(face.x + face.width, noseY, 1));
        landmarks.add(new Landmark(leftEyeX, leftEyeY, 4));
        landmarks.add(new Landmark(mouthRight, mouthY, 5));
        landmarks.add(new Landmark((rightEyeX + leftEyeX) / 2, noseY, 6));
        landmarks.add(new Landmark(face.x, noseY, 7));
        landmarks.add(new Landmark(rightEyeX, rightEyeY, 10));
        landmarks.add(new Landmark(mouthLeft, mouthY, 11));
    }

    private static List<Rect> detect(CascadeClassifier cascade, Mat image) {
        MatOfRect rects = new MatOfRect();
        cascade.detectMultiScale(image, rects);
        List<Rect> list = rects.toList();
        rects.release();
        return list;
    }

    @Override
    public void release() {
        faceCascade = null;
        eyeCascade = null;
        mouthCascade = null;
    }

    @Override
    public boolean isOperational() {
        return faceCascade != null && !faceCascade.empty();
    }

    public static class Builder {
        private int landmarkType;

        /** The context is not needed: the cascades are read from files. */
        public Builder(Context context) {
        }

        /** Tracking across frames: single pictures only here, so it changes nothing. */
        public Builder setTrackingEnabled(boolean tracking) {
            return this;
        }

        /** Landmark type: 1 finds all landmarks, 0 none. */
        public Builder setLandmarkType(int landmarkType) {
            this.landmarkType = landmarkType;
            return this;
        }

        public FaceDetector build() {
            return new FaceDetector(landmarkType);
        }
    }
}
