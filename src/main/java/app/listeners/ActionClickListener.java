/*
 * Runs the age calculator screen's calculate, reset, share and back actions, picking one by mode.
 * It reads and changes the activity's fields and views directly. The share action draws the
 * visible result card into a bitmap and shows it in the preview. It then writes the bitmap as a
 * PNG under the app's files directory and sends it through a share chooser opened by the
 * activity's launcher.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.AgeCalculatorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ActionClickListener implements View.OnClickListener {
    @NonNull
    public final AgeCalculatorActivity activity;
    /**
     * Values 0, 1 and 2 pick calculate, reset and share; every other value falls through to back
     * handling.
     */
    public final int mode;

    public ActionClickListener(@NonNull AgeCalculatorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final AgeCalculatorActivity activity = this.activity;

        // 0 = calculate, 1 = reset, 2 = share, other = back click
        switch (mode) {
            case 0: {
                // If the date-of-birth text is empty, only a toast is shown and nothing is
                // calculated. Otherwise the result panel is made visible before calculateAge runs.
                if (TextUtils.isEmpty(activity.dateOfBirthText.getText().toString())) {
                    Toast.makeText(activity, "Date of birth is required", Toast.LENGTH_SHORT).show();
                } else {
                    activity.resultPanel.setVisibility(View.VISIBLE);
                    activity.calculateAge();
                }
                break;
            }
            case 1: {
                if (activity.dateOfBirthText != null || !activity.dateOfBirthText.equals("")) {
                    // Hides the keyboard, then empties both text fields and hides the panel, card
                    // and details, which returns the screen to its first state.
                    activity.hideKeyboard();
                    activity.inputEditText.setText(null);
                    activity.dateOfBirthText.setText(null);
                    activity.resultPanel.setVisibility(View.GONE);
                    activity.resultCard.setVisibility(View.GONE);
                    activity.resultDetails.setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                // The card must already be laid out, because Bitmap.createBitmap throws when the
                // width or height is zero.
                if (activity.resultCard.getVisibility() != View.GONE) {
                    View viewToCapture = activity.resultCard;
                    int width = viewToCapture.getWidth();
                    int height = viewToCapture.getHeight();
                    // ARGB_8888 uses 4 bytes per pixel, so a 1000×600 card needs about 2.4 MB.
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    viewToCapture.draw(canvas);
                    // The same bitmap feeds both the on-screen preview and the saved file.
                    activity.sharePreview.setImageBitmap(bitmap);

                    try {
                        File cachePath = new File(activity.getFilesDir(), "shared_images");
                        // mkdirs also returns false when the folder already exists, so its result
                        // is not checked.
                        cachePath.mkdirs();

                        // The name is fixed, so each share overwrites the previous image.
                        String fileName = "image.png";
                        File file = new File(cachePath, fileName);
                        FileOutputStream stream = new FileOutputStream(file);
                        // PNG is lossless, so the quality value 100 has no effect.
                        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, stream);
                        stream.flush();
                        stream.close();

                        Log.d("File Path", "File path: " + file.getAbsolutePath());

                        // A content URI is used so the receiving app can read a file held in
                        // private app storage. The read flag on the intent grants that access.
                        Uri contentUri = FileProvider.getUriForFile(activity.getApplicationContext(), file);

                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The MIME type is whatever the content resolver reports for this URI.
                        shareIntent.setDataAndType(contentUri, activity.getContentResolver().getType(contentUri));
                        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

                        Intent chooser = Intent.createChooser(shareIntent, "Share via");
                        activity.shareLauncher.launch(chooser);
                    } catch (IOException e) {
                        // A failed write is only logged, and the post-share views below are still
                        // shown.
                        Log.e("TAG", "An error occurred: " + e.getMessage(), e);
                    }

                    // These two views are shown whether or not the file and intent steps
                    // succeeded.
                    activity.postShareView.setVisibility(View.VISIBLE);
                    activity.postShareExtraView.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                activity.handleBackClick();
                break;
            }
        }
    }
}
