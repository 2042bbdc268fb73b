/*
 * Builds a default AdRequest and starts an interstitial load with the owning PoetryAdapter's
 * context and the ad unit id from string resources. The result goes to an AdLoadCallback built for
 * that adapter.
 */
package app.poetry;

import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class LoadAdRunnable implements Runnable {
    public final PoetryAdapter owner;

    public LoadAdRunnable(PoetryAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public final void run() {
        PoetryAdapter adapter = owner;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(adapter.context, adapter.context.getResources().getString(R.string.InterstForAllViews), adRequest, new AdLoadCallback(adapter));
    }
}
