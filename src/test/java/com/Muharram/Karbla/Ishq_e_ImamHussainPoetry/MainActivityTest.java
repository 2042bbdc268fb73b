/*
 * Drives MainActivity end to end under Robolectric, with a controller set up afresh for each test.
 * Helpers press back, drain the main looper, and read the shown fragment or a card's heart. The
 * tests cover the exit screen, the online list and its data shapes, favourites across rebinds and
 * restarts, banner sizes per screen width, interstitial timing from the card holders, and the
 * app-open ad cycle.
 */
package com.Muharram.Karbla.Ishq_e_ImamHussainPoetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import app.poetry.BackPressFragment;
import app.poetry.PoetryFragment;
import app.poetry.PoetryFragment3;
import model.Poem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

    @After
    public void useTheShippedData() {
        // Tests that point firebase.database.file at their own JSON clear it here, so the next
        // test uses the default data.
        System.clearProperty("firebase.database.file");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list() {
        return controller.get().findViewById(R.id.rvMain);
    }

    private void pressBack() {
        // A down event followed by an up event makes one full back press; idling afterwards lets
        // the resulting fragment transaction run.
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private Object shownFragment() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void backShowsTheExitScreenWithTheBannerWhoseButtonsStayOrClose() {
        // Back on the local list shows the exit screen, and the activity's banner view is expected
        // to have moved into its adLayout.
        pressBack();
        assertTrue(shownFragment() instanceof BackPressFragment);
        assertSame(controller.get().findViewById(R.id.adLayout), controller.get().adView.getParent());

        // exit_btn returns to the local list with its three cards, while sure_btn on a second exit
        // screen finishes the activity.
        controller.get().findViewById(R.id.exit_btn).performClick();
        idle();
        assertTrue(shownFragment() instanceof PoetryFragment);
        assertEquals(3, list().getChildCount());

        pressBack();
        controller.get().findViewById(R.id.sure_btn).performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void onlineListOpensFromItsButtonAndBackReturnsToTheLocalList() {
        controller.get().findViewById(R.id.onlineBtn).performClick();
        idle();
        assertTrue(shownFragment() instanceof PoetryFragment3);
        pressBack();
        assertTrue(shownFragment() instanceof PoetryFragment);
        // Back from the online list pops the back stack instead of opening the exit screen, so the
        // activity stays open.
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void onlineListTakesKeyedChildrenAndAnEmptyNode() throws IOException {
        File data = File.createTempFile("firebase", ".json");
        System.setProperty("firebase.database.file", data.getPath());
        // Here poetry is an object of keyed children instead of an array; the list still shows
        // both, with Keyed two on the second card.
        Files.writeString(data.toPath(), "{\"poetry\": {\"k1\": {\"data\": \"Keyed one\"}, \"k2\": {\"data\": \"Keyed two\"}}}");
        controller.get().findViewById(R.id.onlineBtn).performClick();
        idle();
        assertEquals(2, list().getChildCount());
        assertEquals("Keyed two", ((TextView) list().getChildAt(1).findViewById(R.id.poetry)).getText().toString());

        pressBack();
        // An empty JSON object has no poetry node, yet the online screen still opens, with no
        // cards.
        Files.writeString(data.toPath(), "{}");
        controller.get().findViewById(R.id.onlineBtn).performClick();
        idle();
        assertTrue(shownFragment() instanceof PoetryFragment3);
        assertEquals(0, list().getChildCount());
    }

    @Test
    public void onlineListLeftBeforeItsDataCameIsNotFilled() {
        controller.get().findViewById(R.id.onlineBtn).performClick();
        // Running only the pending transactions leaves queued data delivery unrun, so back is
        // pressed before the data arrives and the poems list must stay empty.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        PoetryFragment3 online = (PoetryFragment3) shownFragment();
        pressBack();
        assertTrue(online.poems.isEmpty());
    }

    private ImageView heart(int card) {
        return list().getChildAt(card).findViewById(R.id.favBtn);
    }

    private int heartShown(int card) {
        return shadowOf(heart(card).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouriteShowsFilledAfterRebindAndRestart() {
        heart(1).performClick();
        // Rebinding every holder makes the adapter read the stored state again. After recreate,
        // which runs onCreate and builds the database and list anew, card 1 must still be filled
        // and card 0 empty.
        list().getAdapter().notifyDataSetChanged();
        idle();
        assertEquals(R.drawable.ic_fav_added, heartShown(1));

        controller.recreate();
        idle();
        assertEquals(R.drawable.ic_fav_added, heartShown(1));
        assertEquals(R.drawable.ic_favorite_border, heartShown(0));
    }

    @Test
    public void onlineHeartFollowsThePoemOnItsCard() {
        controller.get().findViewById(R.id.onlineBtn).performClick();
        idle();
        PoetryFragment3 online = (PoetryFragment3) shownFragment();
        // On the online list the heart follows the poem shown rather than the card: putting
        // another poem at index 1 shows an empty heart, and putting the favourite back shows it
        // filled.
        heart(1).performClick();
        Poem other = new Poem();
        other.setData("Another poem");
        Poem favourite = online.poems.set(1, other);
        online.adapter.notifyDataSetChanged();
        idle();
        assertEquals(R.drawable.ic_favorite_border, heartShown(1));

        heart(1).performClick();
        online.poems.set(1, favourite);
        online.adapter.notifyDataSetChanged();
        idle();
        assertEquals(R.drawable.ic_fav_added, heartShown(1));
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    public void bannerOnANarrowScreenScales320x50() {
        // A 400 dp width scales the 320x50 banner to 400 by 62.5, rounded to 63.
        assertBanner(400, 63);
    }

    @Test
    @Config(qualifiers = "w700dp-h800dp")
    public void bannerOnAWideScreenScales728x90() {
        // A 700 dp width uses 728x90, giving 700 by about 86.5, rounded to 87.
        assertBanner(700, 87);
    }

    private void assertBanner(int width, int height) {
        // At mdpi a dp is a pixel, so the stand-in's box is the computed AdSize.
        assertSame(controller.get().findViewById(R.id.bannerLayout), controller.get().adView.getParent());
        assertEquals(width, controller.get().adView.getWidth());
        assertEquals(height, controller.get().adView.getHeight());
    }

    private static long logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    private static long adsLoaded() {
        // Each interstitial load is counted by its onAdLoaded log under the ContentValues tag.
        return logged("ContentValues", "onAdLoaded");
    }

    @Test
    public void holdersShowInterstitialsAtOnceOnlineAndAfter25SecondsAndOnlineAgain50sAfterDismissal() {
        idle();
        int localHolders = list().getChildCount();
        // No local holder loads an ad straight away; after 25 seconds each local card has loaded
        // one ad and shown it.
        assertEquals(0, adsLoaded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals(localHolders, adsLoaded());
        assertEquals(localHolders, logged("TAG", "The ad was shown."));

        controller.get().findViewById(R.id.onlineBtn).performClick();
        idle();
        int onlineHolders = list().getChildCount();
        // Opening the online list loads one ad per online card at once, and each is dismissed;
        // every further 25 seconds adds one more load per online card.
        assertEquals(localHolders + onlineHolders, adsLoaded());
        assertEquals(localHolders + onlineHolders, logged("TAG", "The ad was dismissed."));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals(localHolders + 2 * onlineHolders, adsLoaded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals(localHolders + 3 * onlineHolders, adsLoaded());
    }

    @Test
    public void comingToTheFrontShowsTheAppOpenAdThenLoadsAnother() {
        idle();
        AppOpenManager manager = controller.get().appOpenManager;
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);

        // Pausing, stopping and restarting brings the activity to the front again, so onStart
        // shows the ad that was loaded at setup and the shared flag turns on.
        controller.pause().stop().restart().start();
        assertTrue(AppOpenManager.isShowingAd);
        // One main-looper task later the ad has ended: the flag is off, the old ad is dropped, and
        // idling loads a different one.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(AppOpenManager.isShowingAd);
        assertNull(manager.appOpenAd);
        idle();
        assertNotSame(first, manager.appOpenAd);
        assertNotNull(manager.appOpenAd);
    }
}
