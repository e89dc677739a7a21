/*
 * Hosts the grades screen, which puts the user's grades and a ranking list in a pager with swiping
 * turned off, so pages change only through selectPage. initView builds both fragments and gives
 * them to MyFragmentPagerAdapter along with titles taken from string resources.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.MyFragmentPagerAdapter;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.ui.fragment.kaoshi.grades.GradesFragment;
import com.melvirel.app.special.ui.fragment.kaoshi.grades.PaihangbangFragment;
import com.melvirel.app.special.view.viewpager.SlideViewPager;

import app.util.ResourceUtils;

import java.util.ArrayList;

public class GradesActivity extends BaseActivity {

    @BindView(R.id.viewpager_grades)
    SlideViewPager viewpagerGrades;

    private GradesFragment gradesFragment;
    private PaihangbangFragment rankingFragment;
    private MyFragmentPagerAdapter pagerAdapter;

    private String[] tabTitles = new String[]{ResourceUtils.getString(R.string.my_grades),
            ResourceUtils.getString(R.string.ranking_list) };
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grades;
    }

    @Override
    protected void initView() {
        fragments.add(gradesFragment = new GradesFragment());// 我的成绩

        fragments.add(rankingFragment = new PaihangbangFragment()); // 排行榜
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), this, tabTitles, fragments);
        // With paging disabled, selectPage is the way to switch between the two pages.
        viewpagerGrades.setPagingEnabled(false);
        // fragments.size() - 1 is 1 here, so the page not on screen stays attached instead of
        // being rebuilt on each switch.
        viewpagerGrades.setOffscreenPageLimit(fragments.size() - 1);
        viewpagerGrades.setAdapter(pagerAdapter);
        viewpagerGrades.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    /**
     * Jumps without animation; i is an index into fragments, 0 for grades and 1 for the ranking
     * list.
     */
    public void selectPage(int i) {
        viewpagerGrades.setCurrentItem(i, false);
    }
}
