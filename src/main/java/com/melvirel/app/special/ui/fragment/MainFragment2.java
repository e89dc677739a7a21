/*
 * Builds the page set from the stored "is_show_shicao" flag: the theory fragment always, and the
 * practical one only when the flag is true, each with its tab title. Both fragments are created
 * once in initViews and reused whenever setupPages runs again, which happens only when a subject
 * change flips the flag.
 */
package com.melvirel.app.special.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.MyFragmentPagerAdapter;
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.ui.fragment.kaoshi.LilunpeixunClassFragment;
import com.melvirel.app.special.ui.fragment.kaoshi.PracticeFragment;
import com.melvirel.app.special.view.tablayout.SlidingTabLayout;
import com.melvirel.app.special.view.viewpager.SlideViewPager;

import java.util.ArrayList;
import java.util.List;

import app.util.KvStore;

/**
 * Home tab (MainActivity tab type 1): theory training (LilunpeixunClassFragment) and, when the
 * selected subject has practical training ("is_show_shicao", stored with the subject), practical
 * training (PracticeFragment) as two pages under a tab bar. With one page the tab bar is hidden.
 * The pages are not swiped; the tab bar switches them.
 */
public class MainFragment2 extends BaseFragment {

    private SlidingTabLayout tabLayout;
    private SlideViewPager viewPager;
    private LilunpeixunClassFragment lilunFragment;
    private PracticeFragment practiceFragment;
    /**
     * The flag value the current pages were built from; onCitySubjectChanged compares it with the
     * stored value to decide whether to rebuild.
     */
    private boolean showPractice;

    @Override
    protected int getLayoutResId() {
        return R.layout.main_fragment2;
    }

    @Override
    protected void initViews() {
        tabLayout = rootView.findViewById(R.id.tablayout_main_fragment2);
        viewPager = rootView.findViewById(R.id.viewpager_main_fragment2);
        viewPager.setPagingEnabled(false);
        lilunFragment = new LilunpeixunClassFragment();
        practiceFragment = new PracticeFragment();
        setupPages();
    }

    private void setupPages() {
        showPractice = KvStore.getBoolean("is_show_shicao", false);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(lilunFragment);
        String[] titles;
        if (showPractice) {
            fragments.add(practiceFragment);
            titles = new String[]{"理论培训", "实操培训"};
        } else {
            titles = new String[]{"理论培训"};
        }
        // With two pages the limit is 1, which keeps the other page alive; with one page, max(1,
        // 0) still gives 1.
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size() - 1));
        // A new adapter replaces the old one, and the tab bar is bound to the pager again so its
        // tabs match the new titles.
        viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), getActivity(), titles, fragments));
        tabLayout.setViewPager(viewPager);
        tabLayout.setVisibility(showPractice ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void loadData() {
        // Each page loads its own data when it is first shown.
    }

    @Override
    public void onCitySubjectChanged() {
        super.onCitySubjectChanged();
        // Another subject may add or drop the practical page.
        if (viewPager != null && showPractice != KvStore.getBoolean("is_show_shicao", false)) {
            // Moves to the theory page first so the current index stays valid when the practical
            // page is dropped.
            viewPager.setCurrentItem(0, false);
            setupPages();
        }
    }
}
