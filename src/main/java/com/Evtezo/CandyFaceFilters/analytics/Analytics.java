package com.Evtezo.CandyFaceFilters.analytics;

/**
 * The app sends no analytics; the device name it reports is not kept.
 */
public class Analytics {
    private static Analytics instance;

    public static Analytics getInstance() {
        if (instance == null)
            instance = new Analytics();
        return instance;
    }

    public void setDeviceName(String name) {
    }
}
