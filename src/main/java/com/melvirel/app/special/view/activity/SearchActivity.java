/*
 * Shows the search layout when created and adds no behaviour of its own beyond its base activity.
 */
package com.melvirel.app.special.view.activity;

import android.os.Bundle;

import com.melvirel.app.special.R;

public class SearchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }
}
