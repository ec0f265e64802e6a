// Stand-in for the camera device's base preview view (org.wysaid.view). There is no camera: it
// keeps the presets (facing, sizes) and fires its create callback once attached to a window.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

public class a_2 extends View {

    /** Create callback. */
    public interface a_3 {
        void a();
    }

    /** Release callback. */
    public interface b_2 {
        void a();
    }

    /** Picture callback. */
    public interface c_2 {
        void a(Bitmap bmp);
    }

    private boolean backCamera = true;
    protected int pictureWidth = 480;
    protected int pictureHeight = 640;
    private boolean fitFullView;
    private a_3 onCreateCallback;

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Presets the camera to open: true for the back camera, false for the front one. */
    public void a(boolean back) {
        backCamera = back;
    }

    /** Presets the frame size. */
    public void a(int width, int height) {
        pictureWidth = width;
        pictureHeight = height;
    }

    /** Presets the picture size. */
    public void a(int width, int height, boolean bigger) {
        pictureWidth = width;
        pictureHeight = height;
    }

    /** The callback fires when the view is attached to a window, or soon if it already is. */
    public void setOnCreateCallback(a_3 callback) {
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
            onCreateCallback.a();
        }
    }

    /** Sets the flash mode; every mode is accepted. */
    public boolean a(String flashMode) {
        return true;
    }

    /** Switches between the back and the front camera. */
    public void e() {
        backCamera = !backCamera;
    }

    /** True while the back camera is in use. */
    public boolean a() {
        return backCamera;
    }

    /** Releases the camera, then calls the callback if there is one. */
    public void a(b_2 callback) {
        if (callback != null) {
            callback.a();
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
