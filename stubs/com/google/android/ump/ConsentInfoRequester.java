package com.google.android.ump;

/** Stand-in for the consent SDK's update requester: its executor and what the last update found. */
public class ConsentInfoRequester {
    public final BackgroundExecutor executor = new BackgroundExecutor();
    public volatile boolean consentNotRequired;
}
