// Stand-in for the camera device's filtered preview view (org.wysaid.view). Filter configs and
// intensities are recorded, not rendered. A picture is the image file named by the system property
// camera.frame, scaled to the preset picture size, else a black frame of that size.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.AttributeSet;

public class CameraGLSurfaceViewWithTexture extends CameraGLSurfaceView {

    private String filterConfig;
    private float filterIntensity = 1.0f;

    public CameraGLSurfaceViewWithTexture(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
    }

    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
    }

    /** Takes a picture: the shutter fires, then the picture reaches the callback on the UI thread. */
    public void takePicture(final TakePictureCallback callback, Camera.ShutterCallback shutter, String config, float intensity,
                  boolean mirror) {
        if (shutter != null) {
            shutter.onShutter();
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.takePictureOK(capture());
            }
        });
    }

    private Bitmap capture() {
        String path = System.getProperty("camera.frame");
        Bitmap frame = path == null ? null : BitmapFactory.decodeFile(path);
        if (frame == null) {
            Bitmap blank = Bitmap.createBitmap(pictureWidth, pictureHeight, Bitmap.Config.ARGB_8888);
            blank.eraseColor(Color.BLACK);
            return blank;
        }
        return Bitmap.createScaledBitmap(frame, pictureWidth, pictureHeight, true);
    }
}
