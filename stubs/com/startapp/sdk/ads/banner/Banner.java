package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner, reaching no network: a plain grey placeholder that reports a
 * received ad as soon as its listener is set. It stays invisible until shown.
 */
public class Banner extends TextView {
    private BannerListener listener;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setVisibility(INVISIBLE);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
        listener.onReceiveAd(this);
    }

    public void showBanner() {
        setVisibility(VISIBLE);
    }

    public void hideBanner() {
        setVisibility(INVISIBLE);
    }
}
