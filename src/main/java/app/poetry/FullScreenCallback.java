package app.poetry;

import android.util.Log;

/**
 * Holds the AdLoadCallback that created it; each override below only writes a debug log line under
 * tag TAG.
 */
public final class FullScreenCallback extends androidx.activity.result.c_2 {
    public final AdLoadCallback loadCallback;
    public FullScreenCallback(AdLoadCallback loadCallback){
        this.loadCallback=loadCallback;
    }
    @Override
    public final void k() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public final void m() {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public final void q() {
        // Called when fullscreen content is shown.
        Log.d("TAG", "The ad was shown.");
    }
}
