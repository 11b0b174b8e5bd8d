/*
 * Only inflates the packs layout; every other behaviour comes from FrameworkActivity.
 */
package com.weldatra.paysdk.activity;

import android.os.Bundle;

import com.weldatra.oversea.widget.FrameworkActivity;
import com.weldatra.paysdk.R;

/**
 * The floating menu's pack screen.
 */
public class MCPacksActivity extends FrameworkActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mch_packs);
    }
}
