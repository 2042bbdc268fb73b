/*
 * Shows a list of Poem texts as cards, each with a counter, a background that changes on tap, and
 * copy, share, WhatsApp, save-as-image and favourite buttons. Binding reads the poem at the
 * position, colours the card by position, and sets the favourite icon from
 * MainActivity.favoriteDatabase, keyed by the hash of the poem text. FavoriteClickListener toggles
 * that same key. Interstitial ads run alongside: each onCreateViewHolder starts one load at once
 * and another after 25 seconds, AdLoadCallback shows each ad when it loads, and
 * AdFullScreenCallback loads the next one 50 seconds after dismissal. The poems list is the
 * caller's own instance, which the caller refills and then notifies.
 */
package app.poetry;

import android.animation.Animator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.MainActivity;
import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import model.Poem;

import java.util.ArrayList;
import java.util.Objects;

public final class PoetryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mixes colour and drawable resource ids, since setBackgroundResource accepts both. There are
     * 33 entries, so binding position 35 uses index 35 % 33 = 2, the redBack colour.
     */
    public final int[] backgroundColors = {
            R.color.colorLight, R.drawable.b1,
            R.color.redBack, R.drawable.b2,
            R.color.purple_200, R.drawable.b3,
            R.color.purple_500, R.drawable.b4,
            R.color.purple_700, R.drawable.b5,
            R.color.teal_200, R.drawable.b6,
            R.color.teal_700, R.drawable.b7,
            R.color.black, R.drawable.b8,
            R.color.viridianGreen, R.drawable.b9,
            R.color.purpule, R.color.spaceCharry, R.color.navyBlue,
            R.color.royalBlue, R.color.powderBlue, R.color.skyBlue,
            R.color.babyBlue, R.color.steelBlue, R.color.cornflowerBlue,
            R.color.dodgerBlue, R.color.deepSkyBlue, R.color.lightBlue,
            R.color.turquoiseBlue, R.color.tealBlue, R.color.indigoBlue
    };
    /**
     * Replaced on every onCreateViewHolder call; the save handlers read this field when the
     * animation ends, so they use the newest instance.
     */
    public ImageSaver imageSaver;
    /**
     * Set to the bound position at the start of each bind, so inside onBindViewHolder it equals
     * position; the counter shows it plus one, so position 0 shows "1".
     */
    public int lastPosition = 0;
    /**
     * The same list the constructor received; the adapter reads it on every count and bind and
     * never changes it.
     */
    public ArrayList<Poem> poems;
    /**
     * Used for package lookups, the clipboard, starting share intents and as the activity
     * interstitials are shown over.
     */
    public final Activity activity;

    /**
     * Returns true unless getPackageInfo throws NameNotFoundException. The not-found case also
     * prints a stack trace, so every check for a missing app writes to the log.
     */
    private boolean isAppInstalled(String packageName) {
        boolean found = true;
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
            e.printStackTrace();
        }
        return found;
    }

    /**
     * Shows each interstitial the moment it loads, over the adapter's activity, and attaches the
     * callback that schedules the next load after dismissal. A failed load only logs its message
     * and schedules nothing, so that chain stops there.
     */
    public static final class AdLoadCallback extends InterstitialAdLoadCallback {
        public final PoetryAdapter2 adapter;

        public AdLoadCallback(PoetryAdapter2 adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            interstitialAd
                    .setFullScreenContentCallback(
                            new AdFullScreenCallback(this));
            interstitialAd.show(adapter.activity);
            Log.i("ContentValues", "onAdLoaded");
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            Log.i("ContentValues", loadAdError.getMessage());
        }
    }

    /**
     * Takes a FragmentActivity but keeps it only as an Activity.
     */
    public PoetryAdapter2(FragmentActivity activity, ArrayList<Poem> poems) {
        this.activity = activity;
        this.poems = poems;
    }

    /**
     * Calls are not combined: each one starts its own load with a fresh callback, and each ad that
     * loads is shown.
     */
    public final void showInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this.activity, this.activity.getResources().getString(R.string.InterstForAllViews), adRequest, new AdLoadCallback(this));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Runs once for each holder the RecyclerView creates, not for each bind. A first screen
        // that needs several holders therefore starts several loads.
        showInterstitialAd();
        LayoutInflater inflater = LayoutInflater.from(activity);
        RecyclerView.ViewHolder holder = null;
        imageSaver = new ImageSaver();
        // The Handler is bound to the calling thread's looper, and RecyclerView creates holders on
        // the main thread. The delayed load therefore also runs there, 25 seconds after this
        // holder was created.
        new Handler().postDelayed(new ShowAdRunnable(this), 25000L);
        // getItemViewType returns 0 for every position, so every holder made here is an
        // ItemViewHolder.
        if (viewType == 0) {
            holder = new ItemViewHolder(inflater.inflate(R.layout.item_list, parent, false));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        lastPosition = position;
        // The cast holds because every holder comes from onCreateViewHolder as an ItemViewHolder.
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // This runs before the range check, so even an out-of-range position gets its background.
        viewHolder.poetryView.setBackgroundResource(backgroundColors[position % backgroundColors.length]);





        // Guards poems.get; for a position outside the list the holder keeps its previous text and
        // listeners.
        if (position >= 0 && position < poems.size()) {
            Poem item = poems.get(lastPosition);
            final String data = item.getData();
            viewHolder.counterView.setText(String.valueOf(lastPosition + 1));
            viewHolder.poetryView.setText(item.getData());
            // The favourite key is the hash of the poem text, so two poems with the same text
            // share one entry, and null text hashes to 0. An isFavorite result of 1 means the
            // entry is stored.
            if (MainActivity.favoriteDatabase.favoriteDao().isFavorite(Objects.hashCode(data)) == 1) {
                viewHolder.favButton.setImageResource(R.drawable.ic_fav_added);
            } else {
                viewHolder.favButton.setImageResource(R.drawable.ic_favorite_border);
            }

            // Set click listeners for buttons
            viewHolder.poetryView.setOnClickListener(new View.OnClickListener() {
                // A new listener is created on each bind, so rebinding restarts the cycle. For
                // example, a card at position 5 first shows entry 5, then entries 0, 1, 2 on its
                // first three taps.
                int colorIndex = 0;

                @Override
                public void onClick(View view) {
                    ((ItemViewHolder) holder).poetryView.setBackgroundResource(backgroundColors[colorIndex % backgroundColors.length]);
                    colorIndex++;
                }
            });

            viewHolder.copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip is the poem text, a fixed trailing line and the app_link string,
                    // the same text the share buttons send.
                    ClipData clip = ClipData.newPlainText("Copied Text", data + "\n\n\u0645\u0632\u06cc\u062f \u0627\u06cc\u0633\u06d2 \u0627\u0634\u0639\u0627\u0631 \u06a9\u06cc\u0644\u0626\u06d2 \u0627\u06cc\u067e \u0627\u0646\u0633\u0679\u0627\u0644 \u06a9\u0631\u06cc\u06ba\n" + view.getResources().getString(R.string.app_link));
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(view.getContext(), R.string.big_text, Toast.LENGTH_SHORT).show();
                }
            });

            viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception from building or launching the chooser is shown in a toast
                    // after "Failed".
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, data + "\n\n\u0645\u0632\u06cc\u062f \u0627\u06cc\u0633\u06d2 \u0627\u0634\u0639\u0627\u0631 \u06a9\u06cc\u0644\u0626\u06d2 \u0627\u06cc\u067e \u0627\u0646\u0633\u0679\u0627\u0644 \u06a9\u0631\u06cc\u06ba\n" + v.getResources().getString(R.string.app_link));
                        activity.startActivity(Intent.createChooser(intent, "Share via"));
                    } catch (Exception ex) {
                        Toast.makeText(activity, "Failed" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });


            // Tries the consumer WhatsApp package first and the business package second. If
            // neither is found it shows a toast. The catch covers a package that is installed but
            // has no activity accepting this plain-text send.
            viewHolder.shareToStatusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(isAppInstalled("com.whatsapp")) {
                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.setPackage("com.whatsapp");
                        intent.putExtra(Intent.EXTRA_TEXT, data + "\n\n\u0645\u0632\u06cc\u062f \u0627\u06cc\u0633\u06d2 \u0627\u0634\u0639\u0627\u0631 \u06a9\u06cc\u0644\u0626\u06d2 \u0627\u06cc\u067e \u0627\u0646\u0633\u0679\u0627\u0644 \u06a9\u0631\u06cc\u06ba\n" + view.getResources().getString(R.string.app_link));
                        try {
                            activity.startActivity(intent);
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(view.getContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                        }
                    } else if(isAppInstalled("com.whatsapp.w4b")) {
                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.setPackage("com.whatsapp.w4b");
                        intent.putExtra(Intent.EXTRA_TEXT, data + "\n\n\u0645\u0632\u06cc\u062f \u0627\u06cc\u0633\u06d2 \u0627\u0634\u0639\u0627\u0631 \u06a9\u06cc\u0644\u0626\u06d2 \u0627\u06cc\u067e \u0627\u0646\u0633\u0679\u0627\u0644 \u06a9\u0631\u06cc\u06ba\n" + view.getResources().getString(R.string.app_link));
                        try {
                            activity.startActivity(intent);
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(view.getContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(view.getContext(), "Whatsapp is not installed", Toast.LENGTH_LONG).show();
                    }
                }
            });


            viewHolder.shareToStatusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(isAppInstalled("com.whatsapp")) {
                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.setPackage("com.whatsapp");
                        intent.putExtra(Intent.EXTRA_TEXT, data + "\n\n\u0645\u0632\u06cc\u062f \u0627\u06cc\u0633\u06d2 \u0627\u0634\u0639\u0627\u0631 \u06a9\u06cc\u0644\u0626\u06d2 \u0627\u06cc\u067e \u0627\u0646\u0633\u0679\u0627\u0644 \u06a9\u0631\u06cc\u06ba\n" + view.getResources().getString(R.string.app_link));
                        try {
                            activity.startActivity(intent);
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(view.getContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                        }
                    } else if(isAppInstalled("com.whatsapp.w4b")) {
                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.setPackage("com.whatsapp.w4b");
                        intent.putExtra(Intent.EXTRA_TEXT, data + "\n\n\u0645\u0632\u06cc\u062f \u0627\u06cc\u0633\u06d2 \u0627\u0634\u0639\u0627\u0631 \u06a9\u06cc\u0644\u0626\u06d2 \u0627\u06cc\u067e \u0627\u0646\u0633\u0679\u0627\u0644 \u06a9\u0631\u06cc\u06ba\n" + view.getResources().getString(R.string.app_link));
                        try {
                            activity.startActivity(intent);
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(view.getContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(view.getContext(), "Whatsapp is not installed", Toast.LENGTH_LONG).show();
                    }
                }
            });


            // Plays the download animation once. When it ends, the poem card is saved as an image.
            viewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ItemViewHolder) holder).animationView.setAnimation(R.raw.donload_lottie);
                    ((ItemViewHolder) holder).animationView.setRepeatCount(0);
                    ((ItemViewHolder) holder).animationView.playAnimation();


                    // Only this tap's listener stays, so the animation's end saves one image.
                    ((ItemViewHolder) holder).animationView.removeAllAnimatorListeners();
                    ((ItemViewHolder) holder).animationView.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public final void onAnimationRepeat(Animator animator) {

                        }

                        @Override
                        public final void onAnimationStart(Animator animator) {

                        }

                        // Resetting progress returns the animation to its first frame before the
                        // snapshot is taken.
                        @Override
                        public final void onAnimationEnd(Animator animator) {

                            ((ItemViewHolder) holder).animationView.setProgress(0f);


                            // Bitmap with the same size as the poetry view
                            Bitmap bitmap = Bitmap.createBitmap(((ItemViewHolder) holder).poetryView.getWidth(), ((ItemViewHolder) holder).poetryView.getHeight(), Bitmap.Config.ARGB_8888);

                            // draw() renders the view with its current background, so the saved
                            // image shows whichever colour the user last tapped to.
                            Canvas canvas = new Canvas(bitmap);
                            ((ItemViewHolder) holder).poetryView.draw(canvas);

                            // Uses the button's context as the Activity for saving. The result is
                            // reported by a toast, either the success message or the error text.
                            imageSaver.saveBitmap((Activity) view.getContext(), bitmap,
                                    new ImageSaver.SaveCallback() {
                                        @Override
                                        public void onSaved() {
                                            Toast.makeText(view.getContext(), "Poetry Saved as Image in Your storage", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onError(String error) {
                                            Toast.makeText(view.getContext(), error, Toast.LENGTH_SHORT).show();
                                        }
                                    });

                        }

                        @Override
                        public final void onAnimationCancel(Animator animator) {

                        }
                    });


                }
            });
            // Gets the item and holder of this bind, so a tap acts on the poem this card currently
            // shows.
            viewHolder.favButton.setOnClickListener(new FavoriteClickListener(position, item, holder));
        }
    }

    /**
     * A click listener for liking/unliking favorites.
     */
    private final class FavoriteClickListener implements View.OnClickListener {
        private final int position;
        private final Poem item;
        private final RecyclerView.ViewHolder holder;

        FavoriteClickListener(int position, Poem item, RecyclerView.ViewHolder holder) {
            this.position = position;
            this.item = item;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The favourite is keyed by the poem's text, not its position in a list that can be
            // refilled; the check and the delete both use that id.
            FavoriteItem favorite = new FavoriteItem();
            // isFavorite is queried again on each tap rather than cached, so the toggle follows
            // the stored state even if another bind changed it.
            favorite.favoriteId = Objects.hashCode(item.getData());
            favorite.hindiText = item.getData();

            // Check if the favorite is already added
            if (MainActivity.favoriteDatabase.favoriteDao().isFavorite(favorite.favoriteId) == 1) {
                // If it's added, remove it from the favorites
                ((ItemViewHolder) holder).favButton.setImageResource(R.drawable.ic_favorite_border);
                // Each branch sets the icon to the state after the write, matching the rule
                // onBindViewHolder uses to pick the icon.
                MainActivity.favoriteDatabase.favoriteDao().delete(favorite);
            } else {
                // If it's not added, add it to the favorites
                ((ItemViewHolder) holder).favButton.setImageResource(R.drawable.ic_fav_added);
                MainActivity.favoriteDatabase.favoriteDao().insert(favorite);
            }
        }
    }

    /**
     * Looks up every child view once per holder. Each id must exist in item_list, or the matching
     * field is null.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView counterView,poetryView;
        public LinearLayout copyButton, shareButton,shareToStatusButton,downloadButton;
        public ImageView favButton;

        public LottieAnimationView animationView;

        public ItemViewHolder(View view) {
            super(view);
            counterView = view.findViewById(R.id.counter);
            poetryView = view.findViewById(R.id.poetry);
            copyButton = view.findViewById(R.id.copybtn);
            shareButton = view.findViewById(R.id.sharebtn);
            shareToStatusButton = view.findViewById(R.id.shareToStatus);
            downloadButton = view.findViewById(R.id.downloadBtn);
            favButton = view.findViewById(R.id.favBtn);
            animationView = view.findViewById(R.id.animation_view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so a change the caller makes is seen here once the
        // caller notifies the adapter.
        int size = poems.size();
        return size;
    }
}
