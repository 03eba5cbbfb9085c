package com.fensarex.hadeesinurdu.Activities;

import android.app.Activity;
import android.os.Bundle;

import com.fensarex.hadeesinurdu.R;

/**
 * Shows the app's name and what it offers.
 */
public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
