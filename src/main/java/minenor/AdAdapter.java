/*
 * Adapter for the exit-screen list, backed by the activity's exitApps list of AdItem. Creating a
 * holder inflates exit_ad_item and sizes the image as a square relative to the screen width. It
 * also gives the image a slide animation and recolors the activity's static layout and container.
 * Binding loads the item's image URL through Glide, sets the colored title and attaches a
 * UrlClickListener to the image.
 */
package minenor;

import app.listeners.UrlClickListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.exit_adds.ExitAddsActivity;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import recycler.RecyclerAdapterBase;
import recycler.ViewHolderBase;

public final class AdAdapter extends RecyclerAdapterBase {
   public final ExitAddsActivity activity;
   public final DisplayMetrics metrics;

   public AdAdapter(ExitAddsActivity activity) {
      this.activity = activity;
      this.metrics = activity.getResources().getDisplayMetrics();
   }

   @Override
   public final int getItemCount() {
      // The count is read live from exitApps, and binding indexes into the same list, so the list
      // must not shrink while items are shown.
      return this.activity.exitApps.size();
   }

   @Override
   public final ViewHolderBase onCreateViewHolder(ViewGroup parent) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exit_ad_item, parent, false);
      AdViewHolder holder = new AdViewHolder(view);
      Context context = activity;
      Animation leftToRightAnim = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.left_to_right);
      AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.release);
      AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.right_to_left);

      holder.imageView = (ImageView) view.findViewById(R.id.ad_image);
      holder.titleView = (TextView) view.findViewById(R.id.ad_title);
      // Icons are sized to a fraction of the screen width.
      holder.imageView.getLayoutParams().width = (int) ((float) metrics.widthPixels / 4.5f);
      holder.imageView.getLayoutParams().height = (int) ((float) metrics.widthPixels / 4.5f);

      RelativeLayout exitAdLayout = ExitAddsActivity.exitAdLayout;
      holder.imageView.setAnimation(leftToRightAnim);
      // These are static fields of ExitAddsActivity, so they must already be set when the first
      // holder is created. They are painted again for each new holder.
      ExitAddsActivity.exitAdLayout.setBackgroundColor(context.getResources().getColor(R.color.exit_background));
      ExitAddsActivity.exitAdContainer.setBackgroundColor(context.getResources().getColor(R.color.exit_container_background));

      return holder;
   }

   @Override
   public final void onBindViewHolder(ViewHolderBase holder, int position) {
      AdViewHolder adViewHolder = (AdViewHolder) holder;
      ExitAddsActivity act = activity;
      AdItem adItem = (AdItem) activity.exitApps.get(position);

      RequestManager requestManager = Glide.with(act.getApplicationContext());
      String imageUrl = adItem.imageUrl;
      Context requestContext = requestManager.context;
      Glide glide = requestManager.glide;
      // Builds a Glide request for a Drawable by hand, with the app context, then loads the URL
      // string into this holder's image view.
      new RequestBuilder(glide, requestManager, Drawable.class, requestContext).load(imageUrl).into(adViewHolder.imageView);

      int titleColor = act.getResources().getColor(R.color.exit_item_title);
      adViewHolder.titleView.setTextColor(titleColor);
      adViewHolder.titleView.setText(adItem.title);

      // The listener gets this adapter, the bound item and the code 1.
      adViewHolder.imageView.setOnClickListener(new UrlClickListener(this, adItem, 1));
   }
}
