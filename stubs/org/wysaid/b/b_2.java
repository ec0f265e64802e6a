// Stand-in for the image filter renderer's shared GL context (org.wysaid.b).
// There is no GL here: making the context current and releasing it do nothing.
package org.wysaid.b;

public class b_2 {

    public static b_2 a() {
        return new b_2();
    }

    /** Makes the context current. */
    public void c() {
    }

    /** Releases the context. */
    public void b() {
    }
}
