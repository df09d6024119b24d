/*
 * Builds the home screen of a coin-reward app. onCreateView inflates the layout, checks that every
 * required child view exists, wraps those views in a DrawerScreenBinding, and then wires up ads,
 * an offer wall, an update prompt and the drawer menus. Almost every click goes to a
 * HomeMenuClickListener that holds this fragment and a numeric action code, so the listeners share
 * this fragment's public fields as state. onResume reloads coin history, settings and the header
 * coin count each time the screen returns, and pays out any pending rating or sharing bonus
 * through postBonus. The fields are assigned only in onCreateView, so nothing may read them before
 * the view exists.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.ci.ads.AppOpenManager;
import com.ci.ads.BannerAdManager;
import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.utils.App;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.navigation.NavigationView;
import com.alvarel.sdkone.offerwall.OfferWall;
import com.alvarel.sdkone.offerwall.OfferWallConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import ApiCallbacks.ResultCallback;
import app.callback.ClickRouter;
import app.callback.DialogActionClickListener;
import app.callback.DismissClickListener;
import app.callbacks.AppUtils;
import app.callbacks.LoaderDialog;
import androidx.core.content.ContextCompat;
import app.compat.CallbackRunnable;
import AppConfig.PrefsHelper;
import app.dialog.AlertDialogHandle;
import app.dialog.AlertBuilder;
import app.ui.transition.MultiCallback;
import JsonHelper.GsonHelper;
import app.layout.UpdateLayoutBinding;
import app.menu.DrawerScreenBinding;
import app.menu.ProfileMenuBinding;
import Metrics.ClickStore;
import androidx.core.app.ActivityCompat;
import request.RewardRequest;
import views.HeaderBinding;
import app.views.ViewFinder;

import java.util.HashMap;
import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 */
public class HomeFragment extends Fragment implements ResultCallback {

    /**
     * Created in onCreateView and used only by onResume to request a full-screen ad.
     */
    public FullScreenAdmanager fullScreenAds;
    public FragmentActivity activity;
    public Context context;

    /**
     * onResume checks and clears this flag; when it is true on resume, one sharing bonus is posted
     * using the SHARE_APP_AMOUNT setting.
     */
    public boolean whatsappPending = false;
    /**
     * A separate preference store that holds the HOME_CLICK counter, which onCreateView resets and
     * onResume reads.
     */
    public ClickStore clickstore;
    /**
     * Progress dialog that postBonus shows just before the coin save request starts.
     */
    public LoaderDialog loader;
    /**
     * Preference-backed session that supplies the user ID, profile fields, reward amounts and
     * feature switches read throughout this class.
     */
    public PrefsHelper session;

    /**
     * Holds the views found in onCreateView; onResume and the click listeners reach the screen
     * only through this binding.
     */
    public DrawerScreenBinding binding;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public final void isSuccess() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the notification permission request made in onCreateView.
        if (requestCode == 1 && grantResults.length > 0) {
            int result = grantResults[0];
        }

    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_home_blank, container, false);

        // Look up every bound view; the first missing one aborts with its resource name
        int missingId;
        // Each lookup stores its ID in missingId before searching, so a break leaves behind the ID
        // of the view that was not found. For example, if R.id.navView is absent, missingId still
        // holds R.id.navView when the throw below runs. Only a break reaches that throw, because
        // the block ends with a return.
        lookup:
        {
            missingId = R.id.adView;
            LinearLayout adView = (LinearLayout) ViewFinder.findById(missingId, view);
            if (adView == null) break lookup;
            missingId = R.id.adView2;
            LinearLayout adView2 = (LinearLayout) ViewFinder.findById(missingId, view);
            if (adView2 == null) break lookup;
            missingId = R.id.btn_easy_coin;
            RelativeLayout easyCoinButton = (RelativeLayout) ViewFinder.findById(missingId, view);
            if (easyCoinButton == null) break lookup;
            missingId = R.id.btn_play_captcha;
            RelativeLayout captchaButton = (RelativeLayout) ViewFinder.findById(missingId, view);
            if (captchaButton == null) break lookup;
            missingId = R.id.btn_whatsApp;
            RelativeLayout whatsAppButton = (RelativeLayout) ViewFinder.findById(missingId, view);
            if (whatsAppButton == null) break lookup;
            missingId = R.id.captcha_img;
            if ((ImageView) ViewFinder.findById(missingId, view) == null) break lookup;
            missingId = R.id.captcha_lin_1;
            if ((TextView) ViewFinder.findById(missingId, view) == null) break lookup;
            missingId = R.id.drawer_layout;
            DrawerLayout drawerLayout = (DrawerLayout) ViewFinder.findById(missingId, view);
            if (drawerLayout == null) break lookup;
            missingId = R.id.header;
            View header = ViewFinder.findById(missingId, view);
            if (header == null) break lookup;
            HeaderBinding headerViews = HeaderBinding.bind(header);
            missingId = R.id.img;
            if ((ImageView) ViewFinder.findById(missingId, view) == null) break lookup;
            missingId = R.id.img_daily;
            if ((ImageView) ViewFinder.findById(missingId, view) == null) break lookup;
            missingId = R.id.img_easy_coin;
            if ((ImageView) ViewFinder.findById(missingId, view) == null) break lookup;
            missingId = R.id.img_refer;
            if ((ImageView) ViewFinder.findById(missingId, view) == null) break lookup;
            missingId = R.id.img_whatsapp;
            if ((ImageView) ViewFinder.findById(missingId, view) == null) break lookup;
            missingId = R.id.lin_1;
            if ((TextView) ViewFinder.findById(missingId, view) == null) break lookup;
            missingId = R.id.lin_2;
            if ((TextView) ViewFinder.findById(missingId, view) == null) break lookup;
            missingId = R.id.lin_coin;
            if ((LinearLayout) ViewFinder.findById(missingId, view) == null) break lookup;
            missingId = R.id.llayout1;
            if ((LinearLayout) ViewFinder.findById(missingId, view) == null) break lookup;
            missingId = R.id.llayout3;
            if ((LinearLayout) ViewFinder.findById(missingId, view) == null) break lookup;
            missingId = R.id.navView;
            NavigationView navView = (NavigationView) ViewFinder.findById(missingId, view);
            if (navView == null) break lookup;
            missingId = R.id.alvarel;
            RelativeLayout alvarelButton = (RelativeLayout) ViewFinder.findById(missingId, view);
            if (alvarelButton == null) break lookup;
            missingId = R.id.quiz_icon;
            if ((ImageView) ViewFinder.findById(missingId, view) == null) break lookup;
            missingId = R.id.quiz_lin_1;
            if ((TextView) ViewFinder.findById(missingId, view) == null) break lookup;
            missingId = R.id.quiz_lin_2;
            if ((TextView) ViewFinder.findById(missingId, view) == null) break lookup;
            missingId = R.id.rating_btn;
            RelativeLayout ratingButton = (RelativeLayout) ViewFinder.findById(missingId, view);
            if (ratingButton == null) break lookup;
            missingId = R.id.refer_btn;
            RelativeLayout referButton = (RelativeLayout) ViewFinder.findById(missingId, view);
            if (referButton == null) break lookup;
            missingId = R.id.rel_promo;
            RelativeLayout promoButton = (RelativeLayout) ViewFinder.findById(missingId, view);
            if (promoButton == null) break lookup;
            missingId = R.id.tit_easy_coin;
            if ((TextView) ViewFinder.findById(missingId, view) == null) break lookup;
            missingId = R.id.tit_rate;
            if ((TextView) ViewFinder.findById(missingId, view) == null) break lookup;
            missingId = R.id.tit_refer;
            if ((TextView) ViewFinder.findById(missingId, view) == null) break lookup;
            missingId = R.id.tit_whatsapp;
            if ((TextView) ViewFinder.findById(missingId, view) == null) break lookup;
            // This ID comes from the ads library's R class, not the app's, so the layout must
            // contain a view carrying that library's title ID.
            missingId = com.ci.ads.R.id.title;
            if ((TextView) ViewFinder.findById(missingId, view) == null) break lookup;

            // The inflated root is cast directly, so a layout whose root is not a
            // CoordinatorLayout throws ClassCastException here.
            CoordinatorLayout root = (CoordinatorLayout) view;
            binding = new DrawerScreenBinding(root, adView, adView2, easyCoinButton, captchaButton,
                    whatsAppButton, drawerLayout, headerViews, navView, alvarelButton, ratingButton,
                    referButton, promoButton);

            activity = getActivity();
            context = getContext();
            session = new PrefsHelper(activity);
            clickstore = new ClickStore(activity);
            loader = new LoaderDialog(activity, 0);

            fullScreenAds = new FullScreenAdmanager(activity);

            ((RelativeLayout) binding.headerBinding.rewardLayout).setVisibility(View.VISIBLE);
            // Resets the HOME_CLICK counter every time the view is created; onResume shows a
            // full-screen ad only when it reads exactly 2.
            clickstore.putInt("HOME_CLICK", 0);

            // The try covers the checked exception from getPackageInfo and the requireNonNull on
            // the dialog window; if either fails, only the update prompt is skipped and view
            // creation goes on.
            try {

                int isSkip = session.getInt("IS_SKIP");
                int versionCheck = session.getInt("VERSION_CHECK");
                PackageInfo pinfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                // The prompt appears when the stored required version is higher than the installed
                // versionCode. For example, VERSION_CHECK 12 against versionCode 10 shows it,
                // while 10 against 10 does not.
                if (versionCheck > pinfo.versionCode) {
                    AlertBuilder builder = new AlertBuilder(activity);
                    View diaView = activity.getLayoutInflater().inflate(R.layout.update_layout, null);
                    builder.setView(diaView);
                    UpdateLayoutBinding binding2 = UpdateLayoutBinding.bind(diaView);
                    AlertDialogHandle dialog = builder.create();
                    // The dialog cannot be cancelled, so the user can leave it only through its
                    // buttons, and the skip button is a way out only when IS_SKIP is nonzero.
                    dialog.setCancelable(false);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ((TextView) binding2.msgTxt).setText(session.getString("UPDATE_MESS"));
                    ((TextView) binding2.updateBtn).setOnClickListener(new HomeMenuClickListener(this, 0));
                    // An IS_SKIP of 0 hides the skip button and leaves only the update action; any
                    // other value shows it.
                    if (isSkip == 0) {
                        ((TextView) binding2.btnSkip).setVisibility(View.GONE);
                    } else {
                        ((TextView) binding2.btnSkip).setVisibility(View.VISIBLE);
                    }
                    ((TextView) binding2.btnSkip).setOnClickListener(new DismissClickListener(dialog, 2));
                    dialog.show();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The permission is requested on every view creation until it is granted; the result
            // arrives in onRequestPermissionsResult with request code 1.
            if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{"android.permission.POST_NOTIFICATIONS"},
                        1
                );
            }

            AudienceNetworkAds.initialize(getContext());

            ((TextView) binding.headerBinding.titleText).setText("SysaRa");
            ((ImageView) binding.headerBinding.logoImage).setVisibility(View.VISIBLE);
            ((CircleImageView) binding.headerBinding.avatarImage).setVisibility(View.GONE);

            // Both banner managers are created for their effect on the two ad containers; no
            // reference to them is kept.
            new BannerAdManager(activity, binding.contentLayout);
            new BannerAdManager(activity, binding.bottomLayout);


            // If the offer wall cannot be configured, the error is logged and ignored so the rest
            // of the screen is still set up.
            try {
                OfferWallConfig.Builder configBuilder = new OfferWallConfig
                        .Builder(
                        context,
                        activity.getResources().getString(R.string.pub_scale_id)
                );
                // The session's USER_ID becomes the offer wall's unique ID, which ties offers to
                // the logged-in account.
                OfferWall.init(configBuilder
                        .setUniqueId(session.getString("USER_ID"))
                        .setFullscreenEnabled(true).build(), new PrefsHelper());
            } catch (Exception e) {
                e.printStackTrace();
            }

            Context adjumpContext = context;
            String adjumpAccountId = activity.getResources().getString(R.string.adjump_account_id);
            String adjumpAppId = activity.getResources().getString(R.string.adjump_app_id);
            String userId = session.getString("USER_ID");

            // Passes the context, two IDs read from string resources and the user ID to
            // UpdateLayoutBinding's four-argument constructor; the new object is not stored.
            new UpdateLayoutBinding(adjumpContext, adjumpAccountId, adjumpAppId, userId);

            // A Handler built with no arguments uses the calling thread's looper, here the main
            // thread, so the CallbackRunnable with code 15 runs there about one second after the
            // view is built.
            new Handler().postDelayed(new CallbackRunnable(this, 15), 1000L);

            // Header click handlers
            ((ImageView) binding.headerBinding.logoImage).setOnClickListener(new HomeMenuClickListener(this, 1));

            ((RelativeLayout) binding.headerBinding.rewardLayout).setOnClickListener(new HomeMenuClickListener(this, 2));

            // Each menu row gets its own action code, and HomeMenuClickListener decides what each
            // code does, so the codes must stay unique and in step with it.
            binding.logoutRow.setOnClickListener(new HomeMenuClickListener(this, 3));

            binding.hiwRow.setOnClickListener(new HomeMenuClickListener(this, 4));

            binding.helpRow.setOnClickListener(new HomeMenuClickListener(this, 5));

            binding.updateRow.setOnClickListener(new HomeMenuClickListener(this, 6));

            binding.termsRow.setOnClickListener(new HomeMenuClickListener(this, 7));

            binding.rateRow.setOnClickListener(new HomeMenuClickListener(this, 8));

            binding.shareRow.setOnClickListener(new HomeMenuClickListener(this, 9));

            // ===== Drawer header views =====
            ProfileMenuBinding profileMenuBinding = ProfileMenuBinding.bind(binding.navigationView.getHeaderView(0));

            // The initials badge shows the first character of the stored name, so "abc" gives "a";
            // an empty name gives an empty badge instead of a substring exception.
            profileMenuBinding.initialsText.setText(
                    String.valueOf(session.getString("name").isEmpty() ? "" : session.getString("name").substring(0, 1))
            );

            // If an image URL is stored, Glide loads the avatar and the initials badge is hidden;
            // an empty value shows the initials instead.
            if (!session.getString("profile_image").isEmpty()) {
                Glide.with(activity)
                        .load(session.getString("profile_image"))
                        .into((CircleImageView) profileMenuBinding.hiwIcon);
                profileMenuBinding.hiwIcon.setVisibility(View.VISIBLE);
                profileMenuBinding.nameFirstContainer.setVisibility(View.GONE);
            } else {
                profileMenuBinding.hiwIcon.setVisibility(View.GONE);
                profileMenuBinding.nameFirstContainer.setVisibility(View.VISIBLE);
            }

            profileMenuBinding.nameText.setText(session.getString("name").trim());
            profileMenuBinding.mailText.setText(session.getString("email"));


            profileMenuBinding.logoutButton.setOnClickListener(new HomeMenuClickListener(this, 10));

            profileMenuBinding.mainContainer.setOnClickListener(new HomeMenuClickListener(this, 11));

            profileMenuBinding.shareContainer.setOnClickListener(new HomeMenuClickListener(this, 12));

            profileMenuBinding.updateContainer.setOnClickListener(new HomeMenuClickListener(this, 13));

            profileMenuBinding.rateContainer.setOnClickListener(new HomeMenuClickListener(this, 14));

            // The terms row uses ClickRouter with mode 1 and the PRIVACY_POLICY value read at this
            // moment, so a later change to that setting takes effect only after the view is
            // rebuilt.
            profileMenuBinding.rlTermsContainer.setOnClickListener(new ClickRouter(
                    1,
                    this,
                    session.getString("PRIVACY_POLICY")
            ));

            profileMenuBinding.helpContainer.setOnClickListener(new HomeMenuClickListener(this, 15));

            // getHeaderView(0) assumes the navigation view has at least one header; llProfile is
            // looked up inside that header.
            binding.navigationView.getHeaderView(0).findViewById(R.id.llProfile).setOnClickListener(new HomeMenuClickListener(this, 28));

            // The tiles of the other earning screens
            view.findViewById(R.id.btn_spin_wheel).setOnClickListener(new HomeMenuClickListener(this, 16));
            // The tile action codes 16 to 27 continue the menu codes, and code 28 is already used
            // by the profile header above.
            view.findViewById(R.id.btn_spin).setOnClickListener(new HomeMenuClickListener(this, 17));
            view.findViewById(R.id.btn_quiz).setOnClickListener(new HomeMenuClickListener(this, 18));
            view.findViewById(R.id.btn_quiz2).setOnClickListener(new HomeMenuClickListener(this, 19));
            view.findViewById(R.id.btn_daily_box).setOnClickListener(new HomeMenuClickListener(this, 20));
            view.findViewById(R.id.btn_balloons).setOnClickListener(new HomeMenuClickListener(this, 21));
            view.findViewById(R.id.btn_cut_fruits).setOnClickListener(new HomeMenuClickListener(this, 22));
            view.findViewById(R.id.btn_offers).setOnClickListener(new HomeMenuClickListener(this, 23));
            view.findViewById(R.id.btn_videos).setOnClickListener(new HomeMenuClickListener(this, 24));
            view.findViewById(R.id.btn_makan_dekho).setOnClickListener(new HomeMenuClickListener(this, 25));
            view.findViewById(R.id.btn_join_earn).setOnClickListener(new HomeMenuClickListener(this, 26));
            view.findViewById(R.id.btn_telegram).setOnClickListener(new HomeMenuClickListener(this, 27));


            // App Open Ads flow
            if ("on".equals(FullScreenAdmanager.getAdFlow(activity))) {
                try {
                    new AppOpenManager(App.sInstance);
                } catch (Exception e) {
                    Toast.makeText(App.sAppContext, "" + e, Toast.LENGTH_SHORT).show();
                }
            }

            // Reached only when every lookup succeeded; the binding's root is the inflated view
            // itself.
            return binding.root;
        }
        // The message names the missing view: for example, "Missing required view with ID: "
        // followed by the full resource name of R.id.adView2 when that view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Wraps the title and coins in a map, shows the loader, and saves the coins under the
     * session's USER_ID. A MultiCallback with code 15 receives the result along with this fragment
     * and the map.
     */
    public final void postBonus(String title, String coins) {
        HashMap<String, String> map = GsonHelper.createMap("title", title, "coins", coins);
        loader.show();
        AppUtils.saveCoinsToFirebase(session.getString("USER_ID"), title, coins, new MultiCallback(15, this, map));

    }

    @Override
    public final void onResume() {
        super.onResume();

        // These calls run on every resume, so coin history, settings and the header coin count are
        // reloaded each time the user returns to this screen.
        AppUtils.fetchCoinHistory(activity, this);
        AppUtils.fetchSettings(activity, new RewardRequest(23));

        // Promo Status

        if (session.getString("promo_code").equals("on")) {
            // "on" shows the terms row and "off" hides it; any other value leaves its visibility
            // unchanged.
            binding.termsRow.setVisibility(View.VISIBLE);
        } else if (session.getString("promo_code").equals("off")) {
            binding.termsRow.setVisibility(View.GONE);
        }


        // Each pending flag is cleared before its bonus is posted, so a later resume cannot pay
        // the same bonus twice.
        if (ratingPending) {
            ratingPending = Boolean.FALSE;
            postBonus("Rating Bonus", session.getString("RATING_AMOUNT"));
        }

        if (whatsappPending) {
            whatsappPending = false;
            postBonus("Whatsapp Bonus", session.getString("SHARE_APP_AMOUNT"));
        }

        if (clickstore.getInt("HOME_CLICK") == 2) {
            // The counter is reset before the ad request, so reaching exactly 2 triggers one ad,
            // after which counting starts from 0 again.
            clickstore.putInt("HOME_CLICK", 0);

            fullScreenAds.fbFullScreen(null, false, new EmptyAdListener2());
        }


        AppUtils.refreshSessionToken(activity, (TextView) binding.headerBinding.coinsText);
    }


    /**
     * Static, so every HomeFragment instance shares it and it survives the fragment being
     * recreated for as long as the process lives.
     */
    public static Boolean ratingPending = Boolean.FALSE;

    /**
     * Shows a cancelable popup with an image, a title and one button; the button's
     * DialogActionClickListener receives linkBtn, the dialog and code 2.
     */
    public final void showPopup(int img, String titStr, String linkBtn, String btnText) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_popup);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();

        ImageView img_notification = dialog.findViewById(R.id.img);
        TextView tit_notification = dialog.findViewById(R.id.tit);
        TextView tv_ok = dialog.findViewById(R.id.tv_ok);


        // img is a resource ID, so Glide loads a local drawable here rather than a URL.
        Glide.with(activity).load(img).into(img_notification);

        tit_notification.setText(titStr);
        tv_ok.setText(btnText);


        tv_ok.setOnClickListener(new DialogActionClickListener(this, linkBtn, dialog, 2));


    }

}
