package com.google.android.gms.ads;

/** Stand-in for the mobile ads SDK's AdRequest, built from its Builder. */
public class AdRequest {
    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }

    /** Stand-in for AdRequest.Builder. */
    public static class Builder {
        public final int kind;

        public Builder(int kind) {
            this.kind = kind;
        }
    }
}
