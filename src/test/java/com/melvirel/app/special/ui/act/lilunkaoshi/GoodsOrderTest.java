/*
 * Walks a book purchase from the goods detail screen, through the order screen, to payment against
 * the test server. An address is saved through the API first, so the picker has a row to show. The
 * picked row travels back to the order screen as an activity result, and the test ends once
 * payment reports failure in a toast.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.ui.act.me.AddressManageActivity;
import com.melvirel.app.special.ui.fragment.StudyTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** A book from the theory home's goods list, ordered to an address the user picks, paid unpaid. */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderTest {

    /**
     * Goods JSON handed to the detail screen as its goods extra. needAddress is 1 because the flow
     * under test picks an address, and the cover and detail list are left empty.
     */
    private static final String GOODS = "{\"id\":1,\"title\":\"低压电工考试教材\",\"cover\":\"\",\"price\":\"39.00\","
            + "\"needAddress\":1,\"detailList\":[]}";

    @Test
    public void theChosenAddressComesBackAndTheOrderReachesAnUnpaidAlipay() throws Exception {
        StudyTabsTest.chooseSubject(231);
        TestSupport.login("13900000018");
        Map<String, Object> address = new HashMap<>();
        address.put("receiver", "张三");
        address.put("phone", "13900000018");
        address.put("province", "四川省");
        address.put("city", "成都市");
        address.put("district", "锦江区");
        address.put("detail", "东大街1号");
        address.put("isDefault", 0);
        // blockingFirst waits for the save to finish, so the address exists before the picker
        // loads its list.
        NetWorkManager.getInstance().getOneApiService().saveAddress(address).blockingFirst();

        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), HomeGoodsDetailActivity.class).putExtra("goods", GOODS);
        HomeGoodsDetailActivity detail = Robolectric.buildActivity(HomeGoodsDetailActivity.class, detailIntent).setup().get();
        TestSupport.click(detail.findViewById(R.id.btnBuy));
        Intent orderIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(GoodsOrderActivity.class.getName(), orderIntent.getComponent().getClassName());
        GoodsOrderActivity order = Robolectric.buildActivity(GoodsOrderActivity.class, orderIntent).setup().get();

        // Tapping this view, found by its raw resource id, opens the address manager for a result.
        TestSupport.click(order.findViewById(2131362550));
        Intent pick = shadowOf(order).getNextStartedActivity();
        assertEquals(AddressManageActivity.class.getName(), pick.getComponent().getClassName());
        AddressManageActivity manage = Robolectric.buildActivity(AddressManageActivity.class, pick).setup().get();
        RecyclerView list = manage.findViewById(R.id.rv_address);
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        TestSupport.click(list.getChildAt(0));
        // Robolectric does not pass results between separately built activities, so the picker's
        // result intent is handed to the order screen by hand.
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(manage).getResultIntent());
        TestSupport.idle();
        // The regex keeps only the street line when it sits inside a longer text; if it is
        // missing, the whole text stays and the assertion fails.
        assertEquals("东大街1号", ((TextView) order.findViewById(R.id.tv_order_address_detail)).getText().toString().replaceAll(".*?(东大街1号).*", "$1"));

        TestSupport.click(order.findViewById(2131362560));
        TestSupport.click(order.findViewById(R.id.btn_pay));
        // The toast text means payment failed, so waiting for it shows the order reached payment
        // and came back unpaid.
        TestSupport.waitFor(() -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
