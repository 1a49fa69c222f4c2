package com.google.android.gms.ads.mediation;

/** Stand-in for the mobile ads SDK's MediationInterstitialListener. */
public interface MediationInterstitialListener {
}
