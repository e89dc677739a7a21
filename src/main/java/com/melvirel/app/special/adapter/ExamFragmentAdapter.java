/*
 * ViewPager adapter that serves fragments from a list and can replace the whole set. setFragments
 * removes the old fragments from the FragmentManager, refills the same list object and makes the
 * pager rebuild its pages.
 */
package com.melvirel.app.special.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class ExamFragmentAdapter extends FragmentStatePagerAdapter {

    //用来接收传进来的Fragment
    private List<Fragment> fragmentList;
    private FragmentManager fm;

    //初始化数据
    public ExamFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fm = fm;
        this.fragmentList=fragmentList;
    }
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }
    //得到Fragment的数目
    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public void setFragments(List<Fragment> fragments) {
        // Copying first keeps the new fragments if the caller passes the adapter's own list, which
        // is cleared below.
        List<Fragment> newList = new ArrayList<>();
        newList.addAll(fragments);
        if (this.fragmentList != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f: this.fragmentList) {
                ft.remove(f);
            }
            ft.commit();
            // Runs the removals at once, so the old fragments are gone before the pager re-creates
            // pages.
            fm.executePendingTransactions();
        }
        this.fragmentList.clear();
        this.fragmentList.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
            // POSITION_NONE makes every page count as removed on notifyDataSetChanged, so the
            // pager re-creates each one.
            return POSITION_NONE;
    }

}
