package com.Evtezo.CandyFaceFilters.model;

import java.util.List;

public class FilterGroup {
    public String title;
    public int count;
    public int iconResId;
    public List<FilterSticker> items;

    /**
     * Argument order is title, iconResId, count. The count is stored as given and is not taken from
     * items.size().
     */
    public FilterGroup(String title, int iconResId, int count, List<FilterSticker> items) {
        this.title = title;
        this.iconResId = iconResId;
        this.count = count;
        this.items = items;
    }
}
