package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for Glide's RequestBuilder: into(view) fetches and decodes the image at the loaded URL on a
 * background thread, then sets it on the view on the main thread. A failed fetch leaves the view as it is.
 */
public class RequestBuilder {
    public final Glide glide;
    public final RequestManager requestManager;
    public final Class<?> transcodeClass;
    public final Context context;
    public String model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<?> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    public RequestBuilder load(String url) {
        this.model = url;
        return this;
    }

    public void into(ImageView view) {
        String url = model;
        // There is no cache and no cancelling of the view's earlier request, unlike Glide, so each
        // call fetches again.
        glide.executor.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(() ->
                            view.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap)));
                }
            } catch (IOException e) {
                Log.w("Glide", "Could not load " + url, e);
            }
        });
    }
}
