/*
 * Builds a reward screen. onCreate inflates activity_sure_pe, confirms that each required view id
 * is present in a fixed order, and wraps the root and a subset of those views in a GridBinding.
 * Once bound, it prepares a loader dialog, starts AppUtils requests for coin history and settings,
 * and writes a preference value. It then fills the header with the title, balance and profile
 * image, and attaches a SurePeNavigationListener with its own index to each of five clickable
 * areas. The binding field is assigned only in onCreate and is read again by onResume to refresh
 * the header balance, so onResume depends on onCreate having finished without throwing.
 */
package com.sysara.getcoinseasily.activity.Main;

import ApiCallbacks.ResultCallback;

import app.callbacks.AppUtils;

import AppConfig.PrefsHelper;

import views.HeaderBinding;
import app.views.ViewFinder;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.sysara.getcoinseasily.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.menu.GridBinding;

import com.bumptech.glide.RequestManager;

import app.callbacks2.SurePeNavigationListener;

import app.dialog.AlertBuilder;

import request.RewardRequest;

/**
 * Implements ResultCallback so the activity can pass itself to AppUtils.fetchCoinHistory as the
 * receiver of that request's outcome.
 */
public class SurePeActivity extends AppCompatActivity implements ResultCallback{
    /**
     * Assigned in onCreate after the layout is bound; the preference reads and writes below go
     * through static PrefsHelper methods, so this instance only serves the getClass calls.
     */
    public PrefsHelper sessionPrefs;
    /**
     * Points back at this activity and is set first in onCreate, before any call that passes it as
     * the Context.
     */
    public SurePeActivity activity;
    /**
     * Holds the root layout and the header, cell and text views that onCreate and onResume use
     * after setContentView; it stays null if onCreate throws.
     */
    public GridBinding binding;
    /**
     * Required by ResultCallback. The body is empty, so a success report from a call that received
     * this activity as its callback, such as fetchCoinHistory below, changes nothing on this
     * screen.
     */
    @Override
    public final void isSuccess() {
    }

    /**
     * Each lookup sets i to the id under test before calling findView, so if any view is null the
     * code drops out of the nesting and the exception at the end names that resource. Views such
     * as img, promo_icon or tit_daily are only checked for presence and are not kept in the
     * binding.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity = this;
        // Inflated with a null parent and attachToRoot false, so the root keeps no parent layout
        // params until setContentView attaches it.
        View view =getLayoutInflater().inflate(R.layout.activity_sure_pe, null, false);
        // Seeded with the first id checked, so the error message is correct even when the first
        // lookup fails.
        int i =R.id.captcha;
        RelativeLayout relativeLayout =(RelativeLayout) ViewFinder.findView(R.id.captcha, view);
        if (relativeLayout != null) {
            i =R.id.header;
            View findView =ViewFinder.findView(R.id.header, view);
            if (findView != null) {
                // HeaderBinding wraps the header subtree; the header title, balance, profile
                // image, hidden image and reward layout used below are all reached through it.
                HeaderBinding bind =HeaderBinding.bind(findView);
                i = R.id.img;
                ImageView imageView = (ImageView) ViewFinder.findView(R.id.img, view);
                if (imageView != null) {
                    i =R.id.img_daily;
                    ImageView imageView2 =(ImageView) ViewFinder.findView(R.id.img_daily, view);
                    if (imageView2 != null) {
                        i =R.id.img_dailybox;
                        ImageView imageView3 =(ImageView) ViewFinder.findView(R.id.img_dailybox, view);
                        if (imageView3 != null) {
                            i =R.id.lin_1;
                            TextView textView =(TextView) ViewFinder.findView(R.id.lin_1, view);
                            if (textView != null) {
                                i = R.id.llayout1;
                                LinearLayout linearLayout =(LinearLayout) ViewFinder.findView(R.id.llayout1, view);
                               if (linearLayout != null) {
                                    i = R.id.promo_icon;
                                    ImageView imageView4 =(ImageView) ViewFinder.findView(R.id.promo_icon, view);
                                   if (imageView4 != null) {
                                       i =R.id.promo_line_1;
                                        TextView textView2 =(TextView) ViewFinder.findView(R.id.promo_line_1, view);
                                       if (textView2 != null) {
                                           i=R.id.quiz_icon;
                                           ImageView imageView5 =(ImageView) ViewFinder.findView(R.id.quiz_icon, view);
                                           if (imageView5 != null) {
                                                i = R.id.quiz_lin_1;
                                               TextView textView3 =(TextView) ViewFinder.findView(R.id.quiz_lin_1, view);
                                               if (textView3 != null) {
                                                   i =R.id.quiz_lin_2;
                                                   TextView textView4 =(TextView) ViewFinder.findView(R.id.quiz_lin_2, view);
                                                   if (textView4 != null) {
                                                       i =R.id.quiz_lin_2_;
                                                        TextView textView5 =(TextView) ViewFinder.findView(R.id.quiz_lin_2_, view);
                                                       if (textView5 != null) {
                                                           i =R.id.redeem;
                                                           TextView textView6 = (TextView) ViewFinder.findView(R.id.redeem, view);
                                                           if (textView6 != null) {
                                                                i = R.id.relPromo;
                                                               RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findView(R.id.relPromo, view);
                                                              if (relativeLayout2 != null) {
                                                                   i =R.id.rel_wallet;
                                                                   RelativeLayout relativeLayout3 =(RelativeLayout) ViewFinder.findView(R.id.rel_wallet, view);
                                                                   if (relativeLayout3 !=null) {
                                                                       i =R.id.rl_Scratch;
                                                                       RelativeLayout relativeLayout4 = (RelativeLayout) ViewFinder.findView(R.id.rl_Scratch, view);
                                                                       if (relativeLayout4 != null) {
                                                                           i=R.id.rl_Spin;
                                                                           RelativeLayout relativeLayout5 =(RelativeLayout) ViewFinder.findView(R.id.rl_Spin, view);
                                                                           if (relativeLayout5 != null){
                                                                                i=R.id.tit_daily;
                                                                               TextView textView7 =(TextView) ViewFinder.findView(R.id.tit_daily, view);
                                                                               if (textView7 != null) {
                                                                                   i=R.id.tit_dailybox;
                                                                                   TextView textView8 = (TextView) ViewFinder.findView(R.id.tit_dailybox, view);
                                                                                   if (textView8 != null) {
                                                                                       i =R.id.title;
                                                                                       TextView textView9 =(TextView) ViewFinder.findView(R.id.title, view);
                                                                                       if (textView9 != null) {
                                                                                           // The inflated root is cast to RelativeLayout; that
                                                                                           // cast needs the layout's top element to be a
                                                                                           // RelativeLayout.
                                                                                           RelativeLayout relativeLayout6 =(RelativeLayout) view;
                                                                                           // Only eight of the views found above are passed on:
                                                                                           // the root, captcha, header binding, quiz_lin_2,
                                                                                           // relPromo, rel_wallet, rl_Scratch and rl_Spin. The
                                                                                           // binding's field names decide which of these the
                                                                                           // listeners below reach.
                                                                                           this.binding=new GridBinding(relativeLayout6, relativeLayout, bind, textView4, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5);
                                                                                           // Content is set only after every required view has
                                                                                           // been found, so a layout missing an id throws
                                                                                           // before anything is shown.
                                                                                           setContentView(relativeLayout6);
                                                                                           this.sessionPrefs =new PrefsHelper(this.activity);
                                                                                           // The loader dialog is built from loader_dialog and
                                                                                           // made non-cancelable, so while shown it cannot be
                                                                                           // dismissed with the back key or an outside tap.
                                                                                           AlertBuilder builder =new AlertBuilder(this.activity);
                                                                                           builder.setView(this.activity.getLayoutInflater().inflate(R.layout.loader_dialog, null));
                                                                                           Dialog dialogConfirm = builder.create();
                                                                                           // A transparent background, so only the
                                                                                           // loader layout is drawn and not the dialog's
                                                                                           // default window frame.
                                                                                           dialogConfirm.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                                           dialogConfirm.setCancelable(false);
                                                                                           // Passes this activity as the ResultCallback, which
                                                                                           // routes that request's success to isSuccess above.
                                                                                           AppUtils.fetchCoinHistory(this.activity, this);
                                                                                           // Starts a settings request with RewardRequest(16);
                                                                                           // the same call in the home fragment uses other
                                                                                           // request values.
                                                                                           AppUtils.fetchSettings(this.activity, new RewardRequest(16));
                                                                                           // getClass only forces a null check on sessionPrefs;
                                                                                           // putString and getString are static and are called
                                                                                           // on the class.
                                                                                           this.sessionPrefs.getClass();
                                                                                           PrefsHelper.putString("name", "demo login");
                                                                                           ((TextView) this.binding.headerBinding.headerTitle).setText(getString(R.string.app_name_heading));
                                                                                           // Refreshes the header balance view through
                                                                                           // AppUtils; onResume repeats this call so the
                                                                                           // balance is refreshed again when the user returns.
                                                                                           AppUtils.refreshSessionToken(this.activity, (TextView) this.binding.headerBinding.headerBalance);
                                                                                           // Glide ties this request to the activity's
                                                                                           // lifecycle, so the load is dropped if the activity
                                                                                           // is destroyed first.
                                                                                           RequestManager glide =Glide.with(this.activity);
                                                                                           this.sessionPrefs.getClass();
                                                                                           // Loads the stored profile_image preference into the
                                                                                           // round profile view. The hidden image is then
                                                                                           // removed from layout and the profile view is shown
                                                                                           // in its place.
                                                                                           glide.load(PrefsHelper.getString("profile_image")).into((CircleImageView) this.binding.headerBinding.profileImage);
                                                                                           ((ImageView) this.binding.headerBinding.hiddenImage).setVisibility(View.GONE);
                                                                                           ((CircleImageView) this.binding.headerBinding.profileImage).setVisibility(View.VISIBLE);
                                                                                           // The top-right cell is removed from layout, while
                                                                                           // the header reward area is made visible.
                                                                                           this.binding.topRightCell.setVisibility(View.GONE);
                                                                                           ((RelativeLayout) this.binding.headerBinding.rewardLayout).setVisibility(View.VISIBLE);
                                                                                           // Runs the same AppUtils refresh as for the header
                                                                                           // balance, this time on the grid's title text.
                                                                                           AppUtils.refreshSessionToken(this.activity,this.binding.titleText);
                                                                                           ((RelativeLayout) this.binding.headerBinding.rewardLayout).setOnClickListener(new SurePeNavigationListener(this, 0));
                                                                                           // Each listener gets this activity and an index from
                                                                                           // 0 to 4, one per clickable area: the header reward
                                                                                           // area, the root layout, both bottom cells and the
                                                                                           // top-left cell.
                                                                                           this.binding.rootLayout.setOnClickListener(new SurePeNavigationListener(this, 1));
                                                                                           this.binding.bottomLeftCell.setOnClickListener(new SurePeNavigationListener(this, 2));
                                                                                           this.binding.bottomRightCell.setOnClickListener(new SurePeNavigationListener(this, 3));
                                                                                           this.binding.topLeftCell.setOnClickListener(new SurePeNavigationListener(this, 4));
                                                                                           return;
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
        }
        // Reached only when a lookup returned null; i then still holds that view's id, so the
        // message names the missing resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static final int INITIAL_VALUE = 0x00000000;

    /**
     * Depends on binding from onCreate; if onCreate threw, binding is null and this line would
     * throw as well.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.refreshSessionToken(this.activity, (TextView) this.binding.headerBinding.headerBalance);
    }
}
