/*
 * Downloads a text document from a URL off the UI thread, writes it to the activity's ads file,
 * then has the activity load ads from that file and read the store links. Any download error
 * instead swaps the ads list to a PhotoAdapter in failed mode, posted to the UI thread.
 * doInBackground runs first; onPostExecute then receives its string on the UI thread. An empty
 * result skips the file write and both reloads.
 */
package app.listeners;

import android.os.AsyncTask;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.MainActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class DownloadTask extends AsyncTask<String, String, String> {
    public final String url;
    public final MainActivity activity;
    /**
     * Kept as a field so the finally block can disconnect it whichever way the read ends.
     */
    public HttpURLConnection urlConnection;

    public DownloadTask(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final String doInBackground(String... objects) {
        StringBuilder result = new StringBuilder();
        try {
            URL url = new URL(this.url);
            this.urlConnection = (HttpURLConnection) url.openConnection();
            this.urlConnection.setConnectTimeout(10000);

            BufferedInputStream in = new BufferedInputStream(this.urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            // readLine strips line breaks, so the joined text has none; a three-line document
            // becomes one single-line string.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
        } catch (MalformedURLException e) {
            this.activity.runOnUiThread(() -> this.activity.adsRecyclerView.setAdapter(new PhotoAdapter(this.activity, true)));
        } catch (IOException e) {
            this.activity.runOnUiThread(() -> this.activity.adsRecyclerView.setAdapter(new PhotoAdapter(this.activity, true)));
        } catch (Exception e) {
            this.activity.runOnUiThread(() -> this.activity.adsRecyclerView.setAdapter(new PhotoAdapter(this.activity, true)));
        } finally {
            if (this.urlConnection != null) this.urlConnection.disconnect();
        }
        // After an error the text read so far, possibly empty, is still returned, so onPostExecute
        // can receive part of the document.
        return result.toString();
    }

    @Override
    public final void onPostExecute(String s) {
        super.onPostExecute(s);
        // An empty body, which covers every failure before the first line was read, leaves the
        // existing file and the adapter alone.
        if (!s.isEmpty()) {
            FileOutputStream fos = null;
            try {
                File file = new File(this.activity.adsFilePath);
                file.getParentFile().mkdirs();
                // The old file is removed first so the new content fully replaces it.
                if (file.exists()) file.delete();
                fos = new FileOutputStream(file);
                fos.write(s.getBytes());
            } catch (Exception e) {
                this.activity.adsRecyclerView.setAdapter(new PhotoAdapter(this.activity, true));
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        this.activity.adsRecyclerView.setAdapter(new PhotoAdapter(this.activity, true));
                    }
                }
            }
            // Runs even when writing failed, so the activity reloads whatever file is present.
            this.activity.loadAdsFromFile();
            this.activity.readPlayStoreLinks();
        }
    }
}
