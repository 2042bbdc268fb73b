// Stand-in for the Google Mobile Ads SDK, which is not served here: once loaded, the banner is a
// plain grey box of its AdSize.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Ignores the request and fetches nothing, unlike the SDK, whose load runs asynchronously over
     * the network.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.LTGRAY);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        AdSize size = adSize == null ? AdSize.INVALID : adSize;
        setMeasuredDimension(Math.round(size.getWidth() * density), Math.round(size.getHeight() * density));
    }
}
