/*
 * Copies a card's text: a tap gets the clipboard service from the adapter's context, puts a
 * plain-text clip built from the adapter's shareText for the stored position on it, and confirms
 * with a short toast.
 */
package app.poetry;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R;

/**
 * Puts the tapped card's share text on the clipboard and says so.
 */
public final class CopyClickListener implements View.OnClickListener {
    public final PoetryAdapter owner;
    /**
     * The adapter position is captured when the listener is built and is not read again at tap
     * time.
     */
    public final int position;

    public CopyClickListener(PoetryAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) owner.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", owner.shareText(view, position)));
        Toast.makeText(view.getContext(), R.string.big_text, Toast.LENGTH_SHORT).show();
    }
}
