// Stand-in for the image filter renderer's shared GL context (org.wysaid.common).
// There is no GL here: making the context current and releasing it do nothing.
package org.wysaid.common;

public class SharedContext {

    public static SharedContext create() {
        return new SharedContext();
    }

    /** Makes the context current. */
    public void makeCurrent() {
    }

    /** Releases the context. */
    public void release() {
    }
}
