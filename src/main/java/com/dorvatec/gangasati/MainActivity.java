/*
 * Lists every entry stored as JSON in the bundled database and opens the detail screen for a
 * tapped entry, sometimes after an interstitial. onCreate opens a database helper and builds the
 * adapter, which opens a second helper of its own, then parses the JSON into the adapter;
 * onDestroy closes both helpers. A tap packs the entry into a Bundle and passes through the ad
 * gate it shares with Start_Page. That gate is driven by the flag and adReady fields of the
 * PreferenceManager application object.
 */
package com.dorvatec.gangasati;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.dorvatec.adapter.nmehtaAdapter;
import com.dorvatec.adapter.nmehtainfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.DatabaseHelper;

public class MainActivity extends AppCompatActivity {
    public PreferenceManager app;
    public nmehtaAdapter adapter;
    public Banner banner;
    public ArrayList<nmehtainfo> infos = null;
    public DatabaseHelper database;
    public TextView titleView;
    public ListView listView;
    public Typeface typeface;

    public final void loadData() {
        // The TypeToken carries the generic List<nmehtainfo> type, which a plain class literal
        // cannot. For a List target Gson builds an ArrayList by default, which matches the field.
        this.infos = new Gson().fromJson(this.database.getJson("ganga"),
                new TypeToken<List<nmehtainfo>>() {}.getType());
        this.adapter.AddAll(this.infos);
    }

    public final void initDatabase() {
        this.database = new DatabaseHelper(this);
        try {
            this.database.createDatabase();
            this.database.openDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back and the toolbar home button both end this screen through closeActivity.
        closeActivity();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView( R.layout.activity_main);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back));
        // The cast needs the app's Application object to be a PreferenceManager; any other class
        // throws ClassCastException.
        this.app = (PreferenceManager) getApplicationContext();
        this.banner = findViewById(R.id.startAppBanner);
        this.banner.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                banner.showBanner();
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                Log.d("===", "onFailedToReceiveAd :: banner");
                banner.hideBanner();
                // GONE takes the banner out of the layout, so it holds no space after a failed
                // load.
                banner.setVisibility(View.GONE);
            }

            @Override
            public void onImpression(View view) {
            }

            @Override
            public void onClick(View view) {
            }
        });
        // The database must be open and the adapter attached before loadData, which reads the JSON
        // and calls adapter.AddAll.
        initDatabase();
        this.typeface = Typeface.createFromAsset(getAssets(), "fonts/shruti.ttf");
        this.titleView = findViewById(R.id.text_guj);
        this.titleView.setTypeface(this.typeface);
        this.listView = findViewById(R.id.list);
        this.adapter = new nmehtaAdapter(this);
        this.listView.setAdapter(this.adapter);
        loadData();
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                final Intent intent = new Intent(MainActivity.this, bhajan_Detail.class);
                Bundle bundle = new Bundle();
                // The detail screen receives the whole entry as a Serializable extra under the key
                // "gangasati".
                bundle.putSerializable("gangasati", adapter.getItem(position));
                intent.putExtras(bundle);
                try {
                    // There are three paths. If flag is not "true", or adReady is null, the detail
                    // screen opens at once. Otherwise the interstitial is shown and navigation
                    // waits for its listener.
                    if ("true".equals(app.getFlag())) {
                        if (app.adReady != null) {
                            app.startAppAd.showAd(new AdDisplayListener() {
                                @Override
                                public void adClicked(Ad ad) {
                                }

                                @Override
                                public void adDisplayed(Ad ad) {
                                    // Clearing adReady on display keeps a second tap from trying
                                    // to show the same ad before a new one loads.
                                    app.adReady = null;
                                }

                                @Override
                                public void adHidden(Ad ad) {
                                    // After the ad closes, ads are blocked, a reset is scheduled
                                    // to allow them again after 35 seconds, the next ad starts
                                    // loading, and then the detail screen opens.
                                    app.setFlag("false");
                                    app.scheduleFlagReset();
                                    app.loadInterstitial();
                                    startActivity(intent);
                                }

                                @Override
                                public void adNotDisplayed(Ad ad) {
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
                    // Any exception is only logged, so that tap opens nothing.
                    Log.e("Error", String.valueOf(e));
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        closeActivity();
        return true;
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Two separate helpers are open, this one and the adapter's, so both are closed.
        this.database.close();
        this.adapter.db.close();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
