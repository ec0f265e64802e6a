// Stand-in for the over-scroll bounce effect library's helper: the lists keep their plain
// over-scroll, so attaching the effect does nothing.
package me.everything.android.ui.overscroll;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.HorizontalScrollView;

public class OverScrollDecoratorHelper {

    public static final int ORIENTATION_HORIZONTAL = 1;

    public static void setUpOverScroll(RecyclerView view, int orientation) {
    }

    public static void setUpOverScroll(HorizontalScrollView view) {
    }

    public static void setUpOverScroll(ViewPager view) {
    }
}
