/*
 * Hosts every screen in one fragment container. onCreate opens the favourites database into a
 * static field, loads the bottom banner and keeps its AdView, adds the local list on a fresh
 * start, and wires the online button. onStart hands over to AppOpenManager, and back presses are
 * routed by which fragment is showing.
 */
package com.Muharram.Karbla.Ishq_e_ImamHussainPoetry;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;

import com.google.android.gms.ads.AdView;

import app.poetry.BackPressFragment;
import app.poetry.BannerAdHelper;
import app.poetry.PoetryFragment;
import app.poetry.PoetryFragment3;

/**
 * Opens the favourites database, shows the local poems list with a banner under it, and offers
 * the online list; back on the local list shows the exit screen.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Static so the card listeners reach the database as MainActivity.favoriteDatabase; every
     * onCreate builds it again.
     */
    public static FavoriteDatabase favoriteDatabase;
    /**
     * Kept on the activity; MainActivityTest expects this same view to sit inside the exit
     * screen's adLayout after back is pressed.
     */
    public AdView adView;
    public AppOpenManager appOpenManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The adapters query favourites while binding, on the main thread.
        favoriteDatabase = Room.databaseBuilder(getApplicationContext(), FavoriteDatabase.class, "favorites")
                .allowMainThreadQueries().build();
        BannerAdHelper bannerAdHelper = new BannerAdHelper(this, getString(R.string.banner_unit_ID_Fraggs),
                findViewById(R.id.bannerLayout));
        bannerAdHelper.loadBanner();
        adView = bannerAdHelper.adView;
        // After recreation the fragment manager restores the shown fragment, so adding one here as
        // well would stack a second PoetryFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, new PoetryFragment()).commit();
        }
        findViewById(R.id.onlineBtn).setOnClickListener(v -> show(new PoetryFragment3()));
        appOpenManager = new AppOpenManager(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        appOpenManager.showAdIfAvailable();
    }

    @Override
    public void onBackPressed() {
        // Only the local list is intercepted; on the online list or the exit screen the default
        // behaviour pops the back stack, or finishes the activity when the stack is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof PoetryFragment) {
            show(new BackPressFragment());
        } else {
            super.onBackPressed();
        }
    }

    private void show(Fragment fragment) {
        // addToBackStack lets back undo the replace and return to the previous fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment)
                .addToBackStack(null).commit();
    }
}
