/*
 * Turns the sector index where a spin animation stopped into result text once the animation ends,
 * then posts a CallbackRunnable after 300 ms to continue. For a SpinActivity target (kind 0),
 * index 0 to 9 maps upward to spinResult "1" to "10", and the runnable gets code 12. For a
 * FragmentHome target, the mapping runs downward, index 0 to label "10" and 9 to "1", with code
 * 14. The two wheels are therefore numbered in opposite directions.
 */
package app.callbacks2;

import android.os.Handler;
import android.view.animation.Animation;

import com.sysara.getcoinseasily.activity.Main.SpinActivity;
import com.sysara.getcoinseasily.activity.fragment.FragmentHome;

import app.compat.CallbackRunnable;

public final class SpinWheelAnimationListener implements Animation.AnimationListener {
   // 0: target is a SpinActivity, otherwise a FragmentHome
   public final int kind;
   public final Object target;
   /**
    * Expected in 0 to 9; any other value leaves spinResult or label unchanged but still posts the
    * runnable.
    */
   public final int index;

   public SpinWheelAnimationListener(int index, int kind, Object target) {
      this.kind = kind;
      this.target = target;
      this.index = index;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
       if (this.kind == 0) {
         switch(this.index) {
         // Ascending mapping: for example, index 3 gives spinResult "4".
         case 0:
            ((SpinActivity)this.target).spinResult = "1";
            break;
         case 1:
            ((SpinActivity)this.target).spinResult = "2";
            break;
         case 2:
            ((SpinActivity)this.target).spinResult = "3";
            break;
         case 3:
            ((SpinActivity)this.target).spinResult = "4";
            break;
         case 4:
            ((SpinActivity)this.target).spinResult = "5";
            break;
         case 5:
            ((SpinActivity)this.target).spinResult = "6";
            break;
         case 6:
            ((SpinActivity)this.target).spinResult = "7";
            break;
         case 7:
            ((SpinActivity)this.target).spinResult = "8";
            break;
         case 8:
            ((SpinActivity)this.target).spinResult = "9";
            break;
         case 9:
            ((SpinActivity)this.target).spinResult = "10";
            break;
         }

        (new Handler()).postDelayed(new CallbackRunnable(this, 12), 300L);
      } else {
         // Descending mapping, the mirror of the branch above: for example, index 3 gives label
         // "7".
         switch(this.index) {
         case 0:
            ((FragmentHome)this.target).label = "10";
            break;
         case 1:
            ((FragmentHome)this.target).label = "9";
            break;
         case 2:
            ((FragmentHome)this.target).label = "8";
            break;
         case 3:
            ((FragmentHome)this.target).label = "7";
            break;
         case 4:
            ((FragmentHome)this.target).label = "6";
            break;
         case 5:
            ((FragmentHome)this.target).label = "5";
            break;
         case 6:
            ((FragmentHome)this.target).label = "4";
            break;
         case 7:
            ((FragmentHome)this.target).label = "3";
            break;
         case 8:
            ((FragmentHome)this.target).label = "2";
            break;
         case 9:
            ((FragmentHome)this.target).label = "1";
         }

        (new Handler()).postDelayed(new CallbackRunnable(this, 14), 300L);
      }
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
       if (this.kind == 0) {
        animation.toString();
      } else {
        animation.toString();
      }
   }
}
