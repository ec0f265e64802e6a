// Stand-in for the camera device's shared instance (org.wysaid.camera). There is no camera device:
// stopping the camera or its preview does nothing.
package org.wysaid.camera;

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

    /** Stops the preview. */
    public void stopPreview() {
    }
}
