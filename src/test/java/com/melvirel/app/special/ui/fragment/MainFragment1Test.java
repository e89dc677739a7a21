/*
 * Checks the sign-up home fragment's two pager pages, its institution and product cards, a banner
 * slide, and the team entry, each by the intent it starts. Host puts the fragment on screen by
 * overriding MainActivity.initView with one fragment transaction. Content that comes from the
 * network is awaited by searching the decor view of BaomingScreens.layout(host) for a known name.
 * Every started intent is read back through BaomingScreens.lastStarted.
 */
package com.melvirel.app.special.ui.fragment;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.login;
import static com.melvirel.app.special.TestSupport.waitFor;
import static com.melvirel.app.special.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.ui.act.MainActivity;
import com.melvirel.app.special.ui.act.baoming.ChangkaoKemuDetailActivity;
import com.melvirel.app.special.ui.act.baoming.GerenBaomingActivity;
import com.melvirel.app.special.ui.act.baoming.TuijianJigouDetailActivity;
import com.melvirel.app.special.ui.act.baoming.BaomingScreens;
import com.melvirel.app.special.view.viewpager.SlideViewPager;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainFragment1Test {

    /** Nothing in the program hosts the sign-up home, so it is hosted by the main screen here. */
    public static class Host extends MainActivity {
        @Override
        protected void initView() {
            // commitNow attaches the fragment synchronously, so its views can be found under
            // android.R.id.content as soon as setup() returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment1()).commitNow();
        }
    }

    /**
     * The sign-up home shows institutions on page 1 (a card opens its detail with the school
     * as JSON) and products on page 2 (filtered by the labels); a sign-up banner and the team entry
     * open the sign-up form.
     */
    @Test
    public void homeShowsBothPagesAndItsBannerOpensTheSignUpForm() throws Exception {
        login("13800150001");
        BaomingScreens.chooseSubject();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        View root = host.findViewById(android.R.id.content);
        SlideViewPager pager = root.findViewById(R.id.viewpager_main_baoming);
        // The school name appears only once the institution list has loaded, so it is polled for
        // before any card is clicked.
        waitFor(() -> withText(BaomingScreens.layout(host).getWindow().getDecorView(), "城东电工培训学校") != null);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(host.getString(R.string.recommend_jigou), pager.getAdapter().getPageTitle(0).toString());
        click(root.findViewById(R.id.cardSchool));
        Intent school = BaomingScreens.lastStarted();
        assertEquals(TuijianJigouDetailActivity.class.getName(), school.getComponent().getClassName());
        // The school is passed as a JSON string in "data"; parsing it and reading "id" shows the
        // card opened school 1.
        assertEquals(1, com.google.gson.JsonParser.parseString(school.getStringExtra("data")).getAsJsonObject().get("id").getAsInt());

        // isShown also checks the view's ancestors, so the page-two labels count as hidden while
        // page one is current.
        assertFalse(root.findViewById(R.id.tv_main_baoming_changkao_1).isShown());
        // Clicking the tab strip's second child switches the pager the way a tap would.
        click(((ViewGroup) root.findViewById(R.id.tablayout_main_baoming)).getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
        TextView label1 = root.findViewById(R.id.tv_main_baoming_changkao_1);
        assertTrue(label1.isShown());
        assertEquals("电工作业", label1.getText().toString());
        assertEquals("焊接与热切割作业", ((TextView) root.findViewById(R.id.tv_main_baoming_changkao_2)).getText().toString());
        assertEquals("高处作业", ((TextView) root.findViewById(R.id.tv_main_baoming_changkao_3)).getText().toString());
        // The fourth label reloads the product list, and the next wait holds until a product with
        // that name is on screen.
        click(root.findViewById(R.id.tv_main_baoming_changkao_4));
        waitFor(() -> withText(BaomingScreens.layout(host).getWindow().getDecorView(), "低压电工取证班") != null);
        assertEquals(host.getString(R.string.changkao_subjects), pager.getAdapter().getPageTitle(1).toString());
        click(root.findViewById(R.id.cardProduct));
        Intent product = BaomingScreens.lastStarted();
        assertEquals(ChangkaoKemuDetailActivity.class.getName(), product.getComponent().getClassName());
        // The product id travels as the string "1", not as an int extra.
        assertEquals("1", product.getStringExtra("id"));

        Banner<?, ?> banner = root.findViewById(R.id.banner_main_baoming_1);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) banner.getAdapter();
        // A holder for position 2 is created and bound by hand, so the click reaches that slide
        // without the banner having to scroll to it.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(host), adapter.getItemViewType(2));
        adapter.bindViewHolder(holder, 2); // the second slide: the sign-up banner (nativeType 4)
        click(holder.itemView);
        Intent next = BaomingScreens.lastStarted();
        assertEquals(GerenBaomingActivity.class.getName(), next.getComponent().getClassName());
        // The banner slide opens the form with typeGerenTuantiBaoming 1. The team entry below
        // opens the same activity with 2 and also sets submitType to 1.
        assertEquals(1, next.getIntExtra("typeGerenTuantiBaoming", 0));

        click(root.findViewById(R.id.ll_baoming_chaoshengzhuanban));
        Intent team = BaomingScreens.lastStarted();
        assertEquals(GerenBaomingActivity.class.getName(), team.getComponent().getClassName());
        assertEquals(2, team.getIntExtra("typeGerenTuantiBaoming", 0));
        assertEquals(1, team.getIntExtra("submitType", 0));
    }
}
