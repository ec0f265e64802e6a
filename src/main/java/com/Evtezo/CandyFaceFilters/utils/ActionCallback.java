package com.Evtezo.CandyFaceFilters.utils;

/**
 * The one callback the adapters, pickers and loaders report through.
 */
public interface ActionCallback {
    void onAction(Object value);
}
