/*
 * Reads the entry passed in the launching intent and shows its name and content in the title and
 * text views. Both views use a font loaded from the assets.
 */
package com.dorvatec.gangasati;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvatec.adapter.nmehtainfo;

/**
 * Shows the title and text of the entry that MainActivity passes under "gangasati".
 */
public class bhajan_Detail extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.bhajan_detail);
        // The launching intent must carry a nmehtainfo under "gangasati". The tests build that
        // intent by tapping a list row.
        nmehtainfo info = (nmehtainfo) getIntent().getSerializableExtra("gangasati");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/shruti.ttf");
        TextView titleView = findViewById(R.id.detail_title);
        TextView textView = findViewById(R.id.detail_text);
        titleView.setTypeface(typeface);
        textView.setTypeface(typeface);
        titleView.setText(info.name);
        textView.setText(info.content);
    }
}
