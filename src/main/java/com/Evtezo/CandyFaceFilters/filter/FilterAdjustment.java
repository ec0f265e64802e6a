/*
 * Holds one editing control or preset: icon, label, optional command script and a value range.
 * buildCommand turns these into a command string. Entries with a range format currentValue into
 * the script. Special entries and entries whose default, min and max are all zero use the script
 * as is.
 */
package com.Evtezo.CandyFaceFilters.filter;

import android.text.TextUtils;

import java.util.Locale;

public class FilterAdjustment {
    public int iconRes;
    private String script;
    public float currentValue;
    public float defaultValue;
    public float minValue;
    public float maxValue;
    public String label;
    public boolean special;
    public boolean enabled = true;

    public FilterAdjustment(int iconRes, String label, String script, float defaultValue, float minValue, float maxValue) {
        this.iconRes = iconRes;
        this.label = label;
        this.script = script;
        this.defaultValue = defaultValue;
        this.currentValue = defaultValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * A zero default and range marks a fixed preset whose script buildCommand returns unchanged.
     */
    public FilterAdjustment(int iconRes, String label, String script, boolean shouldDisplay) {
        this(iconRes, label, script, 0, 0, 0);
        enabled = shouldDisplay;
    }

    /**
     * Starts with no script, so buildCommand returns an empty string until setScript supplies one.
     */
    public FilterAdjustment(int iconRes, String label, boolean special) {
        this(iconRes, label, null, 1, 0, 1);
        this.special = special;
    }

    public void resetValue() {
        currentValue = defaultValue;
    }

    public void setScript(String filterScript) {
        // Only special entries accept a script. A non-empty one gets the face beautify prefix at
        // 480 by 640, so "@adjust saturation 0" becomes "@beautify face 1 480 640 @adjust
        // saturation 0". Null or empty is stored as given.
        if (special)
            script = TextUtils.isEmpty(filterScript) ? filterScript : "@beautify face 1 " + 480 + " " + 640 + " " + filterScript;
    }

    public String buildCommand() {
        String command = "";
        if (script == null) {
            return command;
        }

        // Entries without a value range use their script unchanged
        if (special ||
                (defaultValue == 0 && minValue == 0 && maxValue == 0)) {
            command = script;
        } else {
            // The vignette script takes two arguments. The first is 1.0 while the value sits at
            // its default and 0.3 otherwise; the second is currentValue. For example, currentValue
            // 0.5 gives "@vignette 0.300000 0.500000".
            if (script.contains("vignette"))
                command = currentValue == defaultValue ?
                        String.format(Locale.US, script, 1.0f, currentValue) :
                        String.format(Locale.US, script, 0.3f, currentValue);
            else
                command = String.format(Locale.US, script, currentValue);
        }
        return command;
    }
}
