package com.google.android.gms.ads;

import java.util.List;

/** Stand-in for the mobile ads SDK's RequestConfiguration: the test device ids. */
public class RequestConfiguration {
    public final List<String> testDeviceIds;

    public RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
