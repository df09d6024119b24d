/*
 * Binds a native ad layout built from a LinearLayout root, with an ad-choices container, body,
 * call-to-action button, icon, media, social context, sponsored label and title. The icon and the
 * media are both media views from the ads SDK it imports. Eight children are found by id in bind.
 * The ninth reference, adUnit, is the root itself, so adUnit and getRoot() return the same object.
 * Both inflate overloads inflate the layout and hand the root to bind, which either returns a
 * complete binding or throws naming the first missing id.
 */
package com.ci.ads.databinding;

import app.views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.ci.ads.R;
import com.facebook.ads.MediaView;

public final class CustomFacebookNativeLargeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adChoicesContainer;

  /**
   * This is the same LinearLayout as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout adUnit;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final AppCompatButton nativeAdCallToAction;

  @NonNull
  public final MediaView nativeAdIcon;

  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdSocialContext;

  @NonNull
  public final TextView nativeAdSponsoredLabel;

  @NonNull
  public final TextView nativeAdTitle;

  private CustomFacebookNativeLargeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adChoicesContainer, @NonNull LinearLayout adUnit,
      @NonNull TextView nativeAdBody, @NonNull AppCompatButton nativeAdCallToAction,
      @NonNull MediaView nativeAdIcon, @NonNull MediaView nativeAdMedia,
      @NonNull TextView nativeAdSocialContext, @NonNull TextView nativeAdSponsoredLabel,
      @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.adUnit = adUnit;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdSocialContext = nativeAdSocialContext;
    this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
    this.nativeAdTitle = nativeAdTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFacebookNativeLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFacebookNativeLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView is called on parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.custom_facebook_native_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFacebookNativeLargeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first miss, and id keeps that view's resource id for the exception
    // thrown after the block.
    missingId: {
      id = R.id.ad_choices_container;
      LinearLayout adChoicesContainer = (LinearLayout) ViewFinder.findView(id, rootView);
      if (adChoicesContainer == null) {
        break missingId;
      }

      // adUnit is taken from the root without a lookup, so it can never trigger the missing-view
      // path. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout adUnit = (LinearLayout) rootView;

      id = R.id.native_ad_body;
      TextView nativeAdBody = (TextView) ViewFinder.findView(id, rootView);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      AppCompatButton nativeAdCallToAction = (AppCompatButton) ViewFinder.findView(id, rootView);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      // The icon is cast to the same MediaView type as the media view. A view of another type at
      // this id throws ClassCastException rather than reaching the missing-view exception.
      MediaView nativeAdIcon = (MediaView) ViewFinder.findView(id, rootView);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      MediaView nativeAdMedia = (MediaView) ViewFinder.findView(id, rootView);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_social_context;
      TextView nativeAdSocialContext = (TextView) ViewFinder.findView(id, rootView);
      if (nativeAdSocialContext == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored_label;
      TextView nativeAdSponsoredLabel = (TextView) ViewFinder.findView(id, rootView);
      if (nativeAdSponsoredLabel == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = (TextView) ViewFinder.findView(id, rootView);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // At this point every lookup has returned a view. The root is passed twice, once as rootView
      // and once as adUnit.
      return new CustomFacebookNativeLargeBinding((LinearLayout) rootView, adChoicesContainer, adUnit,
          nativeAdBody, nativeAdCallToAction, nativeAdIcon, nativeAdMedia, nativeAdSocialContext,
          nativeAdSponsoredLabel, nativeAdTitle);
    }
    // This line is reached only through a break, so id is the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
