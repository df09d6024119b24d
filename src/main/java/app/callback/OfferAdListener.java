/*
 * One class handles two unrelated callbacks. As an accessibility command it moves a side sheet to
 * the state held in position. As an ad listener it handles the result of the ad shown before an
 * offer opens: a successful result opens the offer details screen with that offer's fields as
 * extras, and a failed one dismisses the loader and may show a message.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import com.ci.ads.AdConstants;
import com.ci.ads.CommanAdListener;
import com.sysara.getcoinseasily.activity.OfferActivity;
import com.sysara.getcoinseasily.activity.OfferDetailActivity;
import com.sysara.getcoinseasily.pojo.OfferPojo;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.Objects;

import app.callbacks.AppUtils;
import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * One class serves two roles. As an AccessibilityViewCommand, target is a SideSheetBehavior; as a
 * CommanAdListener, it is an OfferActivity. Using an instance in the other role fails its cast.
 */
public final class OfferAdListener implements CommanAdListener, AccessibilityViewCommand {

    public final Object target;
    /**
     * In the side-sheet role this is the sheet state to move to; in the ad role it is an index
     * into the activity's offer list.
     */
    public final int position;

    public OfferAdListener(Object target, int position) {
        this.target = target;
        this.position = position;
    }

    @Override
    public final boolean perform(View v, AccessibilityViewCommand.CommandArguments holder) {
        // Returns whatever moveSheetToState reports for this sheet, state and view.
        return SideSheetBehavior.moveSheetToState((SideSheetBehavior) target, position, v);
    }

    @Override
    public final void result(Object status, boolean shouldOpen, String reason) {
        OfferActivity self = (OfferActivity) target;
        AdConstants.AdsStatus result = (AdConstants.AdsStatus) status;

        if (shouldOpen) {
            OfferActivity.loader.dismiss();
            OfferPojo.DataBean data = (OfferPojo.DataBean) self.offers.get(position);

            Intent intent = new Intent(self.context, OfferDetailActivity.class);
            intent.putExtra("appNameOffer", data.getName());
            intent.putExtra("amountOffer", data.getAmount());
            // The amount is sent twice, under "amountOffer" and under "add_amount".
            intent.putExtra("add_amount", data.getAmount());
            intent.putExtra("descriptionOffer", data.getDetail());
            intent.putExtra("app_icon", data.getIcon());
            intent.putExtra("link_new", data.getLink());
            intent.putExtra("appPackage_name", data.getAppPackage());
            intent.putExtra("reward_title", data.getName());
            intent.putExtra("new_extra", data.getExtra());

            // The check is on getButton(), but the value passed is getButton_inside(). When
            // getButton() is null, only "button" is set, to "null2", and "Button_inside" is
            // absent.
            if (data.getButton() != null) {
                intent.putExtra("Button_inside", data.getButton_inside());
            } else {
                intent.putExtra("button", "null2");
            }
            self.startActivity(intent);
        } else {
            OfferActivity.loader.dismiss();
            // A reason of "startApp" closes the loader without a dialog. Any other reason, null
            // included, shows the message, since Objects.equals accepts null.
            if (!Objects.equals(reason, "startApp")) {
                AppUtils.showErrorDialog(self.context, "Please complete task to claim reward");
            }
        }
    }
}
