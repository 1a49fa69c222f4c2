package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide's RequestManager: the loader and the context that requests are built from. */
public class RequestManager {
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
