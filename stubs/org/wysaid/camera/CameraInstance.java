// Stand-in for the camera device's shared instance (org.wysaid.camera). There is no camera device:
// stopping the camera does nothing, and the device handed out is null.
package org.wysaid.camera;

import android.hardware.Camera;

public class CameraInstance {

    private static CameraInstance instance;

    public static synchronized CameraInstance getInstance() {
        if (instance == null) {
            instance = new CameraInstance();
        }
        return instance;
    }

    /** Stops the camera. */
    public void stopCamera() {
    }

    /** The open camera device; there is none. */
    public Camera getCameraDevice() {
        return null;
    }
}
