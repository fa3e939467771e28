/*
 * Home screen with a banner and text actions: open the entry list, a store search, the About
 * screen, a share sheet, the store rating page, and a test toast. Opening the list runs the same
 * interstitial gate as MainActivity's item taps, reading and updating the flag and adReady state
 * kept in the PreferenceManager application object. setupBanner must run after the banner view is
 * found, because it attaches the listener to that field.
 */
package com.dorvatec.gangasati;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class Start_Page extends AppCompatActivity {
    public PreferenceManager app;
    public Banner banner;
    public TextView contactView;
    public TextView indexView;
    public TextView ourAppView;
    public TextView rateView;
    public TextView shareView;
    public TextView abcView;
    public Typeface typeface;
    public TextView titleView;
    /**
     * Shared click listener that only shows a "Hello" toast; it is attached to abcView.
     */
    public View.OnClickListener helloListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Toast.makeText(Start_Page.this, "Hello", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onBackPressed() {
        closeActivity();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView( R.layout.start_page);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        // There is no up arrow because Splash and DisclaimActivity both finish after opening this
        // screen, so no screen of this app sits below it.
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        this.app = (PreferenceManager) getApplicationContext();
        this.banner = findViewById(R.id.startAppBanner);
        setupBanner();
        // The same asset font goes on the title and five action labels; abcView keeps its layout
        // font.
        this.typeface = Typeface.createFromAsset(getAssets(), "fonts/shruti.ttf");
        this.titleView = findViewById(R.id.texttitle);
        this.indexView = findViewById(R.id.tvindex);
        this.contactView = findViewById(R.id.tvcontact);
        this.rateView = findViewById(R.id.tvRateus);
        this.ourAppView = findViewById(R.id.tvOurApp);
        this.abcView = findViewById(R.id.tvabc);
        this.shareView = findViewById(R.id.text_share);
        this.indexView.setTypeface(this.typeface);
        this.rateView.setTypeface(this.typeface);
        this.contactView.setTypeface(this.typeface);
        this.ourAppView.setTypeface(this.typeface);
        this.shareView.setTypeface(this.typeface);
        this.titleView.setTypeface(this.typeface);
        this.indexView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(Start_Page.this, MainActivity.class);
                try {
                    // Ad gate: the list opens at once unless flag is "true" and adReady is
                    // non-null, in which case opening waits for the ad listener below.
                    if ("true".equals(app.getFlag())) {
                        if (app.adReady != null) {
                            app.startAppAd.showAd(new AdDisplayListener() {
                                @Override
                                public void adHidden(Ad ad) {
                                    // Closing the ad starts the 35-second block and queues the
                                    // next load, and only then opens the list.
                                    app.setFlag("false");
                                    app.scheduleFlagReset();
                                    app.loadInterstitial();
                                    startActivity(intent);
                                }

                                @Override
                                public void adDisplayed(Ad ad) {
                                    // Marks the ad as used, so a quick second tap goes straight
                                    // through instead of showing it again.
                                    app.adReady = null;
                                }

                                @Override
                                public void adClicked(Ad ad) {
                                }

                                @Override
                                public void adNotDisplayed(Ad ad) {
                                    // If the ad could not be shown, the list still opens.
                                    startActivity(intent);
                                }
                            });
                        } else {
                            startActivity(intent);
                        }
                    } else {
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    // Exceptions are only logged, and the list does not open in that case.
                    Log.e("Error", String.valueOf(e));
                }
            }
        });
        this.ourAppView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a store search page through whatever app handles the web link.
                startActivity(new Intent(Intent.ACTION_VIEW, 
                Uri.parse("https://play.google.com/store/search?q=Example+Studio")));
            }
        });
        this.contactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Start_Page.this, About.class));
            }
        });

        this.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SEND with text/plain lets the system offer the apps that accept shared
                // text.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "Gangasati-Panbai Bhajan In Gujarati :\nhttps://play.google.com/store/apps/details?id=com.example.gangasati");
                intent.setType("text/plain");
                startActivity(intent);
            }
        });

        this.rateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The package name comes from the running app, so the rating page matches whatever
                // id the app is built with. The market: scheme needs a store app; without one,
                // startActivity throws ActivityNotFoundException, which is caught below with a
                // toast.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Can't load play store", Toast.LENGTH_LONG).show();
                }
            }
        });

        this.abcView.setOnClickListener(helloListener);
    }

    public void closeActivity() {
        finish();
    }

    public void setupBanner() {
        this.banner.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                // The banner becomes visible only once an ad arrives.
                banner.showBanner();
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                Log.d("===", "onFailedToReceiveAd :: banner");
                // On failure the banner is hidden and set to GONE, so it takes no layout space.
                banner.hideBanner();
                banner.setVisibility(View.GONE);
            }

            @Override
            public void onImpression(View view) {
            }

            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
