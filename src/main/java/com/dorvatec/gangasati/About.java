package com.dorvatec.gangasati;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The contact screen opened from the home menu.
 */
public class About extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.about);
    }
}
