/*
 * Shows the coupon screen by inflating activity_coupon; it adds no state or behaviour beyond
 * BaseActivity.
 */
package com.melvirel.app.special.view.activity;

import android.os.Bundle;

import com.melvirel.app.special.R;

public class CouponActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
    }
}
