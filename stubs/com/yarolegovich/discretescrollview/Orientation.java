// Stand-in for the snapping carousel library's scroll direction.
package com.yarolegovich.discretescrollview;

public enum Orientation {
    HORIZONTAL
}
