// Stand-in for the camera device's shared instance (org.wysaid.a). There is no camera device:
// stopping the camera and its preview do nothing.
package org.wysaid.a;

public class a_2 {

    private static a_2 instance;

    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** Stops the camera. */
    public void f() {
    }

    /** Stops the preview. */
    public void i() {
    }
}
