package minenor;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.R;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.exit_adds.Exit_activity;

/**
 * Plays the same press animation on the yes button (action 0) or the no button (any other value),
 * and lets ExitAnimationListener carry out the action afterward.
 */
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
            Exit_activity context_1 = this.activity;
            Animation anim_1 = AnimationUtils.loadAnimation(context_1.getApplicationContext(), R.anim.press);
            context_1.yesButton.startAnimation(anim_1);
            // Set right after starting; the animation advances only on later frames, so the end
            // callback still reaches this listener.
            anim_1.setAnimationListener(new ExitAnimationListener(this, 0));
            return;
         default:
            Exit_activity context_0 = this.activity;
            Animation anim_0 = AnimationUtils.loadAnimation(context_0.getApplicationContext(), R.anim.press);
            context_0.noButton.startAnimation(anim_0);
            anim_0.setAnimationListener(new ExitAnimationListener(this, 1));
            return;
      }
   }
}
