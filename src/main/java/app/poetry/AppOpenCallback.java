package app.poetry;

import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.AppOpenManager;

public final class AppOpenCallback extends androidx.activity.result.c_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    /**
     * The ad and the static flag are cleared before loadAd, so the next load starts with no ad and
     * no show marked in progress.
     */
    @Override
    public final void k() {
        // Called when fullscreen content is dismissed.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    /**
     * A failed show leaves appOpenAd and isShowingAd unchanged.
     */
    @Override
    public final void m() {
        // Called when fullscreen content failed to show.
    }

    @Override
    public final void q() {
        // Called when fullscreen content is shown.
        AppOpenManager.isShowingAd = true;
    }
}
