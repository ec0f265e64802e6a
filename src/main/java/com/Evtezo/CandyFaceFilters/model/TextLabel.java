/*
 * Holds a text string and its TextView as a FilterElement.
 */
package com.Evtezo.CandyFaceFilters.model;

import android.widget.TextView;

public class TextLabel implements FilterElement {

    public String text;
    public transient TextView textView;


}
