/*
 * Runs each card action against both lists. The parameter picks either the bundled local list or,
 * after a tap on the online button, the online list, and openList fixes which poems the assertions
 * compare against. Each test then taps a control on the second card and checks the clipboard,
 * started intents, toasts, MediaStore inserts or favourites rows through Robolectric shadows.
 */
package app.poetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.MainActivity;
import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R;
import com.airbnb.lottie.LottieAnimationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The cards of the local list (PoetryAdapter) and of the online list (PoetryAdapter2), driven through their views. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CardActionsTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "online={0}")
    public static List<Object[]> lists() {
        return Arrays.asList(new Object[]{false}, new Object[]{true});
    }

    private final boolean online;
    private MainActivity activity;
    /**
     * These are the expected card texts for the online run; the local run replaces them with the
     * poetry string array in openList.
     */
    private String[] poems = {"Online one", "Online two", "Online three"};

    public CardActionsTest(boolean online) {
        this.online = online;
    }

    @Before
    public void openList() throws Exception {
        // The temporary file holds a poetry array of three objects with a data field, matching the
        // defaults in poems; the property is set before the activity starts so the online run
        // finds these entries.
        File data = File.createTempFile("firebase", ".json");
        Files.writeString(data.toPath(), "{\"poetry\": [{\"data\": \"Online one\"}, {\"data\": \"Online two\"}, {\"data\": \"Online three\"}]}");
        System.setProperty("firebase.database.file", data.getPath());
        activity = Robolectric.setupActivity(MainActivity.class);
        if (online) {
            activity.findViewById(R.id.onlineBtn).performClick();
        } else {
            poems = activity.getResources().getStringArray(R.array.poetry);
        }
        // Draining the main looper lets pending fragment transactions, adapter binding and data
        // delivery finish before any test reads the cards.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T view(int card, int id) {
        // The card index is a child index of the RecyclerView, so only cards already laid out can
        // be reached.
        return ((RecyclerView) activity.findViewById(R.id.rvMain)).getChildAt(card).findViewById(id);
    }

    private int colour(int card) {
        return ((ColorDrawable) view(card, R.id.poetry).getBackground()).getColor();
    }

    private void assertSecondPoemText(String text) {
        // Shared text must start with the second poem and a blank line, and end with a newline and
        // the app_link string; anything between is not checked.
        assertTrue(text, text.startsWith(poems[1] + "\n\n"));
        assertTrue(text, text.endsWith("\n" + activity.getString(R.string.app_link)));
    }

    @Test
    public void listShowsNumberedCardsOnTheirColours() {
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rvMain)).getChildCount());
        for (int card = 0; card < 3; card++) {
            assertEquals(String.valueOf(card + 1), ((TextView) view(card, R.id.counter)).getText().toString());
            assertEquals(poems[card], ((TextView) view(card, R.id.poetry)).getText().toString());
        }
        // The first and third cards start on colorLight and redBack respectively.
        assertEquals(activity.getColor(R.color.colorLight), colour(0));
        assertEquals(activity.getColor(R.color.redBack), colour(2));
    }

    @Test
    public void tapsRecolourTheCardThroughEveryColourAndWrap() {
        // The first tap on card 1 gives colorLight, 32 more taps (33 in all) reach indigoBlue, and
        // a 34th wraps back to colorLight, so the cycle runs through 33 colours from colorLight to
        // indigoBlue.
        view(1, R.id.poetry).performClick();
        assertEquals(activity.getColor(R.color.colorLight), colour(1));
        for (int tap = 1; tap < 33; tap++) {
            view(1, R.id.poetry).performClick();
        }
        assertEquals(activity.getColor(R.color.indigoBlue), colour(1));
        view(1, R.id.poetry).performClick();
        assertEquals(activity.getColor(R.color.colorLight), colour(1));
    }

    @Test
    public void copyPutsTheCardsPoemOnTheClipboard() {
        view(1, R.id.copybtn).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertSecondPoemText(clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.big_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheCardsPoemOrSaysItFailed() {
        view(1, R.id.sharebtn).performClick();
        // The started activity is the chooser; the send intent itself is carried inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertSecondPoemText(send.getStringExtra(Intent.EXTRA_TEXT));

        // With activity checking on, Robolectric refuses intents that nothing resolves, so the
        // second tap throws inside the listener and surfaces as the Failed toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        view(1, R.id.sharebtn).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed"));
    }

    @Test
    public void statusGoesToWhatsappElseItsBusinessAppElseSaysNotInstalled() {
        view(1, R.id.shareToStatus).performClick();
        // No WhatsApp package is known yet, so the listener only shows a toast and starts nothing.
        assertEquals("Whatsapp is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The business app is installed first, so the first round sends to it; once com.whatsapp
        // is added as well it takes priority, which the second round checks.
        for (String app : new String[]{"com.whatsapp.w4b", "com.whatsapp"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(activity.getPackageManager()).installPackage(info);
            view(1, R.id.shareToStatus).performClick();
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(app, sent.getPackage());
            assertSecondPoemText(sent.getStringExtra(Intent.EXTRA_TEXT));
        }

        // Both packages are now installed but intents no longer resolve, so the start throws
        // ActivityNotFoundException and the listener shows its other message.
        shadowOf(activity.getApplication()).checkActivities(true);
        view(1, R.id.shareToStatus).performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    private void playSaveAnimation() throws InterruptedException {
        LottieAnimationView animation = view(1, R.id.animation_view);
        // The composition arrives asynchronously, so this polls up to 100 times at 50 ms, five
        // seconds in all, idling the looper between checks. It then advances the clock one second
        // so the animation reaches its end.
        for (int wait = 0; animation.getComposition() == null && wait < 100; wait++) {
            Thread.sleep(50);
            idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void savePlaysTheAnimationThenWritesOneJpegPerPlay() throws InterruptedException {
        view(1, R.id.downloadBtn).performClick();
        // The tap itself inserts nothing; the save waits for the animation to end.
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        playSaveAnimation();

        assertEquals("Poetry Saved as Image in Your storage", ShadowToast.getTextOfLatestToast());
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(activity.getContentResolver()).getInsertStatements();
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        assertEquals("image/jpeg", inserts.get(0).getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));

        // A second tap and play adds one insert, not two, which shows that the first play's
        // listener was removed.
        view(1, R.id.downloadBtn).performClick();
        playSaveAnimation();
        assertEquals(2, shadowOf(activity.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void heartStoresTheCardsPoemThenRemovesIt() {
        view(1, R.id.favBtn).performClick();
        assertEquals(R.drawable.ic_fav_added, shadowOf(((ImageView) view(1, R.id.favBtn)).getDrawable()).getCreatedFromResId());
        // The table is read directly; the poem is expected in the english column and as the only
        // row.
        Cursor rows = MainActivity.favoriteDatabase.getOpenHelper().getReadableDatabase()
                .query("SELECT english FROM favoritelist");
        assertTrue(rows.moveToFirst());
        assertEquals(poems[1], rows.getString(0));
        assertEquals(1, rows.getCount());

        view(1, R.id.favBtn).performClick();
        assertEquals(R.drawable.ic_favorite_border, shadowOf(((ImageView) view(1, R.id.favBtn)).getDrawable()).getCreatedFromResId());
        assertEquals(0, MainActivity.favoriteDatabase.getOpenHelper().getReadableDatabase()
                .query("SELECT english FROM favoritelist").getCount());
    }
}
