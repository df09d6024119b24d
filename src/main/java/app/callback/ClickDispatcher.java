/*
 * Routes click events by an integer type code fixed at construction: each listener holds a target
 * object and a type, and onClick casts the target to the class that type expects and runs that
 * screen's action. Most branches read settings through static PrefsHelper calls and check
 * connectivity with AppUtils. They then start an activity, show a dialog or toast, or begin an
 * animation or timer. Some branches build further listeners, as the offer install prompt does for
 * its No button with type 19. A type code and its target class must therefore be paired correctly
 * wherever a listener is built, or the first click throws ClassCastException.
 */
package app.callback;

import android.graphics.Color;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ci.ads.AdConstants;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.BalloonsActivity;
import com.sysara.getcoinseasily.activity.GetStartedActivity;
import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.activity.Main.CaptchaActivity;
import com.sysara.getcoinseasily.activity.Main.QuizActivity;
import com.sysara.getcoinseasily.activity.Main.QuizActivity2;
import com.sysara.getcoinseasily.activity.Main.SpinActivity;
import com.sysara.getcoinseasily.activity.MakanDekhoListActivity;
import com.sysara.getcoinseasily.activity.NoNetworkActivity;
import com.sysara.getcoinseasily.activity.OfferActivity;
import com.sysara.getcoinseasily.activity.OfferDetailActivity;
import com.sysara.getcoinseasily.activity.OfferDetailActivity2;
import com.sysara.getcoinseasily.activity.PaymentActivity;
import com.sysara.getcoinseasily.activity.SpinMainActivity;
import com.sysara.getcoinseasily.activity.VideoActivity;
import com.sysara.getcoinseasily.activity.VideoDetailsActivity;
import com.sysara.getcoinseasily.activity.WithdrawActivity;
import com.sysara.getcoinseasily.activity.fragment.WithdrawFragment;
import com.sysara.getcoinseasily.pojo.OfferPojo;
import com.sysara.getcoinseasily.pojo.VideoListPojo;
import com.facebook.internal.WebDialog;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.widget.ToolTipPopup;
import com.google.android.material.internal.CheckableImageButton;

import de.hdodenhof.circleimageview.CircleImageView;

import app.adapter.OfferViewHolder;
import app.adapter.VideoViewHolder;
import app.callbacks2.CaptchaAdCallback;
import app.callbacks2.CaptchaCountDownTimer;
import app.callbacks2.RotateAnimationListener;
import app.callbacks2.SpinWheelAnimationListener;
import app.home.WalletFragment;
import AppConfig.PrefsHelper;
import app.callbacks.AppUtils;
import app.callbacks.CallbackDispatcher;
import app.views.ViewFinder;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick and never changes for this listener.
     */
    public final int type;
    /**
     * Cast to the class the type expects only when a click arrives, so a wrong pairing fails at
     * click time rather than at construction.
     */
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any type above 22 falls to the default branch, which expects the clicked view to be a
        // date picker's header toggle.
        switch (type) {
            case 0: {
                BalloonsActivity bl = (BalloonsActivity) target;
                // getClass() only dereferences the field, so a null prefs throws
                // NullPointerException here before the static PrefsHelper lookup runs.
                bl.prefs.getClass();
                // Shows the help dialog with a two-language title and the video link stored under
                // Burst_Balloon_Video_Link.
                AppUtils.showInfoDialog(bl.context, "   How to work Cut Fruits\n" +
                        "   फलों को काटने कैसे काम करें जानिए ।", PrefsHelper.getString("Burst_Balloon_Video_Link"));

                break;
            }
            case 1: {
                GetStartedActivity gs = (GetStartedActivity) target;
                gs.startActivity(new Intent(gs.context, LoginActivity.class));
                // Finishing after starting login drops the start screen from the back stack, so
                // Back from login does not return to it.
                gs.finish();
                break;
            }
            case 2: {
                CaptchaActivity ca = (CaptchaActivity) target;
                // parseInt throws NumberFormatException if CAPTCHA_LIMIT is missing or not
                // numeric, and nothing in this branch catches it.
                final int limit = Integer.parseInt(ca.prefs.getConfig("CAPTCHA_LIMIT"));
                ca.prefs.getClass();
                // The stored count is the number of captchas done today, so a captcha is allowed
                // while some remain. Example: limit 10, count 4 gives remaining 6.
                if ((limit - PrefsHelper.getCount("Captcha_remaining_count")) > 0) {
                    ca.prefs.getClass();
                    ca.remaining = (limit - (PrefsHelper.getCount("Captcha_remaining_count")));
                    ca.prefs.getClass();
                    // With install interstitials on, the ad loads only on the captcha whose
                    // remaining count plus one equals the stored setting. Example: limit 5 and
                    // count 2 give remaining 3, so the ad loads only if the setting is "4". On
                    // that path openCaptcha is not called here, and CaptchaAdCallback receives the
                    // activity instead.
                    if (PrefsHelper.getString("captcha ads install Interstitial").equals("on")) {
                        ca.prefs.getClass();
                        if (PrefsHelper.getString("captcha install Interstitial").equals(String.valueOf(ca.remaining + 1))) {
                            ca.adManager.loadAds(AdConstants.AdsStatus.INSTALL, new CaptchaAdCallback(ca));
                        } else {
                            ca.openCaptcha();
                        }
                    } else {
                        ca.openCaptcha();
                    }
                } else {
                    Toast.makeText(ca.context, "Today's limit is over", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                final QuizActivity q = (QuizActivity) target;
                q.onBackPressed();
                break;
            }
            case 4: {
                final QuizActivity2 q2 = (QuizActivity2) target;
                q2.onBackPressed();
                break;
            }
            case 5: {
                SpinActivity sp = (SpinActivity) target;
                final int spin_limit = Integer.parseInt(sp.prefs.getString("SPIN_LIMIT"));
                // Spins are allowed while SPIN_COUNTER is below the limit. With limit 5, counters
                // 0 to 4 pass and 5 shows the limit toast.
                if (sp.prefs.getInt("SPIN_COUNTER") < spin_limit) {
                    sp.prefs.getInt("SPIN_COUNTER");
                    Random random = new Random();
                    // The stopping value is drawn uniformly from wheelValues. An empty list makes
                    // nextInt throw IllegalArgumentException.
                    int degree = (Integer) sp.wheelValues.get(random.nextInt(sp.wheelValues.size()));
                    if (AppUtils.isNetworkAvailable(sp.context)) {
                        // Each unit of degree is 36 degrees, ten units to a full turn, and both
                        // the end angle and the duration shrink as degree grows. Example: degree 3
                        // gives an end angle of 360 - 108 = 252 degrees over 1000 + 7 * 36 = 1252
                        // ms.
                        RotateAnimation rotateAnimation = new RotateAnimation(0, (360 - (degree * 36)), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateAnimation.setDuration((1000 + ((10 - degree) * 36)));
                        rotateAnimation.setInterpolator(new DecelerateInterpolator());
                        // setFillAfter keeps the wheel at its end angle after the animation stops,
                        // so it does not snap back to 0.
                        rotateAnimation.setFillAfter(true);
                        ((ImageView) sp.binding.bottomBar).setDrawingCacheEnabled(true);
                        // The spin_rotate resource animation plays first. The computed rotation is
                        // only handed to its listener, and SpinWheelAnimationListener with the
                        // same degree is attached to that computed rotation, not to the first
                        // animation.
                        RotateAnimation startAnimation = (RotateAnimation) AnimationUtils.loadAnimation(sp.binding.getRoot().getContext(), R.anim.spin_rotate);
                        startAnimation.setAnimationListener(new RotateAnimationListener(sp, rotateAnimation, 0));
                        rotateAnimation.setAnimationListener(new SpinWheelAnimationListener(degree, 0, sp));
                        ((ImageView) sp.binding.bottomBar).startAnimation(startAnimation);
                    } else {
                        // Without a network the wheel does not move, and the no-network screen
                        // opens instead.
                        sp.startActivity(new Intent(sp.context, NoNetworkActivity.class));
                    }
                } else {
                    Toast.makeText(sp.context, "Today's limit is over", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 6: {
                final MakanDekhoListActivity md = (MakanDekhoListActivity) target;
                md.onBackPressed();
                break;
            }
            case 7: {
                NoNetworkActivity nn = (NoNetworkActivity) target;
                // The screen closes only once connectivity is back; otherwise it stays open and
                // prompts the user.
                if (AppUtils.isNetworkAvailable(nn.context)) {
                    nn.onBackPressed();
                } else {
                    Toast.makeText(nn.context, "Please Turn On The Internet", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 8: {
                final OfferActivity oa = (OfferActivity) target;
                oa.prefs.getClass();
                // The share text, the intent extra and the chooser title all come from the
                // SHARE_MSG setting.
                final String shareBody = PrefsHelper.getString("SHARE_MSG");
                Intent sharingIntent;
                try {
                    sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    oa.prefs.getClass();
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, PrefsHelper.getString("SHARE_MSG"));
                    oa.prefs.getClass();
                    oa.context.startActivity(Intent.createChooser(sharingIntent, PrefsHelper.getString("SHARE_MSG")));
                } catch (Exception e) {
                    // Failures while building or launching the chooser are only logged, and the
                    // click then has no visible effect.
                    e.printStackTrace();
                }
                break;
            }
            case 9: {
                final OfferDetailActivity od = (OfferDetailActivity) target;
                // The click only requests the full-screen ad. Any further step for the offer is
                // left to OfferDetailAdCallback, which holds the activity.
                od.adManager.fbFullScreen(null, false, new OfferDetailAdCallback(od));
                break;
            }
            case 10: {
                final OfferDetailActivity2 odt = (OfferDetailActivity2) target;
                final String url = odt.url;
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                // A link that no app can view leaves the offer unopened, so it is not paid on return.
                intent.setData(Uri.parse(url));
                try {
                    odt.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    odt.linkOpened = false;
                    Toast.makeText(odt.context, "No Offer Available.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 11: {
                final PaymentActivity pa = (PaymentActivity) target;
                if (AppUtils.isNetworkAvailable(pa.context)) {
                    // An empty input gets a message matched to the payout type, compared without
                    // regard to case. Any type not listed gets the generic message.
                    if (((EditText) pa.binding.input).getText().toString().isEmpty()) {
                        if (pa.type.equalsIgnoreCase("Paytm")) {
                            AppUtils.showErrorDialog(pa.context, "Please enter Paytm number");
                        } else if (pa.type.equalsIgnoreCase("Pubg")) {
                            AppUtils.showErrorDialog(pa.context, "Please enter PUBG Id");
                        } else if (pa.type.equalsIgnoreCase("FreeFire")) {
                            AppUtils.showErrorDialog(pa.context, "Please enter Free Fire ID");
                        } else if (pa.type.equalsIgnoreCase("Google Play Gift Card")) {
                            AppUtils.showErrorDialog(pa.context, "Please enter Email Id");
                        } else if (pa.type.equalsIgnoreCase("UPI")) {
                            AppUtils.showErrorDialog(pa.context, "Please enter UPI Id");
                        } else
                            AppUtils.showErrorDialog(pa.context, "Please enter Valid Details");
                    } else if (pa.type.equalsIgnoreCase("UPI") && !AppUtils.EMAIL_PATTERN.matcher(((EditText) pa.binding.input).getText().toString()).matches()) {
                        // Reached only for a UPI id that fails AppUtils.EMAIL_PATTERN. Non-empty
                        // input of every other type goes to submit with no format check.
                        AppUtils.showErrorDialog(pa.context, "Please Enter valid UPI Id");
                    } else if (pa.amount.equals("0")) {
                        pa.submit();
                    } else {
                        pa.submit();
                    }
                } else {
                    // Offline, nothing is submitted and the no-network screen opens.
                    pa.startActivity(new Intent(pa.context, NoNetworkActivity.class));
                }
                break;
            }
            case 12: {
                SpinMainActivity sm = (SpinMainActivity) target;
                Random random = new Random();
                final int degree = (Integer) sm.wheelValues.get(random.nextInt(sm.wheelValues.size()));
                {
                    // This second stage rotates from 0 to 0 degrees. If it is started, it turns
                    // nothing over 1000 ms, and its end is what AnimationEndHandler observes.
                    RotateAnimation rotateAnimation = new RotateAnimation(0, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(1000);
                    rotateAnimation.setInterpolator(new DecelerateInterpolator());
                    rotateAnimation.setFillAfter(true);
                    ((ImageView) sm.binding.bottomBar).setDrawingCacheEnabled(true);
                    RotateAnimation startAnimation = (RotateAnimation) AnimationUtils.loadAnimation(((ConstraintLayout) sm.binding.contentContainer).getContext(), R.anim.spin_rotate);
                    // The same listener class takes mode 0 in the SpinActivity branch and mode 1
                    // here.
                    startAnimation.setAnimationListener(new RotateAnimationListener(sm, rotateAnimation, 1));
                    rotateAnimation.setAnimationListener(new AnimationEndHandler(sm, 1));
                    ((ImageView) sm.binding.bottomBar).startAnimation(startAnimation);
                }
                break;
            }
            case 13: {
                VideoDetailsActivity vd = (VideoDetailsActivity) target;
                try {
                    // watching and the timer, 2 * 60 * 1000 = 120000 ms, are set before the view
                    // intent. They stay set even when starting the viewer throws, because the
                    // catch only logs.
                    vd.watching = true;
                    vd.timer = new CaptchaCountDownTimer(vd, 2 * 60 * 1000, 1).start();
                    vd.helper.getClass();
                    String link = PrefsHelper.getString("YOU_TUBE_LINK");
                    // An empty YOU_TUBE_LINK setting falls back to a fixed page, so the view
                    // intent always gets a URI.
                    if (link.isEmpty()) {
                        link = "https://www.google.com/";
                    }
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse(link));
                    vd.startActivity(intent2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 14: {
                WalletFragment w = (WalletFragment) target;
                // Opens WithdrawActivity directly; this click does no balance or network check.
                w.startActivity(new Intent(w.activity, WithdrawActivity.class));
                break;
            }
            case 15: {
                WithdrawFragment wf = (WithdrawFragment) target;
                wf.prefs.getClass();
                // Same help dialog as the balloons branch, with the link from the
                // Redeem_Video_Link setting.
                AppUtils.showInfoDialog(wf.activity, "   How to make Redeem\n   रिडीम कैसे करें जानिए ।", PrefsHelper.getString("Redeem_Video_Link"));
                break;
            }
            case 16: {
                OfferViewHolder holder = (OfferViewHolder) target;
                // The holder reaches the activity through its adapter's CallbackDispatcher, whose
                // target must be the OfferActivity. The adapter position then indexes oa.offers,
                // so that list and the adapter must hold the same items in the same order.
                CallbackDispatcher clickListener = holder.adapter.clickListener;
                final int position = holder.getAdapterPosition();
                OfferActivity oa = (OfferActivity) clickListener.target;
                if (AppUtils.isNetworkAvailable(oa.context)) {
                    final ArrayList<OfferPojo.DataBean> data = oa.offers;
                    final OfferPojo.DataBean offerModel = data.get(position);
                    // The offer type picks the action: install opens details or an ad, and web and
                    // watch_video open the link with a timer. open_app launches the app or offers
                    // to install it, and any other type does nothing.
                    if (offerModel.getType().equals("install")) {
                        oa.prefs.getClass();
                        if (PrefsHelper.getString("easy coin install Interstitial").equals("on")) {
                            // OfferAdListener gets the activity and position, and the detail
                            // screen is not started on this path.
                            oa.adManager.loadAds(AdConstants.AdsStatus.INSTALL, new OfferAdListener(oa, position));
                        } else {
                            OfferPojo.DataBean model = data.get(position);
                            Intent intent3;
                            intent3 = new Intent(oa.context, OfferDetailActivity.class);
                            intent3.putExtra("appNameOffer", model.getName());
                            intent3.putExtra("amountOffer", model.getAmount());
                            // The amount is sent under both amountOffer and add_amount, and the
                            // name under both appNameOffer and reward_title.
                            intent3.putExtra("add_amount", model.getAmount());
                            intent3.putExtra("descriptionOffer", model.getDetail());
                            intent3.putExtra("app_icon", model.getIcon());
                            intent3.putExtra("link_new", model.getLink());
                            intent3.putExtra("appPackage_name", model.getAppPackage());
                            intent3.putExtra("reward_title", model.getName());
                            intent3.putExtra("new_extra", model.getExtra());
                            // A non-null getButton decides whether the Button_inside value is
                            // sent. Otherwise the detail screen gets a "button" extra of "null2".
                            if (model.getButton() != null) {
                                intent3.putExtra("Button_inside", model.getButton_inside());
                            } else {
                                intent3.putExtra("button", "null2");
                            }
                            oa.startActivity(intent3);
                        }
                    } else if (offerModel.getType().equals("web")) {
                        // The extra field holds the wait in seconds, so "30" starts a 30000 ms
                        // OfferFlagTimer. A non-numeric value throws NumberFormatException before
                        // anything opens. The timer starts before the link is checked, so an empty
                        // link still leaves it running.
                        final int timer = Integer.parseInt(offerModel.getExtra());
                        new OfferFlagTimer(oa, timer * 1000, offerModel).start();
                        String link = offerModel.getLink();

                        if (!link.equals("")) {
                            Intent intentx = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            intentx.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Chrome is tried first. If no Chrome activity is found, the package
                            // is cleared so any browser can take the URL, and a failure there is
                            // only logged.
                            intentx.setPackage("com.android.chrome");
                            try {
                                oa.context.startActivity(intentx);
                            } catch (ActivityNotFoundException ex) {
                                try {
                                    intentx.setPackage(null);
                                    oa.context.startActivity(intentx);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            Toast.makeText(oa.context, "No Offer Available.", Toast.LENGTH_SHORT).show();
                        }
                    } else if (offerModel.getType().equals("open_app")) {
                        // A missing app leads to the install prompt and an early return, so no
                        // timer runs for it.
                        if (!AppUtils.isPackageInstalled(oa.context, offerModel.getAppPackage())) {
                            // App is missing: ask the user to install it
                            Activity context = oa.context;
                            String icon = offerModel.getIcon();
                            String name = offerModel.getName();
                            String link = offerModel.getLink();
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            View dialogView = context.getLayoutInflater().inflate(R.layout.app_install_or_not_dialog, null);
                            builder.setView(dialogView);
                            // missingId is advanced before each lookup, so the exception at the
                            // end names the first view the layout lacks.
                            int missingId = R.id.app_icon;
                            CircleImageView appIcon = (CircleImageView) ViewFinder.findById(R.id.app_icon, dialogView);
                            if (appIcon != null) {
                                missingId = R.id.app_title;
                                TextView appTitle = (TextView) ViewFinder.findById(R.id.app_title, dialogView);
                                if (appTitle != null) {
                                    missingId = R.id.btn_no;
                                    View btnNo = (TextView) ViewFinder.findById(R.id.btn_no, dialogView);
                                    if (btnNo != null) {
                                        missingId = R.id.btn_yes;
                                        View btnYes = (TextView) ViewFinder.findById(R.id.btn_yes, dialogView);
                                        if (btnYes != null) {
                                            // Throws ClassCastException if the dialog layout's
                                            // root is not a RelativeLayout.
                                            RelativeLayout root = (RelativeLayout) dialogView;
                                            Dialog dialog = builder.create();
                                            Window window = dialog.getWindow();
                                            Objects.requireNonNull(window);
                                            // With a transparent window background, only the inflated
                                            // layout's own background shows.
                                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            com.bumptech.glide.Glide.with(context).load(icon)
                                                    .into(appIcon);
                                            appTitle.setText(name);
                                            // No dismisses this dialog through type 19, and Yes
                                            // goes to VideoClickHandler with the offer link.
                                            btnNo.setOnClickListener(new ClickDispatcher(dialog, 19));
                                            btnYes.setOnClickListener(new VideoClickHandler(dialog, 1, link, context));
                                            dialog.show();
                                            return;
                                        }
                                    }
                                }
                            }
                            String resourceName = dialogView.getResources().getResourceName(missingId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                        // For an installed app, the timer is again read in seconds from extra and
                        // starts before the launch. Launch errors are swallowed, and the timer
                        // keeps running.
                        final int timer = Integer.parseInt(offerModel.getExtra());
                        new OfferCountdownTimer(oa, timer * 1000, offerModel).start();
                        try {
                            Intent launchIntent = oa.context.getPackageManager().getLaunchIntentForPackage(offerModel.getAppPackage());
                            oa.context.startActivity(launchIntent);
                        } catch (Exception ignored) {
                        }
                    } else if (offerModel.getType().equals("watch_video")) {
                        final int timer = Integer.parseInt(offerModel.getExtra());
                        // Same flow as the web branch, except that it starts an
                        // OfferCountdownTimer instead of an OfferFlagTimer.
                        new OfferCountdownTimer(oa, timer * 1000, offerModel).start();
                        String link = offerModel.getLink();
                        if (!link.equals("")) {
                            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent2.setPackage("com.android.chrome");
                            try {
                                oa.context.startActivity(intent2);
                            } catch (ActivityNotFoundException ex) {
                                try {
                                    intent2.setPackage(null);
                                    oa.context.startActivity(intent2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            Toast.makeText(oa.context, "No Offer Available.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Offline, no offer action runs and the no-network screen opens.
                    oa.startActivity(new Intent(oa.context, NoNetworkActivity.class));
                }
                break;
            }
            case 17: {
                VideoViewHolder holder = (VideoViewHolder) target;
                CallbackDispatcher clickListener = holder.adapter.clickListener;
                final int pos = holder.getAdapterPosition();
                // As with offers, the adapter position indexes the list of the activity that the
                // adapter's CallbackDispatcher targets.
                VideoActivity va = (VideoActivity) clickListener.target;
                // Unlike the offer branch, having no network simply ignores the click.
                if (AppUtils.isNetworkAvailable(va.context)) {
                    VideoListPojo.Datum model = (VideoListPojo.Datum) va.videos.get(pos);
                    Intent intent2 = new Intent(va.context, VideoDetailsActivity.class);
                    // The thumbnail is stored as a file name and is prefixed here with a fixed
                    // base URL.
                    intent2.putExtra("image", "https://media.example/assets/" + model.getThumbImage());
                    intent2.putExtra("videoLink", model.getVideoUrl());
                    intent2.putExtra("tv_item_title", model.getDiscription());
                    intent2.putExtra("coin", model.getCoin());
                    va.startActivity(intent2);
                }
                break;
            }
            case 18:
                ((Activity) target).onBackPressed();
                break;
            case 19: {
                // Used by the install prompt's No button, where the target is that dialog itself.
                final AlertDialog dialog = (AlertDialog) target;
                dialog.dismiss();
                break;
            }
            case 20:
                // Types 20 to 22 pass the target and the clicked view to static handlers in the
                // Facebook SDK classes.
                WebDialog.onCloseClicked((WebDialog) target, view);
                break;
            case 21:
                DeviceAuthDialog.onCancelClicked((DeviceAuthDialog) target, view);
                break;
            case 22:
                ToolTipPopup.onTooltipClicked((ToolTipPopup) target, view);
                break;
            default:
                // Material 1.4.0 keeps the date picker's input-mode switch private, so only the
                // clicked header toggle is flipped.
                ((CheckableImageButton) view).toggle();
                break;
        }
    }
}
