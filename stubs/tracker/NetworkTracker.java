/*
 * Connected means an active network exists and reports connected; setState only stores the flag.
 */
package tracker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in for a work scheduler's network state tracker: whether a network is connected. */
public class NetworkTracker {
    public static final String TAG = "NetworkStateTracker";
    public final Context context;
    public boolean state;

    public NetworkTracker(Context context) {
        this.context = context;
    }

    public boolean readState() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
