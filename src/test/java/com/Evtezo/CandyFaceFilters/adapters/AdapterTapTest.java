/*
 * Checks that three RecyclerView adapters report taps through one ActionCallback. Each test mounts
 * its adapter in a horizontal list, measures and lays it out by hand so rows get holders, clicks a
 * view in one row, and then reads what the callback appended to `reported`. The filter adapter
 * reports the preset object, both on tap and on selectFilter. The layout adapter reports the
 * Collage and keeps the position, and the showcase reports the row index.
 */
package com.Evtezo.CandyFaceFilters.adapters;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.collage.CatalogManager;
import com.Evtezo.CandyFaceFilters.collage.Collage;
import com.Evtezo.CandyFaceFilters.filter.FilterPresets;
import com.Evtezo.CandyFaceFilters.model.BrushRepository;
import com.Evtezo.CandyFaceFilters.utils.ActionCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdapterTapTest {

    /**
     * JUnit makes a new instance per test, so each test gets a fresh activity and an empty
     * `reported`.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> reported = new ArrayList<>();
    private final ActionCallback callback = new ActionCallback() {
        @Override
        public void onAction(Object value) {
            reported.add(value);
        }
    };

    @Test
    public void filterTapAndSelectFilterReportTheFilter() {
        FilterItemsAdapter adapter = new FilterItemsAdapter(activity, null, FilterPresets.filters, callback);
        tap(show(adapter), 2, R.id.filter_root);
        adapter.selectFilter(4);
        // selectFilter must report just as a tap does, which makes two entries in call order.
        assertEquals(2, reported.size());
        assertSame(FilterPresets.filters[2], reported.get(0));
        assertSame(FilterPresets.filters[4], reported.get(1));
        assertSame(FilterPresets.filters[4], adapter.getSelectedFilter());
    }

    @Test
    public void layoutTapReportsTheCollage() {
        ArrayList<Collage> layouts = CatalogManager.getInstance().load(activity).groups.get(0).layouts;
        LayoutDefAdapterCamera adapter = new LayoutDefAdapterCamera(activity, layouts, callback);
        tap(show(adapter), 3, R.id.frame);
        assertEquals(1, reported.size());
        assertSame(layouts.get(3), reported.get(0));
        assertEquals(3, adapter.selectedPosition);
    }

    @Test
    public void showcaseTapReportsItsIndex() {
        tap(show(new ShowcaseAdapter(activity, BrushRepository.getShowcaseItems(), callback)), 5, R.id.image);
        assertEquals(1, reported.size());
        // The boxed 5 is compared with equals, so the callback must pass an Integer index.
        assertEquals(5, reported.get(0));
    }

    private RecyclerView show(RecyclerView.Adapter adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Nothing is measured or drawn on its own here, so the list is measured and laid out at a
        // fixed 3000×400. The wide horizontal extent lets the rows these tests tap, up to position
        // 5, get holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 3000, 400);
        return list;
    }

    private static void tap(RecyclerView list, int position, int id) {
        // performClick returns true only when a click listener is attached, so this also catches
        // rows with no listener.
        assertTrue(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick());
        // ButterKnife's click listeners ignore clicks until the main looper re-enables them, for
        // every later test too.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
