/*
 * Binds an array of poems to RecyclerView rows, giving each row its poem, a 1-based number, a
 * background from a fixed cycle and action buttons. onBindViewHolder reads the favourite state
 * from MainActivity's database. It then gives separate click listener classes the adapter together
 * with the row position or holder, and shareText builds the text that the copy and share actions
 * pass on. Creating each view holder also schedules a LoadAdRunnable on a Handler for 25 seconds
 * later.
 */
package app.poetry;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.MainActivity;
import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R;
import com.airbnb.lottie.LottieAnimationView;

public final class PoetryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every bind overwrites this, so it holds the most recently bound row rather than a selected
     * one.
     */
    public int position;
    /**
     * Mixes colour and drawable resource ids, all usable with setBackgroundResource, and row n
     * starts at index n mod the array length.
     */
    public final int[] backgroundColors = {
            R.color.colorLight,
            R.drawable.b1,
            R.color.redBack,
            R.drawable.b2,
            R.color.purple_200,
            R.drawable.b3,
            R.color.purple_500,
            R.drawable.b4,
            R.color.purple_700,
            R.drawable.b5,
            R.color.teal_200,
            R.drawable.b6,
            R.color.teal_700,
            R.drawable.b7,
            R.color.black,
            R.drawable.b8,
            R.color.viridianGreen,
            R.drawable.b9,
            R.color.purpule,
            R.color.spaceCharry, R.color.navyBlue, R.color.royalBlue,
            R.color.powderBlue, R.color.skyBlue, R.color.babyBlue,
            R.color.steelBlue, R.color.cornflowerBlue, R.color.dodgerBlue,
            R.color.deepSkyBlue, R.color.lightBlue, R.color.turquoiseBlue,
            R.color.tealBlue, R.color.indigoBlue
    };
    public ImageSaver imageSaver;
    public Context context;
    public String[] poems;

    public PoetryAdapter(FragmentActivity context, String[] poems) {
        this.context = context;
        this.poems = poems;

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list, parent, false);
        // The field is replaced on every holder creation, and since saveBitmap is static the
        // instance carries no state.
        imageSaver = new ImageSaver();
        // new Handler() with no argument binds to the calling thread's Looper, here the main
        // thread. Each created holder queues its own runnable 25000 ms after that holder was made,
        // so several holders queue several.
        new Handler().postDelayed(new LoadAdRunnable(this), 25000);
        return new PoetryViewHolder(view);

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // We'll use the position to get the appropriate quote!
        PoetryViewHolder poetryViewHolder = (PoetryViewHolder) holder;
        // Reset the Lottie animation view to the beginning
        poetryViewHolder.animationView.setProgress(0);

        String currentPoetry = poems[position];
        // Counter is 1-based, so position 0 shows "1".
        String counter = String.valueOf(position + 1);
        this.position = position;

        poetryViewHolder.counterText.setText(counter);
        poetryViewHolder.poetryText.setText(currentPoetry);
        // favoriteDatabase is a static field of MainActivity and must be set before the first
        // bind, or this line throws NullPointerException.
        FavoriteDao favoriteDao = MainActivity.favoriteDatabase.favoriteDao();
        // The favourite lookup uses this holder's adapter position, or -1 when the
        // holder has no RecyclerView. Only a result of exactly 1 shows the filled icon. The query
        // runs on every bind.
        if (favoriteDao.isFavorite(poetryViewHolder.getAdapterPosition()) == 1) {

            poetryViewHolder.favoriteButton.setImageResource(R.drawable.ic_fav_added);
        } else {
            poetryViewHolder.favoriteButton.setImageResource(R.drawable.ic_favorite_border);

        }


        // With 33 entries, position 34 uses index 1, the b1 drawable.
        poetryViewHolder.poetryText.setBackgroundResource(backgroundColors[position % backgroundColors.length]);
        poetryViewHolder.poetryText.setOnClickListener(new ColorCycleClickListener(this, poetryViewHolder));


        // The copy and share listeners keep the position given at this bind until the row is bound
        // again.
        poetryViewHolder.copyButton.setOnClickListener(new CopyClickListener(this, position));
        poetryViewHolder.shareButton.setOnClickListener(new ShareClickListener(this, position));
        poetryViewHolder.shareToStatusButton.setOnClickListener(new StatusShareClickListener(this, position));
        poetryViewHolder.downloadButton.setOnClickListener(new DownloadClickListener(this, poetryViewHolder));

        poetryViewHolder.favoriteButton.setOnClickListener(new FavoriteClickListener(this, position, poetryViewHolder));
    }

    /**
     * What copy and both shares hand on: the poem at this position, a blank line, a fixed line of
     * text, then the app_link string.
     */
    public final String shareText(View view, int position) {
        // A position outside poems throws ArrayIndexOutOfBoundsException.
        return poems[position] + "\n\n\u0645\u0632\u06cc\u062f \u0627\u06cc\u0633\u06d2 \u0627\u0634\u0639\u0627\u0631 \u06a9\u06cc\u0644\u0626\u06d2 \u0627\u06cc\u067e \u0627\u0646\u0633\u0679\u0627\u0644 \u06a9\u0631\u06cc\u06ba\n" + view.getResources().getString(R.string.app_link);
    }

    @Override
    public final int getItemCount() {
        // Return the number of quotes in our array!
        return poems.length;
    }

    /**
     * Looks up each row's views once, when the holder is created, so binding only sets their
     * contents.
     */
    public final class PoetryViewHolder extends RecyclerView.ViewHolder {
        public TextView poetryText, counterText;
        public ImageView favoriteButton;
        public LinearLayout shareButton, shareToStatusButton, downloadButton,  copyButton;
        public LottieAnimationView animationView;

        public PoetryViewHolder(View itemView) {
            super(itemView);
            counterText = itemView.findViewById(R.id.counter);
            poetryText = itemView.findViewById(R.id.poetry);
            copyButton = itemView.findViewById(R.id.copybtn);
            shareButton = itemView.findViewById(R.id.sharebtn);
            shareToStatusButton = itemView.findViewById(R.id.shareToStatus);
            downloadButton = itemView.findViewById(R.id.downloadBtn);
            favoriteButton = itemView.findViewById(R.id.favBtn);
            animationView = itemView.findViewById(R.id.animation_view);
        }
    }


}
