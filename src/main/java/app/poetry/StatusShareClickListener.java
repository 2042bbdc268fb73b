/*
 * Tries the WhatsApp packages in order, com.whatsapp before com.whatsapp.w4b, and sends a
 * plain-text ACTION_SEND bound to the first one the package manager knows.
 */
package app.poetry;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

/**
 * Sends the tapped card's share text to WhatsApp, or else to WhatsApp Business.
 */
public final class StatusShareClickListener implements View.OnClickListener {
    public final PoetryAdapter owner;
    public final int position;

    public StatusShareClickListener(PoetryAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // With both apps installed, com.whatsapp is chosen; with only the business app, the first
        // name throws NameNotFoundException, is skipped, and the text goes to com.whatsapp.w4b.
        for (String packageName : new String[]{"com.whatsapp", "com.whatsapp.w4b"}) {
            try {
                owner.context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.setPackage(packageName);
            intent.putExtra(Intent.EXTRA_TEXT, owner.shareText(view, position));
            try {
                owner.context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(view.getContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
            }
            // The method stops after the first installed package whether or not the start
            // succeeded, so the other package is never tried as a fallback.
            return;
        }
        // Reached only when neither package is installed.
        Toast.makeText(view.getContext(), "Whatsapp is not installed", Toast.LENGTH_LONG).show();
    }
}
