/*
 * Shows an interstitial as soon as it finishes loading, on the activity held by the given
 * PoetryAdapter, with a FullScreenCallback attached first. Load failures are only logged.
 */
package app.poetry;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final PoetryAdapter adapter;

    public AdLoadCallback(PoetryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Only the message of the error is logged; nothing is retried.
        Log.i("ContentValues", adError.getMessage());
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this));
        // The adapter's context must be an Activity, or this cast throws ClassCastException.
        interstitialAd.show((Activity) adapter.context);
        Log.i("ContentValues", "onAdLoaded");
    }
}
