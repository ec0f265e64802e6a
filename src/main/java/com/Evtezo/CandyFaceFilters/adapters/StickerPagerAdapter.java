/*
 * Builds one StickerItemFragment per FilterGroup up front and serves them to a ViewPager by page
 * position. The page count is the length of the given array, and pages carry no titles.
 */
package com.Evtezo.CandyFaceFilters.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.Evtezo.CandyFaceFilters.fragments.StickerItemFragment;
import com.Evtezo.CandyFaceFilters.model.FilterGroup;

import java.util.ArrayList;

public class StickerPagerAdapter extends FragmentPagerAdapter
{
	private int count;
	private ArrayList<Fragment> fragments;

	public StickerPagerAdapter(FragmentManager fm, Context context, FilterGroup[] resources)
	{
		super(fm);
		// The constructor is the only place fragments is assigned, so it is always null here and
		// the list is built once per adapter.
		if (fragments == null)
		{
			fragments = new ArrayList<Fragment>();
			for (int i = 0; i < resources.length; i++)
			{
				// Each fragment receives only its page index, not the FilterGroup itself.
				fragments.add(StickerItemFragment.newInstance(i));
			}
		}
		count = resources.length;
	}

	@Override
	public int getCount()
	{
		return count;
	}

	@Override
	public Fragment getItem(int position)
	{
		return fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		return null;
	}
}
