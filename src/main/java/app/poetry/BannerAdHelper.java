package app.poetry;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class BannerAdHelper {
    public Activity activity;
    public String adUnitId;
    public FrameLayout container;
    public AdView adView;


    public BannerAdHelper(Activity activity, String adUnitId, FrameLayout container) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.container = container;
    }
    public static final class InitCallback implements OnInitializationCompleteListener {
        @Override
        public final void onInitializationComplete(InitializationStatus status) {
        }
    }
    /**
     * Each call creates a new AdView and adds it to the container, so two calls leave two views.
     * Unit id and size are set before the request.
     */
    public final void loadBanner() {
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(activity, new InitCallback());
        adView = new AdView(activity);
        container.addView(adView);
        adView.setAdUnitId(adUnitId);
        AdSize adSize = getAdSize(activity);
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize(Activity activity) {
        int width;
        // On API 30 and above the width comes from the container, or the window bounds while it is
        // still 0. Below 30 the full display width is always used.
        if (Build.VERSION.SDK_INT >= 30) {
            @SuppressLint({"NewApi", "LocalSuppress"}) WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();

            float adWidthPixels = this.container.getWidth();

            // If the ad hasn't been laid out, default to the full screen width.
            if (adWidthPixels == 0f) {
                adWidthPixels = (float) bounds.width();
            }
            @SuppressLint({"NewApi", "LocalSuppress"}) float density = activity.getResources().getDisplayMetrics().density;
            // Pixels become dp, truncated: 1080 px at density 2.75 gives 392.
            width = (int) (adWidthPixels / density);
        } else {
            @SuppressLint("NewApi") Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(outMetrics);

            @SuppressLint("NewApi") float adWidthPixels = (float) outMetrics.widthPixels;

            @SuppressLint("NewApi") float density = outMetrics.density;
            width = (int) (adWidthPixels / density);
        }
        Context context = activity;
        Resources resources;
        DisplayMetrics displayMetrics;
        int screenHeight;
        // Screen height in dp from the application context's resources. -1 marks that a context,
        // resources, metrics or configuration was null.
        if (context != null && (resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                .getResources()) != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeight = -1;
        }
        AdSize adSize;
        // Without a screen height the fixed AdSize.INVALID size is used instead of a computed one.
        if (screenHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            // Banner height is limited to 15% of the screen height, at most 90 and at least 50.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int height;
            // Height steps by dp width: above 655 scale 728x90, 633 to 655 use 81, 527 to 632
            // scale 468x60, 433 to 526 use 68, else scale 320x50. Width 392 gives round(392 / 320
            // * 50) = 61, kept because it lies between 50 and maxHeight.
            if (width > 655) {
                height = Math.round((width / 728.0F) * 90.0F);
            } else if (width > 632) {
                height = 81;
            } else if (width > 526) {
                height = Math.round((width / 468.0F) * 60.0F);
            } else if (width > 432) {
                height = 68;
            } else {
                height = Math.round((width / 320.0F) * 50.0F);
            }
            adSize = new AdSize(width, Math.max(Math.min(height, maxHeight), 50));
        }
        // The adaptive flag is set on the returned size in both branches.
        adSize.isAdaptive = true;
        return adSize;
    }

}
