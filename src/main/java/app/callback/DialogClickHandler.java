/*
 * Dialog button handler that branches on choice, fixed at construction, and casts target to the
 * type that choice expects. Choice 0 recreates the balloons activity, reached through a
 * BalloonBurstTask. Choices 1 to 4 dismiss the dialog and send back to the activity held by a
 * ClaimBonusHandler, OfferCoinCallback, PromoCodeResponseHandler or TelegramClaimCallback. Choice
 * 5 forwards to DeviceAuthDialog, and any other value goes to the login button's logout
 * confirmation.
 */
package app.callback;

import android.content.DialogInterface;

import com.sysara.getcoinseasily.activity.BalloonsActivity;
import com.sysara.getcoinseasily.activity.SysaRaActivity;
import com.sysara.getcoinseasily.activity.PromoCodeActivity;
import com.sysara.getcoinseasily.activity.TelegramActivity;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final int choice;
    public final Object target;

    public DialogClickHandler(Object target, int choice) {
        this.choice= choice;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        switch(choice){
            case 0:{
          // Follows a chain of casts: target as BalloonBurstTask, its holder's payload as
          // AnimationEndHandler, and that handler's view as BalloonsActivity. Any mismatch along
          // the way throws ClassCastException.
          BalloonsActivity activity = (BalloonsActivity) ((AnimationEndHandler) ((BalloonBurstTask) target).holder.payload).view;
                    activity.context.recreate();
            }break;
            case 1:{
          ClaimBonusHandler handler = (ClaimBonusHandler) target;
                    // The dialog is dismissed first, so it is closed before the activity handles
                    // the back press.
                    di.dismiss();
                    ((SysaRaActivity) handler.holder.context).onBackPressed();
            }break;
            case 2:{
            OfferCoinCallback callback = (OfferCoinCallback) target;
                    di.dismiss();
                    callback.activity.onBackPressed();
            }break;
            case 3: {

            PromoCodeResponseHandler handler = (PromoCodeResponseHandler) target;

                di.dismiss();
                ((PromoCodeActivity) handler.holder.context).onBackPressed();

            }
            break;
	    case 4: {

            TelegramClaimCallback callback = (TelegramClaimCallback) target;

                di.dismiss();
                ((TelegramActivity) callback.holder.context).onBackPressed();

            }
            break;
            // Case 5 and the default pass the dialog and the button index on to the library
            // handlers unchanged.
            case 5: {
                DeviceAuthDialog.onConfirmationAnswered(
                        (DeviceAuthDialog) target, di, i);
                break;
            }
            default: {
                LoginButton.LoginClickListener.onLogoutConfirmed((LoginManager) target, di, i);
                break;
            }

        }
    }



}
