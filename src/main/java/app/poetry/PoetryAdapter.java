package app.poetry;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.MainActivity;
import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R;
import com.airbnb.lottie.LottieAnimationView;

public final class PoetryAdapter extends RecyclerView.d_2 {
    public int position;
    /**
     * Colour and drawable ids mix freely because each is only passed to setBackgroundResource.
     * There are 33 entries, so position 33 reuses entry 0 and position 40 uses entry 7.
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

    public PoetryAdapter(androidx.fragment.app.q_2 context, String[] poems) {
        this.context = context;
        this.poems = poems;

    }

    @Override
    public final RecyclerView.z_2 e(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list, parent, false);
        // Every new holder replaces imageSaver and posts another LoadAdRunnable 25 s later on the
        // calling thread's looper, so creating several holders schedules several runs.
        imageSaver = new ImageSaver();
        new Handler().postDelayed(new LoadAdRunnable(this), 25000);
        return new PoetryViewHolder(view);

    }

    @Override
    public final void d(RecyclerView.z_2 holder, int position) {
        // We'll use the position to get the appropriate quote!
        PoetryViewHolder poetryViewHolder = (PoetryViewHolder) holder;
        // Reset the Lottie animation view to the beginning
        poetryViewHolder.animationView.setProgress(0);

        // poems must have more than position entries. The counter shown is one-based.
        String currentPoetry = poems[position];
        String counter = String.valueOf(position + 1);
        // Holds the most recently bound position, not the visible item; listeners receive their
        // own position or holder.
        this.position = position;

        poetryViewHolder.counterText.setText(counter);
        poetryViewHolder.poetryText.setText(currentPoetry);
        FavoriteDao favoriteDao = MainActivity.database.favoriteDao();
        RecyclerView recyclerView = poetryViewHolder.r;
        // The favourite lookup uses the value of recyclerView.F for this holder, or -1 when the
        // holder has no RecyclerView. Only a result of exactly 1 shows the filled icon. The query
        // runs on every bind.
        if (favoriteDao.isFavorite(recyclerView == null ? -1 : recyclerView.F(poetryViewHolder)) == 1) {

            poetryViewHolder.favoriteButton.setImageResource(R.drawable.ic_fav_added);
        } else {
            poetryViewHolder.favoriteButton.setImageResource(R.drawable.ic_favorite_border);

        }


        poetryViewHolder.poetryText.setBackgroundResource(backgroundColors[position % backgroundColors.length]);
        // New listeners are made on every bind, so each captures this holder and this position
        // rather than a recycled one.
        poetryViewHolder.poetryText.setOnClickListener(new ColorCycleClickListener(this, poetryViewHolder));


        poetryViewHolder.copyButton.setOnClickListener(new CopyClickListener(this));
        poetryViewHolder.shareButton.setOnClickListener(new ShareClickListener(this));
        poetryViewHolder.shareToStatusButton.setOnClickListener(new StatusShareClickListener(this));
        poetryViewHolder.downloadButton.setOnClickListener(new DownloadClickListener(this, poetryViewHolder));

        poetryViewHolder.favoriteButton.setOnClickListener(new FavoriteClickListener(this, position, poetryViewHolder));
    }

    @Override
    public final int a() {
        // Return the number of quotes in our array!
        return poems.length;
    }

    /**
     * Child views are looked up once per holder. An id missing from item_list leaves that field
     * null.
     */
    public final class PoetryViewHolder extends RecyclerView.z_2 {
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
