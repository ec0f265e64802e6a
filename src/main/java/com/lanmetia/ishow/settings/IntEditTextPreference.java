/*
 * Stores the typed text as an int in SharedPreferences and shows it back as text. Input that is
 * not an integer is not saved.
 */
package com.lanmetia.ishow.settings;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

/**
 * A text preference whose value is kept as an int (ImageSettingsActivity reads it with getInt).
 */
public class IntEditTextPreference extends EditTextPreference
{

    public IntEditTextPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected boolean persistString(String value)
    {
        try
        {
            // The trim lets " 42 " parse as 42.
            return persistInt(Integer.parseInt(value.trim()));
        }
        catch (NumberFormatException e)
        {
            // Input such as "abc" leaves the stored value as it was.
            return false;
        }
    }

    @Override
    protected String getPersistedString(String defaultReturnValue)
    {
        // This check comes first because getPersistedInt(0) would show a missing key as "0"
        // instead of the default.
        if (!getSharedPreferences().contains(getKey()))
        {
            return defaultReturnValue;
        }
        return String.valueOf(getPersistedInt(0));
    }
}
