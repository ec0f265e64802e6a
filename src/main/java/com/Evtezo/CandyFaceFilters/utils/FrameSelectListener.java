package com.Evtezo.CandyFaceFilters.utils;

/**
 * Told which frame (or category) position of a bottom strip was chosen.
 */
public interface FrameSelectListener {
    void onFrameSelected(int position);
}
