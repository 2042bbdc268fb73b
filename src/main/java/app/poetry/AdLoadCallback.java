package app.poetry;

import android.util.Log;

public final class AdLoadCallback extends b5.b_2 {
    public final PoetryAdapter adapter;

    public AdLoadCallback(PoetryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void l(r4.j_2 adError) {
        // Only the b field of the error is logged; nothing is retried.
        Log.i("ContentValues", adError.b);
    }

    @Override
    public final void p(Object o) {
        // The loaded object is cast to b5.a_2; any other type throws ClassCastException here.
        b5.a_2 interstitialAd = (b5.a_2) o;
        interstitialAd.c(new FullScreenCallback(this));
        Log.i("ContentValues", "onAdLoaded");
    }
}
