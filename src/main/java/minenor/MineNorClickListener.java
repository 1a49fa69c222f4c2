/*
 * Handles three click actions on ExitAddsActivity. Code 0 opens MainActivity.playStoreLink with a
 * view intent when a network is connected, and shows a toast otherwise. Code 1 finishes the task's
 * activities and exits the process. Any other code finishes only this activity.
 */
package minenor;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.MainActivity;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.exit_adds.ExitAddsActivity;

public final class MineNorClickListener implements View.OnClickListener {
   public final int action;
   public final ExitAddsActivity activity;

   public MineNorClickListener(ExitAddsActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ExitAddsActivity act = this.activity;
      switch (action) {
         case 0: {
            // getActiveNetworkInfo returns null when there is no active network, and that case
            // falls through to the toast.
            NetworkInfo netInfo = ((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
               try {
                  // A null link does nothing and the click just returns.
                  if (MainActivity.playStoreLink != null) {
                     Uri uri = Uri.parse(MainActivity.playStoreLink);
                     Intent intent = new Intent(Intent.ACTION_VIEW);
                     intent.setData(uri);
                     act.startActivity(intent);
                     return;
                  }
               } catch (Exception e) {
                  if (MainActivity.playStoreLink != null) {
                     Uri uri = Uri.parse(MainActivity.playStoreLink);
                     Intent intent = new Intent(Intent.ACTION_VIEW);
                     intent.setData(uri);
                     try {
                        act.startActivity(intent);
                     } catch (Exception e2) {
                        e2.printStackTrace();
                     }
                     e.printStackTrace();
                  }
               }
            } else {
               Toast.makeText(act, "No Internet Connecion ", Toast.LENGTH_SHORT).show();
            }
            return;
         }
         case 1: {
            act.finishAffinity();
            System.exit(0);
            return;
         }
         default: {
            // Only this activity is finished; the process keeps running.
            act.finish();
            return;
         }
      }
   }
}
