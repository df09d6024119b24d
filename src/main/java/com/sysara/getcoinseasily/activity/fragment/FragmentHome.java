/*
 * Runs the home spin-wheel screen. onCreateView binds the layout, resets the date-keyed daily
 * counters, shows how many spins remain, configures a survey host and loads the offer list through
 * CallApi. On each resume, if AppUtils.sessionFlag is set, a spin is granted only when the
 * installed-application count has grown past a stored baseline; otherwise an error dialog asks the
 * user to complete the task. spinWheel plays the fixed R.anim.spin_rotate animation and hands a
 * computed decelerating rotation to that animation's listener, with an end angle that depends on
 * the sector drawn. The fields read by loadOffers, spinWheel and onResume are assigned in
 * onCreateView, so those methods need it to have completed.
 */
package com.sysara.getcoinseasily.activity.fragment;

import AppConfig.PrefsHelper;

import app.callbacks.AppUtils;
import app.callbacks.LoaderDialog;

import app.views.ViewFinder;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.pojo.OfferPojo;
import com.sysara.getcoinseasily.service.CallApi;

import events.SurveyListener;

import app.menu.TabPagerBinding;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import app.home.HomeClickListener;
import app.home.OfferListCallback;

import Metrics.ClickStore;

import app.callbacks2.RotateAnimationListener;
import app.callbacks2.SpinWheelAnimationListener;

import app.compat.CallbackRunnable;

import startup.StartTask;

import pollfish.DeviceUtils;
import pollfish.SurveyHost;

import host.AppHelper;

import indicator.IndicatorPosition;

import request.RewardRequest;

public class FragmentHome extends Fragment {
    public static final int INITIAL_VALUE = 0;
    public String label;
    public FragmentActivity activity;
    /**
     * Baseline number of installed applications, taken in onCreateView and raised in onResume only
     * when a higher count is seen.
     */
    public int installedAppCount = 0;
    public final ArrayList offerList=new ArrayList();
    public TabPagerBinding binding;
    public OfferPojo offer;
    public int spinCount = 0;
    public PrefsHelper userPrefs;
    public ClickStore appPrefs;
    public LoaderDialog progressHelper;
    public FullScreenAdmanager fullScreenAdManager;
    /**
     * Only indices 1 to 9 are drawn in onResume, so spinWheel always receives a sector whose end
     * angle lies between 36 and 324 degrees.
     */
    public final List spinSectors=Arrays.asList(new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9});

    /**
     * Shows the loader and requests all offers; only the catch path below dismisses the loader
     * here. On success the request hands off to OfferListCallback while the loader is still
     * showing.
     */
    public final void loadOffers() {
        this.progressHelper.show();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", "all");
        try {
            // Request id 1004 carries the type=all parameter; the fragment itself goes to
            // OfferListCallback, which receives the result.
            new CallApi().handleData(this.activity, 1004, hashMap, new OfferListCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
            // Copied to a local and null-checked before dismiss, since the catch path can run
            // whatever state the loader is in.
            LoaderDialog loader = this.progressHelper;
            if (loader != null) {
              loader.dismiss();
            }
            // The no-argument Handler binds to the calling thread's Looper, which is the main
            // thread when called from the lifecycle methods; CallbackRunnable(this, 13) runs 1000
            // ms later.
            new Handler().postDelayed(new CallbackRunnable(this, 13), 1000);
        }
    }

    /**
     * Formats the current date in the default time zone as zero-padded year/month/day, so two
     * equal strings mean the same calendar day. The daily resets in onCreateView rely on this.
     */
    public static String getTodayDate() {
        DateFormat simpleDateFormats = new SimpleDateFormat("yyyy/MM/dd");
        Date todays = new Date();
        System.out.println(simpleDateFormats.format(todays));
        return simpleDateFormats.format(todays);
    }

    public final void spinWheel(int sectorIndex) {
        // Each sector step is 36 degrees, a tenth of a turn. For example, sector 3 gives 360 - 108
        // = 252 degrees, and sectors 1 to 9 give 324 down to 36.
        int targetAngle = 360 - (sectorIndex * 36);

        // The pivot is relative to the view itself, so 0.5f and 0.5f rotate the wheel around
        // its own center.
        RotateAnimation spinAnimation = new RotateAnimation(0f, (float) targetAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Duration shortens with the angle: sector 3 gives (10 - 3) * 36 + 1000 = 1252 ms, sector
        // 1 gives 1324 ms and sector 9 gives 1036 ms.
        spinAnimation.setDuration((long) (((10 - sectorIndex) * 36) + 1000));
        spinAnimation.setInterpolator(new DecelerateInterpolator());
        // Fill-after keeps the wheel at the final angle once the animation ends, instead of
        // snapping back to 0.
        spinAnimation.setFillAfter(true);

        ((ImageView) binding.bottomBar).setDrawingCacheEnabled(true);

        // The fixed spin_rotate animation plays first; its RotateAnimationListener is handed
        // spinAnimation. The cast requires that resource's root element to be a rotate animation,
        // otherwise a ClassCastException is thrown.
        RotateAnimation fixedRotation = (RotateAnimation) AnimationUtils.loadAnimation(binding.getRoot().getContext(), R.anim.spin_rotate);
        fixedRotation.setAnimationListener(new RotateAnimationListener(this, spinAnimation, 2));
        // SpinWheelAnimationListener receives the sector index, so whatever happens at the end of
        // the computed rotation knows which sector was landed on.
        spinAnimation.setAnimationListener(new SpinWheelAnimationListener(sectorIndex, 1, this));

        ((ImageView) binding.bottomBar).startAnimation(fixedRotation);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean internetAvailable;
        View view = inflater.inflate(R.layout.home_fragment, container, false);

        // As in the other screens, i tracks the id being looked up, so a null result makes the
        // exception at the end name that view.
        int i = R.id.btnSpinNow;
        TextView btnSpinNow = (TextView) ViewFinder.findView(R.id.btnSpinNow, view);
        if (btnSpinNow != null) {
            i = R.id.header;
            ConstraintLayout header = (ConstraintLayout) ViewFinder.findView(R.id.header, view);
            if (header != null) {
                i = R.id.header_img;
                ImageView headerImg = (ImageView) ViewFinder.findView(R.id.header_img, view);
                if (headerImg != null) {
                    i = R.id.iv_back;
                    ImageView ivBack = (ImageView) ViewFinder.findView(R.id.iv_back, view);
                    if (ivBack != null) {
                        i = R.id.remainSpin;
                        TextView remainSpin = (TextView) ViewFinder.findView(R.id.remainSpin, view);
                        if (remainSpin != null) {
                            i = R.id.remainingLayout;
                            RelativeLayout remainingLayout = (RelativeLayout) ViewFinder.findView(R.id.remainingLayout, view);
                            if (remainingLayout != null) {
                                i = R.id.spin_arrow_new;
                                ImageView spinArrowNew = (ImageView) ViewFinder.findView(R.id.spin_arrow_new, view);
                                if (spinArrowNew != null) {
                                    i = R.id.spin_wheel;
                                    ImageView spinWheel = (ImageView) ViewFinder.findView(R.id.spin_wheel, view);
                                    if (spinWheel != null) {
                                        i = R.id.spinner_layout;
                                        RelativeLayout spinnerLayout = (RelativeLayout) ViewFinder.findView(R.id.spinner_layout, view);
                                        if (spinnerLayout != null) {
                                            i = R.id.tv_header_top_title;
                                            TextView tvHeaderTopTitle = (TextView) ViewFinder.findView(R.id.tv_header_top_title, view);
                                            if (tvHeaderTopTitle != null) {
                                                binding = new TabPagerBinding(
                                                        (RelativeLayout) view,
                                                        btnSpinNow,
                                                        header,
                                                        headerImg,
                                                        ivBack,
                                                        remainSpin,
                                                        spinArrowNew,
                                                        spinWheel,
                                                        spinnerLayout,
                                                        tvHeaderTopTitle
                                                );

                                                activity = getActivity();
                                                userPrefs = new PrefsHelper(this.activity);
                                                this.appPrefs = new ClickStore(this.activity);
                                                this.progressHelper = new LoaderDialog(this.activity, 0);
                                                this.fullScreenAdManager = new FullScreenAdmanager(this.activity);
                                                // Clears the pending install check when the view is
                                                // created, so onResume compares counts only after
                                                // something sets the flag again.
                                                AppUtils.sessionFlag = false;
                                                // Records the baseline count of installed
                                                // applications that onResume compares against to
                                                // decide whether a spin is earned.
                                                this.installedAppCount = this.activity.getPackageManager().getInstalledApplications(0).size();
                                                AppUtils.fetchSettings(this.activity, new RewardRequest(20));

                                                // Spin limit logic
                                                int spinLimit = Integer.parseInt(appPrefs.getString("SPIN_LIMIT"));
                                                int spinCounter = appPrefs.getInt("SPIN_COUNTER");
                                                binding.subtitleText.setText((spinLimit - spinCounter) + " Left");

                                                ((ImageView) binding.iconView).setOnClickListener(new HomeClickListener(this, 0));

                                                userPrefs.getClass();
                                                PrefsHelper.logEvent("setps");

                                                // Reset the daily counters once the date has changed
                                                String lastSpinDate = appPrefs.getString("spin_last_date");
                                                // String.equals returns false for a null stored
                                                // date, so the first run also resets. On a new day
                                                // the counter returns to 0, BALANCE to "0", and a
                                                // limit of 10 shows "10 Left".
                                                if (!getTodayDate().equals(lastSpinDate)) {
                                                    appPrefs.putString("spin_last_date", getTodayDate());
                                                    appPrefs.putInt("SPIN_COUNTER", 0);
                                                    appPrefs.putString("BALANCE", "0");
                                                    binding.subtitleText.setText(spinLimit + " Left");
                                                }

                                                String lastOfferDate = appPrefs.getString("offer_last_date");
                                                // Same per-day reset for the offer counter, keyed by
                                                // its own date so each counter resets independently.
                                                if (!getTodayDate().equals(lastOfferDate)) {
                                                    appPrefs.putString("offer_last_date", getTodayDate());
                                                    appPrefs.putInt("OFFER_COUNTER", 0);
                                                }

                                                String lastTicketDate = appPrefs.getString("ticket_last_date");
                                                // Same per-day reset for TicketCount.
                                                if (!getTodayDate().equals(lastTicketDate)) {
                                                    appPrefs.putString("ticket_last_date", getTodayDate());
                                                    appPrefs.putInt("TicketCount", 0);
                                                }

                                                String pollfishApiKey = getResources().getString(R.string.poll_fish_api_key_sw);
                                                IndicatorPosition indicatorPosition = IndicatorPosition.BOTTOM_RIGHT;

                                                if (pollfishApiKey == null) {
                                                    throw new IllegalArgumentException("App's Pollfish API key must not be null");
                                                }

                                                userPrefs.getClass();
                                                // The stored USER_ID is passed to the survey host
                                                // below as its user identifier.
                                                String userId = PrefsHelper.getString("USER_ID");

                                                FragmentActivity activity = this.activity;
                                                SurveyHost.shouldHide = false;
                                                // Held through a WeakReference, so this static field
                                                // does not keep the activity alive after it is
                                                // destroyed; cachedPayload is cleared at the same
                                                // time.
                                                AppHelper.activityRef = new WeakReference(activity);
                                                AppHelper.cachedPayload = null;

                                                // Whether the app is debuggable (FLAG_DEBUGGABLE).
                                                // It is passed to the survey host below as its debug
                                                // argument.
                                                boolean isDebugging = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                                                // The key is trimmed so leading or trailing
                                                // whitespace in the string resource does not reach
                                                // the survey host.
                                                String releaseKey = pollfishApiKey.trim();

                                                if (isDebugging) {
                                                    Log.w("PollFish", "Pollfish runs in Developer mode");
                                                }

                                                // This log and the assignment below run on every
                                                // pass, so shouldHide always ends true here,
                                                // whatever the earlier false and the debug flag.
                                                Log.w("PollFish", "Pollfish runs in Reward mode");
                                                SurveyHost.shouldHide = true;

                                                // StartTask(5) is posted to the UI thread only when
                                                // AppHelper returns both a context and an activity.
                                                if (AppHelper.getContext() != null && AppHelper.getActivity() != null) {
                                                    AppHelper.getActivity().runOnUiThread(new StartTask(5));
                                                }
                                                Log.w("PollFish", "You are using Pollfish Offerwall");

                                                int layoutFlag = 5;
                                                int sdkVersion = DeviceUtils.sdkVersion;

                                                // The INTERNET permission is checked through
                                                // PackageManager; any exception during the check
                                                // counts as not granted.
                                                try {
                                                    PackageManager pm = activity.getPackageManager();
                                                    String pkgName = activity.getPackageName();
                                                    internetAvailable = pm.checkPermission("android.permission.INTERNET", pkgName) == PackageManager.PERMISSION_GRANTED;
                                                } catch (Exception e) {
                                                    internetAvailable = false;
                                                }

                                                Log.w("PollFish", "You are using Pollfish SDK for Google Play Store");

                                                if (internetAvailable) {
                                                    try {
                                                        // Built only when the permission is granted, with
                                                        // the trimmed key, the debug flag, a bottom-right
                                                        // indicator and the stored user id; resetOverlay is
                                                        // then called on the new host.
                                                        SurveyHost surveys = new SurveyHost(activity, releaseKey,
                                                                isDebugging,
                                                                indicatorPosition,
                                                                layoutFlag, true,
                                                                new SurveyListener(26),
                                                                -1, userId, -1, true);
                                                        surveys.resetOverlay();
                                                    } catch (Exception e) {
                                                       // Any exception from building or resetting the
                                                       // survey host is caught and dropped, so the rest of
                                                       // setup still runs.
                                                       ;
                                                    }
                                                } else {
                                                    Log.w("PollFish", "Pollfish requires: INTERNET permission. Please place it in your AndroidManifest.xml file");
                                                }

                                                binding.titleText.setOnClickListener(new HomeClickListener(this, 1));
                                                // First offer load; onResume follows onCreateView in
                                                // the lifecycle and loads offers again.
                                                loadOffers();

                                                return binding.rootLayout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed; i names the first view that was not found.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final void onResume() {
        super.onResume();
        int finalInstalled = 0;
        // The install check runs only while sessionFlag is set; onCreateView and the success
        // branch below clear it.
        if (AppUtils.sessionFlag) {
            finalInstalled = this.activity.getPackageManager().getInstalledApplications(0).size();
            // For example, a baseline of 120 and a current count of 121 awards a spin, while a
            // count of 120 or lower shows the error instead.
            if(finalInstalled>this.installedAppCount)
            {
                // Raising the baseline to the new count means the same install cannot be counted
                // again on a later resume.
                installedAppCount=finalInstalled;
                userPrefs.getClass();
                PrefsHelper.putBoolean("FULLSCREEN_CLICKED_CHECK", false);
                AppUtils.sessionFlag=false;

                Random random = new Random();
                // nextInt(9) picks positions 0 to 8, which map to sectors 1 to 9 with equal
                // chance.
                Integer randomNumber = (Integer)spinSectors.get(random.nextInt(spinSectors.size()));
                spinWheel(randomNumber);
            }
            else
            {
                // The flag stays set in this branch, so each later resume checks the count again
                // until it grows.
                AppUtils.showErrorDialog(activity, "Please complete task");
            }
        }
        // The settings request and the offer reload run on every resume, whether or not the
        // install check ran.
        AppUtils.fetchSettings(this.activity, new RewardRequest(21));
        this.userPrefs.getClass();
        PrefsHelper.logEvent("APP INSTALL");
        loadOffers();
    }
}
