/*
 * Asks its PoetryAdapter2 to load and show an interstitial; the adapter posts it 25 seconds after
 * creating each view holder.
 */
package app.poetry;

public final class ShowAdRunnable implements Runnable {
    public final PoetryAdapter2 adapter;

    public ShowAdRunnable(PoetryAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.showInterstitialAd();
    }
}
