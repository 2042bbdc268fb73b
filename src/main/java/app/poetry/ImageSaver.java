/*
 * Writes a bitmap as a full-quality JPEG into the shared images collection and reports the outcome
 * through a callback. A new MediaStore row is inserted first, named after the current time in
 * milliseconds. The bitmap is then compressed into a stream opened on that row.
 */
package app.poetry;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.OutputStream;
import java.util.Calendar;

public final class ImageSaver {
    public interface SaveCallback {
        void onSaved();

        void onError(String errorMessage);
    }

    public static void saveBitmap(
            Activity activity, Bitmap bitmap, SaveCallback callback) {

        try {
            ContentResolver resolver = activity.getContentResolver();
            ContentValues imageValues = new ContentValues();
            String pattern = String.valueOf(Calendar.getInstance().getTimeInMillis());
            pattern += ".jpeg";
            imageValues.put(MediaStore.MediaColumns.DISPLAY_NAME, pattern);
            imageValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            Uri imageUri =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageValues);
            // The stream is closed on leaving this block, also when compress or a callback throws.
            try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                // Quality 100 is the highest JPEG setting; a false return means the bitmap was not
                // written and is reported as a generic error.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    callback.onSaved();
                } else {
                    callback.onError("Something Went Wrong");
                }
            }

        } catch (Exception e) {
            // Any exception thrown in the block, including one thrown from onSaved, ends up here,
            // and its message can be null.
            callback.onError(e.getMessage());
        }


    }
}
