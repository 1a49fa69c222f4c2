/*
 * Click handler for the yes and no buttons of Exit_activity. Code 0 means yes, and any other code
 * is treated as no. It plays the press animation on the matching button and attaches an
 * ExitAnimationListener with code 0 or 1. That listener closes the app or goes back when the
 * animation ends.
 */
package minenor;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.R;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.exit_adds.Exit_activity;

public final class ExitClickListener implements View.OnClickListener {
   public final int action;
   public final Exit_activity activity;

   public ExitClickListener(Exit_activity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (action) {
         case 0:
            Animation yesAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.press);
            activity.yesButton.startAnimation(yesAnimation);
            // Attached on the same thread just after the start call. The animation runs on later
            // frames, so its end callback reaches this listener.
            yesAnimation.setAnimationListener(new ExitAnimationListener(this, 0));
            return;
         default:
            Animation noAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.press);
            activity.noButton.startAnimation(noAnimation);
            noAnimation.setAnimationListener(new ExitAnimationListener(this, 1));
            return;
      }
   }
}
