package com.bumptech.glide;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for Glide's entry point: one loader with background threads for fetching images. */
public class Glide {
    private static final Glide INSTANCE = new Glide();
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public static RequestManager with(Context context) {
        return new RequestManager(INSTANCE, context);
    }
}
