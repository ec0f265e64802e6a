package com.elverix.face.stretch;

import android.graphics.ImageFormat;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Pads small or narrow frames before handing them to the wrapped detector, and turns the wrapped
 * detector's exceptions into a null result.
 */
public class SafeFaceDetector extends Detector<Face> {
    private Detector<Face> delegate;

    public SafeFaceDetector(Detector<Face> detector) {
        delegate = detector;
    }

    /**
     * Pads an image with black pixels on the right up to the required width.
     *
     * @param   frame          Image to pad
     * @param   requiredWidth  Minimum width to pad to
     * @return                 Padded image.
     */

    private Frame padWidth(Frame frame, int requiredWidth) {
        Frame.Metadata metadata = frame.getMetadata();

        int width = metadata.getWidth();
        int height = metadata.getHeight();
        Log.i("SafeFaceDetector", "Padded image from: " + width + "x" + height + " to " + requiredWidth + "x" + height);

        // First copy all the bytes from the current image into the larger padded image.
        ByteBuffer bb = frame.getGrayscaleImageData();
        int srcOffset = bb.arrayOffset();
        byte[] srcBytes = bb.array();

        // Rows are copied one at a time because the stride grows from width to requiredWidth.
        // requiredWidth * height bytes are allocated; width * height of them are copied.
        ByteBuffer paddedBb = ByteBuffer.allocate(requiredWidth * height);
        int offset = paddedBb.arrayOffset();
        byte[] bytes = paddedBb.array();
        Arrays.fill(bytes, (byte) 0); // black
        for (int y = 0; y < height; y++) {
            System.arraycopy(srcBytes, srcOffset + (y * width), bytes, offset + (y * requiredWidth), width);
        }

        // Create the new frame.
        return new Frame.Builder()
                .setImageData(paddedBb, requiredWidth, height, ImageFormat.NV21)
                .setId(metadata.getId())
                .setTimestampMillis(metadata.getTimestampMillis())
                .setRotation(metadata.getRotation())
                .build();
    }

    /**
     * Pads an image with black pixels at the bottom up to the required height.
     *
     * @param   frame         Image to pad
     * @param   requiredHeight Minimum height to pad to
     * @return                Padded image.
     */
    private Frame padHeight(Frame frame, int requiredHeight) {
        Frame.Metadata metadata = frame.getMetadata();

        int width = metadata.getWidth();
        int height = metadata.getHeight();
        Log.i("SafeFaceDetector", "Padded image from: " + width + "x" + height + " to " + width + "x" + requiredHeight);

        // First copy all the bytes from the current image into the larger padded image.
        ByteBuffer bb = frame.getGrayscaleImageData();
        int srcOffset = bb.arrayOffset();
        byte[] srcBytes = bb.array();

        ByteBuffer paddedBb = ByteBuffer.allocate(width * requiredHeight);
        int paddedBbOffset = paddedBb.arrayOffset();
        byte[] bytes = paddedBb.array();
        Arrays.fill(bytes, (byte) 0); // black
        // The row stride is unchanged, so one contiguous copy fills the top rows and the remaining
        // rows stay zero.
        System.arraycopy(srcBytes, srcOffset, bytes, paddedBbOffset, height * width);

        // Create the new frame.
        return new Frame.Builder()
                .setImageData(paddedBb, width, requiredHeight, ImageFormat.NV21)
                .setId(metadata.getId())
                .setTimestampMillis(metadata.getTimestampMillis())
                .setRotation(metadata.getRotation())
                .build();
    }

    /**
     * Detects the faces in the given image, padding small images first. Returns null if the
     * wrapped detector throws.
     */
    @Override
    public SparseArray<Face> detect(Frame frame) {
        int width = frame.getMetadata().getWidth();
        int height = frame.getMetadata().getHeight();

        // Only the first matching branch runs. Example: height 2560 gives factor 4, and width 500
        // scales to 125, which is below 147, so it is padded to ceil(4 * 147) = 588. For width
        // 1920 and height 300, the factor is 3, 300 scales to 100, and the height is padded to
        // 441.
        if (height > 1280) {
            double factor = height / 640.0;
            int newWidth = (int) Math.floor(width / factor);
            if (newWidth < 147) {
                // Pad the width so that width / factor reaches 147
                int paddedWidth = (int) Math.ceil(factor * 147);
                frame = padWidth(frame, paddedWidth);
            }
        } else if (width > 1280) {
            double factor = width / 640.0;
            int newHeight = (int) Math.floor(height / factor);
            if (newHeight < 147) {
                // Pad the height so that height / factor reaches 147
                int paddedHeight = (int) Math.ceil(factor * 147);
                frame = padHeight(frame, paddedHeight);
            }
        } else if (width < 147) {
            // Pad the width to 147
            frame = padWidth(frame, 147);
        }

        // Any exception from the wrapped detector yields null, so callers must handle null.
        try {
            return delegate.detect(frame);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Delegates to the wrapped detector.
     */
    @Override
    public void release() {
        // Forwards to the wrapped detector.
        delegate.release();
    }

    @Override
    public boolean isOperational() {
        // detectLandmarks reads this through the wrapper to decide whether to run detection.
        return delegate.isOperational();
    }
}
