package adlistener;

/** Stand-in for the mobile ads SDK's mediation interstitial listener type. */
public interface InterstitialListener {
}
