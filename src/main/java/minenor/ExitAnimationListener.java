/*
 * Runs the follow-up step once a press animation ends. The listener must be an ExitClickListener,
 * because it is cast to one. Action 0 finishes every activity in the task's affinity and then
 * exits the process. Any other action calls onBackPressed on the activity.
 */
package minenor;

import android.view.View;
import android.view.animation.Animation;

public final class ExitAnimationListener implements Animation.AnimationListener {
   public final int action;
   public final View.OnClickListener listener;

   public ExitAnimationListener(View.OnClickListener listener, int action) {
      this.action = action;
      this.listener = listener;
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      int action = this.action;
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
      int action = this.action;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      switch (action) {
         case 0:
            ExitClickListener clickListener = (ExitClickListener) listener;
            clickListener.activity.finishAffinity();
            // Called right after finishAffinity, so the process ends without waiting for those
            // activities to finish normally.
            System.exit(0);
            return;
         default:
            ExitClickListener backClickListener = (ExitClickListener) listener;
            backClickListener.activity.onBackPressed();
            return;
      }
   }
}
