/*
 * Keeps one app-open ad ready. loadAd requests an ad and stores it in appOpenAd when it arrives.
 * showAdIfAvailable either shows that ad with an AppOpenCallback attached or starts a new load.
 * The static isShowingAd flag is shared by every instance and checked before showing.
 */
package com.Muharram.Karbla.Ishq_e_ImamHussainPoetry;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.poetry.AppOpenCallback;

/**
 * Keeps one app-open ad loaded and shows it when the activity comes to the front.
 */
public class AppOpenManager {
    public AppOpenAd appOpenAd;
    public static boolean isShowingAd = false;
    public final Activity activity;

    public AppOpenManager(Activity activity) {
        this.activity = activity;
    }

    public void loadAd() {
        AppOpenAd.load(activity, activity.getString(R.string.app_open_unit_ID), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load is only logged; appOpenAd keeps whatever it held before,
                        // which can be null.
                        Log.i("AppOpenManager", loadAdError.getMessage());
                    }
                });
    }

    /**
     * Shows the loaded ad unless one is showing already; without an ad it loads one.
     */
    public void showAdIfAvailable() {
        if (!isShowingAd && appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
            appOpenAd.show(activity);
        } else {
            // This branch also runs while an ad is already showing, so a new load starts then too.
            loadAd();
        }
    }
}
