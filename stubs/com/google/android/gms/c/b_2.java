// Stand-in for the Play services vision Frame: an image (a bitmap or grey bytes) with its metadata.
package com.google.android.gms.c;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class b_2 {
    private final b_3 metadata = new b_3();
    private Bitmap bitmap;
    private ByteBuffer data;

    private b_2() {
    }

    public b_3 a() {
        return metadata;
    }

    /** Grey bytes, one per pixel, row after row (the first plane of the given data). */
    public ByteBuffer b() {
        if (data != null) {
            return data;
        }
        int w = metadata.width;
        int h = metadata.height;
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] grey = new byte[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            grey[i] = (byte) ((299 * (p >> 16 & 0xff) + 587 * (p >> 8 & 0xff) + 114 * (p & 0xff)) / 1000);
        }
        return ByteBuffer.wrap(grey);
    }

    public static class a_2 {
        private final b_2 frame = new b_2();

        public a_2 a(Bitmap bitmap) {
            frame.bitmap = bitmap;
            frame.data = null;
            frame.metadata.width = bitmap.getWidth();
            frame.metadata.height = bitmap.getHeight();
            return this;
        }

        public a_2 a(ByteBuffer data, int width, int height, int format) {
            frame.data = data;
            frame.bitmap = null;
            frame.metadata.width = width;
            frame.metadata.height = height;
            frame.metadata.format = format;
            return this;
        }

        /** Rotation. */
        public a_2 a(int rotation) {
            frame.metadata.rotation = rotation;
            return this;
        }

        /** Timestamp in milliseconds. */
        public a_2 b(long timestamp) {
            frame.metadata.timestamp = timestamp;
            return this;
        }

        public b_2 a() {
            return frame;
        }
    }

    public static class b_3 {
        private int width;
        private int height;
        private int format;
        private int rotation;
        private long timestamp;

        public int a() {
            return width;
        }

        public int b() {
            return height;
        }

        /** Image format of the grey data (0 for a bitmap frame). */
        public int c() {
            return format;
        }

        public int d() {
            return rotation;
        }

        public long e() {
            return timestamp;
        }
    }
}
