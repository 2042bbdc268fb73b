/*
 * Saves a card as an image in two steps. The tap loads the Lottie save animation and starts it
 * with this object registered as its listener. The animation's end renders the poem view into a
 * bitmap and hands it to the adapter's ImageSaver, whose callback reports success or the error
 * text in a toast.
 */
package app.poetry;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R;

/**
 * Plays the save animation once on the tapped card; when it ends, the poem view, background
 * included, is saved as an image.
 */
public final class DownloadClickListener extends AnimatorListenerAdapter implements View.OnClickListener {
    public final PoetryAdapter owner;
    public final PoetryAdapter.PoetryViewHolder item;

    public DownloadClickListener(PoetryAdapter adapter, PoetryAdapter.PoetryViewHolder item) {
        this.owner = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        item.animationView.setAnimation(R.raw.donload_lottie);
        item.animationView.setRepeatCount(0);
        // The listener is added on every tap and removed in onAnimationEnd, so each play saves one
        // image rather than one for every tap so far.
        item.animationView.addAnimatorListener(this);
        item.animationView.playAnimation();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        item.animationView.removeAnimatorListener(this);
        item.animationView.setProgress(0f);
        // The bitmap takes the poem view's current size, so the view must be laid out;
        // Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(item.poetryText.getWidth(), item.poetryText.getHeight(), Bitmap.Config.ARGB_8888);
        item.poetryText.draw(new Canvas(bitmap));
        // This cast needs the adapter to have been built with an Activity as its context.
        owner.imageSaver.saveBitmap((Activity) owner.context, bitmap, new ImageSaver.SaveCallback() {
            @Override
            public void onSaved() {
                Toast.makeText(owner.context, "Poetry Saved as Image in Your storage", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(owner.context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
