/*
 * Shows a terms message and lets the user go on only through the allow action, which the checkbox
 * enables. Allowing stores the default-preference boolean "inst" as true; Splash reads it on later
 * launches to skip this screen. It then opens Start_Page and closes this screen. Cancelling only
 * finishes, so the screen appears again on the next launch.
 */
package com.dorvatec.gangasati;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class DisclaimActivity extends AppCompatActivity {
    public TextView messageView;
    public SharedPreferences preferences;
    public Context context;
    public CheckBox termsCheckBox;
    public TextView allowView;
    public TextView cancelView;


    public void openStartPage() {
        startActivity(new Intent(this, Start_Page.class));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        context = this;
        setContentView(R.layout.disclaimer);
        preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        cancelView = findViewById(R.id.tv_cancel);
        allowView = findViewById(R.id.tv_allow);
        messageView = findViewById(R.id.textmsg);
        termsCheckBox = findViewById(R.id.checkterm);
        termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The allow action follows the checkbox state, so unticking disables it again.
                allowView.setEnabled(isChecked);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        allowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // apply writes to disk in the background, but the in-memory value is already
                // updated when Start_Page opens.
                preferences.edit().putBoolean("inst", true).apply();
                openStartPage();
            }
        });
        // Makes links in the message text respond to taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
