/*
 * Launches MainActivity through Robolectric with native graphics and runs the main looper until
 * idle. It then checks the resumed state, the favourites database, the banner's parent, the loaded
 * app-open ad and the list's row count. Last, it draws the whole window into a PNG.
 */
package com.Muharram.Karbla.Ishq_e_ImamHussainPoetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The app starts; this is also the README's start command, which saves target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void startsWithTheLocalListBannerAndAppOpenAd() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The ad and Firebase classes on this classpath deliver loads and reads only by posting to
        // the main looper, so the checks below see their results only after this idle.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        assertEquals(0, MainActivity.favoriteDatabase.favoriteDao().isFavorite(0));
        assertSame(activity.findViewById(R.id.bannerLayout), activity.adView.getParent());
        assertNotNull(activity.appOpenManager.appOpenAd);
        RecyclerView list = activity.findViewById(R.id.rvMain);
        assertEquals(activity.getResources().getStringArray(R.array.poetry).length, list.getChildCount());

        View screen = activity.getWindow().getDecorView();
        // The width and height here are the laid-out size of the window, and both must be above
        // zero, because createBitmap throws IllegalArgumentException otherwise.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
