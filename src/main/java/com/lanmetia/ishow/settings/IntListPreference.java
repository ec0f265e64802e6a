package com.lanmetia.ishow.settings;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * A list preference whose value is kept as an int (ImageSettingsActivity reads it with getInt).
 */
public class IntListPreference extends ListPreference
{

    public IntListPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected boolean persistString(String value)
    {
        return persistInt(Integer.parseInt(value));
    }

    @Override
    protected String getPersistedString(String defaultReturnValue)
    {
        if (!getSharedPreferences().contains(getKey()))
        {
            return defaultReturnValue;
        }
        return String.valueOf(getPersistedInt(0));
    }
}
