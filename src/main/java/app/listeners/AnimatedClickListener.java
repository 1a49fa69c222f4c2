/*
 * One click listener whose kind chooses both the action and the target's type. Kind 0 plays a
 * short press animation on the view and then posts a DispatchRunnable. Kinds 1–3 toggle a
 * MaterialDatePicker's input mode, dispatch an AlertController button, or finish an ActionMode.
 * Any other kind collapses a Toolbar's expanded action view.
 */
package app.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.datepicker.MaterialDatePicker;

import runnables.DispatchRunnable;

public final class AnimatedClickListener implements View.OnClickListener {

    /**
     * 0 animation, 1 MaterialDatePicker, 2 AlertController, 3 ActionMode, anything else Toolbar.
     */
    public final int kind;
    public final Object target;

    public AnimatedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only the default and case 2 branches use these.
        MenuItemImpl expandedItem = null;
        Message messageMan = null;
        switch (kind) {

            // Press animation, then the delayed action
            case 0: {
                // Scales 1.0 → 0.95 → 1.0, a 5% shrink and back, on both axes together.
                ObjectAnimator localObjectAnimator1 = ObjectAnimator.ofFloat(view,
                        "scaleX", new float[]{1.0F, 0.95F, 1.0F});
                ObjectAnimator localObjectAnimator2 = ObjectAnimator.ofFloat(view,
                        "scaleY", new float[]{1.0F, 0.95F, 1.0F});
                AnimatorSet localAnimatorSet = new AnimatorSet();
                localAnimatorSet.playTogether(localObjectAnimator1, localObjectAnimator2);

                // 250 ms matches the post delay below, so the delayed work starts once the
                // animation ends.
                localAnimatorSet.setDuration(250L);

                localAnimatorSet.
                        setInterpolator(new AccelerateDecelerateInterpolator());

                localAnimatorSet.start();

                // The no-argument Handler uses the current thread's Looper, which is the main
                // thread for a click. The runnable gets code 4 and this listener.
                new Handler().postDelayed(new DispatchRunnable(4, this), 250L);

                break;
            }

            // Switches the date picker between calendar and text input
            case 1: {
                MaterialDatePicker dateEvent = (MaterialDatePicker) target;
                // Swaps input modes 1 and 2; any other value leaves the mode as it is.
                int inputMode = dateEvent.inputMode;
                if (inputMode == 2) {
                    dateEvent.setInputMode(1);
                } else if (inputMode == 1) {
                    dateEvent.setInputMode(2);
                }
                break;
            }

            // Sends the message of the clicked dialog button, then dismisses the dialog
            case 2: {
                AlertController controller = (AlertController) target;
                // The clicked view is matched by identity against the three buttons.
                // Message.obtain copies the stored message, so the original can be sent again on
                // later clicks. A button with no message sends nothing.
                if (view == controller.primaryButton && controller.primaryMessage != null) {
                    messageMan = Message.obtain(controller.primaryMessage);
                } else if (view == controller.secondaryButton && controller.secondaryMessage != null) {
                    messageMan = Message.obtain(controller.secondaryMessage);
                } else if (view == controller.tertiaryButton && controller.tertiaryMessage != null) {
                    messageMan = Message.obtain(controller.tertiaryMessage);
                }
                if (messageMan != null) messageMan.sendToTarget();
                // Message 1 with the dialog interface is sent on every click, even when no button
                // matched.
                controller.handler.obtainMessage(1, controller.dialogInterface)
                        .sendToTarget();
                break;
            }

            case 3: {
                ActionMode dialogEvent = (ActionMode) target;

                dialogEvent.finish();

                break;
            }

            // Collapses the toolbar's expanded action view
            default: {
                // If there is no presenter or no expanded item, the click does nothing.
                Toolbar.ExpandedActionViewMenuPresenter searchEvent = ((Toolbar) target).mExpandedMenuPresenter;
                if (searchEvent != null) {
                    expandedItem = searchEvent.expandedItem;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                break;
            }
        }
    }
}
