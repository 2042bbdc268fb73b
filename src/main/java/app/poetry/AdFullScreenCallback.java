/*
 * Logs the show, failure and dismissal of a full-screen interstitial ad. On dismissal it asks the
 * owning PoetryAdapter2 to load another interstitial 50 seconds later.
 * PoetryAdapter2.AdLoadCallback shows each ad as soon as it loads and attaches one of these
 * callbacks. Together they repeat load, show, dismiss and wait for as long as loads succeed.
 */
package app.poetry;

import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    /**
     * The load callback that attached this instance; dismissal reaches the adapter through its
     * adapter field.
     */
    public final PoetryAdapter2.AdLoadCallback owner;

    public AdFullScreenCallback(PoetryAdapter2.AdLoadCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        // A failed show only logs, so only a dismissed ad schedules the next load.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                PoetryAdapter2 adapter = owner.adapter;
                adapter.showInterstitialAd();
            }
        }, 50000L);
    }
}
