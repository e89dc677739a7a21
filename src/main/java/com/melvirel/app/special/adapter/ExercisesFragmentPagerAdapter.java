/*
 * Supplies a ViewPager with fragments from a list owned by the caller, using the list size as the
 * page count and 0 for a null list. getItemPosition always returns POSITION_NONE, so each
 * notifyDataSetChanged makes the pager drop its current pages and ask getItem again, which shows
 * any new contents of the list.
 */
package com.melvirel.app.special.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ExercisesFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private Context context;

    public ExercisesFragmentPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;

    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
