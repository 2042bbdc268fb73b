package app.poetry;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Holds the AdLoadCallback that created it; each override below only writes a debug log line under
 * tag TAG.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final AdLoadCallback loadCallback;
    public FullScreenCallback(AdLoadCallback loadCallback){
        this.loadCallback=loadCallback;
    }
    @Override
    public final void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("TAG", "The ad was shown.");
    }
}
