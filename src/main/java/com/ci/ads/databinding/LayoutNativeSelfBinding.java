/*
 * Binds a self-rendered native ad layout whose root is a RelativeLayout. It exposes a close icon,
 * a content image area, description, domain, source text, image frame, install button, logo
 * container, title, warning text and logo image. bind looks up eleven children by id in a fixed
 * order and stops at the first one that is missing. The twelfth field, rlNativeMain, is the root
 * itself, so it and getRoot() are the same object. The inflate overloads inflate the layout and
 * then call bind; a binding exists only when every lookup returned a view.
 */
package com.ci.ads.databinding;

import app.views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ci.ads.R;

public final class LayoutNativeSelfBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView nativeAdClose;

  @NonNull
  public final FrameLayout nativeAdContentImageArea;

  @NonNull
  public final TextView nativeAdDesc;

  @NonNull
  public final TextView nativeAdDomain;

  @NonNull
  public final TextView nativeAdFrom;

  @NonNull
  public final FrameLayout nativeAdImage;

  /**
   * This is declared as a TextView, so the layout's view at this id must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView nativeAdInstallBtn;

  @NonNull
  public final FrameLayout nativeAdLogoContainer;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final TextView nativeAdWarning;

  @NonNull
  public final ImageView nativeSelfAdlogo;

  /**
   * This is the root RelativeLayout, the same object that getRoot() returns, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlNativeMain;

  private LayoutNativeSelfBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView nativeAdClose, @NonNull FrameLayout nativeAdContentImageArea,
      @NonNull TextView nativeAdDesc, @NonNull TextView nativeAdDomain,
      @NonNull TextView nativeAdFrom, @NonNull FrameLayout nativeAdImage,
      @NonNull TextView nativeAdInstallBtn, @NonNull FrameLayout nativeAdLogoContainer,
      @NonNull TextView nativeAdTitle, @NonNull TextView nativeAdWarning,
      @NonNull ImageView nativeSelfAdlogo, @NonNull RelativeLayout rlNativeMain) {
    this.rootView = rootView;
    this.nativeAdClose = nativeAdClose;
    this.nativeAdContentImageArea = nativeAdContentImageArea;
    this.nativeAdDesc = nativeAdDesc;
    this.nativeAdDomain = nativeAdDomain;
    this.nativeAdFrom = nativeAdFrom;
    this.nativeAdImage = nativeAdImage;
    this.nativeAdInstallBtn = nativeAdInstallBtn;
    this.nativeAdLogoContainer = nativeAdLogoContainer;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeAdWarning = nativeAdWarning;
    this.nativeSelfAdlogo = nativeSelfAdlogo;
    this.rlNativeMain = rlNativeMain;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The manual addView below runs only for true and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_native_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeSelfBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The eleven lookups share id. If native_ad_domain is missing after three successful lookups,
    // id is R.id.native_ad_domain at the break, the remaining seven lookups are skipped, and the
    // exception names it.
    missingId: {
      id = R.id.native_ad_close;
      ImageView nativeAdClose = (ImageView) ViewFinder.findView(id, rootView);
      if (nativeAdClose == null) {
        break missingId;
      }

      id = R.id.native_ad_content_image_area;
      // Three children, including this one, are cast to FrameLayout, so each layout view at these
      // ids must be a FrameLayout. Otherwise the cast throws ClassCastException, not the
      // missing-view exception.
      FrameLayout nativeAdContentImageArea = (FrameLayout) ViewFinder.findView(id, rootView);
      if (nativeAdContentImageArea == null) {
        break missingId;
      }

      id = R.id.native_ad_desc;
      TextView nativeAdDesc = (TextView) ViewFinder.findView(id, rootView);
      if (nativeAdDesc == null) {
        break missingId;
      }

      id = R.id.native_ad_domain;
      TextView nativeAdDomain = (TextView) ViewFinder.findView(id, rootView);
      if (nativeAdDomain == null) {
        break missingId;
      }

      id = R.id.native_ad_from;
      TextView nativeAdFrom = (TextView) ViewFinder.findView(id, rootView);
      if (nativeAdFrom == null) {
        break missingId;
      }

      id = R.id.native_ad_image;
      FrameLayout nativeAdImage = (FrameLayout) ViewFinder.findView(id, rootView);
      if (nativeAdImage == null) {
        break missingId;
      }

      id = R.id.native_ad_install_btn;
      TextView nativeAdInstallBtn = (TextView) ViewFinder.findView(id, rootView);
      if (nativeAdInstallBtn == null) {
        break missingId;
      }

      id = R.id.native_ad_logo_container;
      FrameLayout nativeAdLogoContainer = (FrameLayout) ViewFinder.findView(id, rootView);
      if (nativeAdLogoContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = (TextView) ViewFinder.findView(id, rootView);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.native_ad_warning;
      TextView nativeAdWarning = (TextView) ViewFinder.findView(id, rootView);
      if (nativeAdWarning == null) {
        break missingId;
      }

      id = R.id.native_self_adlogo;
      ImageView nativeSelfAdlogo = (ImageView) ViewFinder.findView(id, rootView);
      if (nativeSelfAdlogo == null) {
        break missingId;
      }

      // This is taken from the root after all lookups, not by id, so it cannot cause a
      // missing-view failure. The cast throws if the root is not a RelativeLayout.
      RelativeLayout rlNativeMain = (RelativeLayout) rootView;

      // The root is passed twice, as rootView and as rlNativeMain.
      return new LayoutNativeSelfBinding((RelativeLayout) rootView, nativeAdClose,
          nativeAdContentImageArea, nativeAdDesc, nativeAdDomain, nativeAdFrom, nativeAdImage,
          nativeAdInstallBtn, nativeAdLogoContainer, nativeAdTitle, nativeAdWarning,
          nativeSelfAdlogo, rlNativeMain);
    }
    // Reached only by a break, with id set to the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
