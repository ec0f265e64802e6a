/*
 * Tests FilterAdjustment.buildCommand. Values must be formatted with a '.' decimal point whatever
 * the default locale, and a preset without a range must give back its script unchanged.
 */
package com.Evtezo.CandyFaceFilters.filter;

import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.*;

public class FilterAdjustmentTest {

    @Test
    public void buildCommandFormatsValueWhateverTheLocale() {
        Locale saved = Locale.getDefault();
        // German formatting uses a comma, so a locale-dependent format would give "0,500000". The
        // finally block restores the default for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            FilterAdjustment exposure = new FilterAdjustment(0, "Exposure", "@adjust exposure %f", 0, -1, 1);
            exposure.currentValue = 0.5f;
            assertEquals("@adjust exposure 0.500000", exposure.buildCommand());

            FilterAdjustment vignette = new FilterAdjustment(0, "Vignette", "@vignette %1$f %2$f", 1, 0.3f, 1);
            // Before currentValue is set, both slots are expected to print 1.0. After setting it
            // to 0.5, they are expected to print 0.3 then 0.5.
            assertEquals("@vignette 1.000000 1.000000", vignette.buildCommand());
            vignette.currentValue = 0.5f;
            assertEquals("@vignette 0.300000 0.500000", vignette.buildCommand());
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void presetWithoutRangeKeepsItsScript() {
        assertEquals("", FilterPresets.filters[0].buildCommand());
        assertEquals("@curve R(0, 4)(255, 244)G(0, 0)(255, 255)B(0, 84)(255, 194)", FilterPresets.filters[2].buildCommand());
    }
}
