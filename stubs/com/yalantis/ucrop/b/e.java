// Stand-in for the crop library's process-wide flag holder `b.e` (obfuscated names kept): whether
// a crop is pending, set by the editor before it opens the crop screen and cleared when the
// result is loaded or a screen is left.
package com.yalantis.ucrop.b;

public class e {
    private static final e INSTANCE = new e();
    private boolean pending;

    public static e a() {
        return INSTANCE;
    }

    public void a(boolean pending) {
        this.pending = pending;
    }

    public boolean b() {
        return pending;
    }
}
