/*
 * Stand-in for the ad library's AdView: an ad service is not rebuilt here. It shows no ad; it keeps
 * the banner's place on the screen and says what the activity last asked of it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("Ad banner");
    }

    public void loadAd(AdRequest adRequest) {
        setText("Ad banner: loaded");
    }

    public void pause() {
        setText("Ad banner: paused");
    }

    public void resume() {
        setText("Ad banner: resumed");
    }

    public void destroy() {
        setText("Ad banner: destroyed");
    }
}
