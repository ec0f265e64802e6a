// Stand-in for the over-scroll bounce effect library's helper: the lists keep their plain
// over-scroll, so attaching the effect does nothing.
package a.a.a.a.a;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.HorizontalScrollView;

public class g {

    public static void a(RecyclerView view, int orientation) {
    }

    public static void a(HorizontalScrollView view) {
    }

    public static void a(ViewPager view) {
    }
}
