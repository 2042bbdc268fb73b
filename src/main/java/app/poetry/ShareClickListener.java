/*
 * Shares a card through the system chooser: a tap wraps a plain-text ACTION_SEND carrying the
 * adapter's shareText for the stored position in a chooser and starts it from the adapter's
 * context.
 */
package app.poetry;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Offers the tapped card's share text to any app that takes plain text; a failure is shown as
 * "Failed" followed by its message.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final PoetryAdapter owner;
    public final int position;

    public ShareClickListener(PoetryAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, owner.shareText(view, position));
            owner.context.startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception ex) {
            Toast.makeText(owner.context, "Failed" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
