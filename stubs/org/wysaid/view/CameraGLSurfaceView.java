// Stand-in for the camera device's base preview view (org.wysaid.view). There is no camera: it
// keeps the presets (facing, sizes) and fires its create callback once attached to a window.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

public class CameraGLSurfaceView extends View {

    public interface OnCreateCallback {
        void createOver();
    }

    public interface ReleaseOKCallback {
        void releaseOK();
    }

    public interface TakePictureCallback {
        void takePictureOK(Bitmap bmp);
    }

    private boolean backCamera = true;
    protected int pictureWidth = 480;
    protected int pictureHeight = 640;
    private boolean fitFullView;
    private OnCreateCallback onCreateCallback;

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Presets the camera to open: true for the back camera, false for the front one. */
    public void presetCameraForward(boolean back) {
        backCamera = back;
    }

    /** Presets the frame size. */
    public void presetRecordingSize(int width, int height) {
        pictureWidth = width;
        pictureHeight = height;
    }

    /** Presets the picture size. */
    public void setPictureSize(int width, int height, boolean bigger) {
        pictureWidth = width;
        pictureHeight = height;
    }

    /** The callback fires when the view is attached to a window, or soon if it already is. */
    public void setOnCreateCallback(OnCreateCallback callback) {
        onCreateCallback = callback;
        if (callback != null && isAttachedToWindow()) {
            post(new Runnable() {
                @Override
                public void run() {
                    fireCreated();
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        fireCreated();
    }

    private void fireCreated() {
        if (onCreateCallback != null) {
            onCreateCallback.createOver();
        }
    }

    /** Sets the flash mode; every mode is accepted. */
    public boolean setFlashLightMode(String flashMode) {
        return true;
    }

    /** Switches between the back and the front camera. */
    public void switchCamera() {
        backCamera = !backCamera;
    }

    /** True while the back camera is in use. */
    public boolean isCameraBackForward() {
        return backCamera;
    }

    /** Releases the camera, then calls the callback if there is one. */
    public void release(ReleaseOKCallback callback) {
        if (callback != null) {
            callback.releaseOK();
        }
    }

    public void setFitFullView(boolean fit) {
        fitFullView = fit;
    }

    public void setZOrderMediaOverlay(boolean mediaOverlay) {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
