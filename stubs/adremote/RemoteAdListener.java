package adremote;

import android.os.RemoteException;

/** Stand-in for the mobile ads SDK's remote ad listener. */
public interface RemoteAdListener {
    void onAdOpened() throws RemoteException;

    void onAdClosed() throws RemoteException;
}
