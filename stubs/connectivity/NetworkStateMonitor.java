package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in for an image loader's connectivity monitor: the last connected state, read from the ConnectivityManager. */
public class NetworkStateMonitor {
    public final Context context;
    public final Listener listener;
    public boolean isConnected;

    public NetworkStateMonitor(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        this.isConnected = checkConnected();
    }

    public boolean checkConnected() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Told when the connected state changes. */
    public interface Listener {
        void onConnectivityChanged(boolean isConnected);
    }
}
