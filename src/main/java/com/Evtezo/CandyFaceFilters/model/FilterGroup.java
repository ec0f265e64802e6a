package com.Evtezo.CandyFaceFilters.model;

import java.util.List;

public class FilterGroup {
    public String title;
    public int count;
    public int index;
    public List<FilterSticker> items;

    /**
     * Argument order is title, index, count. The count is stored as given and is not taken from
     * items.size().
     */
    public FilterGroup(String title, int index, int count, List<FilterSticker> items) {
        this.title = title;
        this.index = index;
        this.count = count;
        this.items = items;
    }
}
