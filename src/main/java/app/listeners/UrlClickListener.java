/*
 * Opens an AdItem's link in whatever app handles ACTION_VIEW. The target adapter's type depends on
 * the mode.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.MainActivity;

import minenor.AdAdapter;
import minenor.AdItem;

import recycler.RecyclerAdapterBase;

//mode 0 – opens the link only with an Internet connection, else "Please Connect to Internet..."
//other modes – plain intent without network check

public final class UrlClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * A PhotoAdapter in mode 0, an AdAdapter in every other mode.
     */
    public final RecyclerAdapterBase target;
    public final AdItem item;

    public UrlClickListener(RecyclerAdapterBase target, AdItem item, int mode) {
        this.mode = mode;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {

            case 0: {
                PhotoAdapter adapter = (PhotoAdapter) target;

                // Check Internet connection
                boolean online = MainActivity.isOnline(adapter.activity);
                // The adapter's activity both starts the viewer and shows the offline toast.
                Context context = adapter.activity;
                if (online) {
                    // Any failure is printed and swallowed, so the click just does nothing. This
                    // includes no app to handle the URI, or a null link making Uri.parse throw.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(item.link));

                        context.startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(context,
                            "Please Connect to Internet...",
                            Toast.LENGTH_SHORT).show();
                }

                break;
            }

            default:
                // No connectivity check here; failures are printed and swallowed the same way.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(item.link));

                    ((AdAdapter) target).activity.startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
