package adbridge;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import adremote.RemoteAdListener;

/** Stand-in for the mobile ads SDK's mediation bridge: the remote listener it forwards ad events to. */
public class MediationListenerBridge implements MediationInterstitialListener {
    public final RemoteAdListener listener;

    public MediationListenerBridge(RemoteAdListener listener) {
        this.listener = listener;
    }
}
