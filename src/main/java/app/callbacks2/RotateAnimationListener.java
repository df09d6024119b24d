/*
 * Chains animations by starting a stored rotation on a screen's bottomBar image each time the
 * watched animation ends. index picks the owner type: 0 is SpinActivity, 1 is SpinMainActivity,
 * and anything else is FragmentHome. In each branch, binding.bottomBar is cast to ImageView before
 * the rotation starts.
 */
package app.callbacks2;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.sysara.getcoinseasily.activity.Main.SpinActivity;
import com.sysara.getcoinseasily.activity.SpinMainActivity;
import com.sysara.getcoinseasily.activity.fragment.FragmentHome;

public final class RotateAnimationListener implements Animation.AnimationListener {
   public final Object animOwner;

   /**
    * Held from construction and started anew on every end event, so each end restarts it from the
    * beginning.
    */
   public final RotateAnimation rotateAnimation;

   // 0: SpinActivity, 1: SpinMainActivity, otherwise FragmentHome
   public final int index;

   public RotateAnimationListener(Object animOwner, RotateAnimation rotateAnimation, int index) {
      this.index = index;
      this.animOwner = animOwner;
      this.rotateAnimation = rotateAnimation;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
       // An index that does not match the owner's real type fails with ClassCastException at the
       // cast.
       if (this.index == 0) {
         ((ImageView)((SpinActivity)this.animOwner).binding.bottomBar).startAnimation(this.rotateAnimation);
      } else if (this.index == 1) {
         ((ImageView)((SpinMainActivity)this.animOwner).binding.bottomBar).startAnimation(this.rotateAnimation);
      } else {
         ((ImageView)((FragmentHome)this.animOwner).binding.bottomBar).startAnimation(this.rotateAnimation);
      }

   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}
