/*
 * Wraps a layout whose root FrameLayout is itself the ad container, so adContainer and getRoot()
 * return the same object. It does no child lookups, so bind cannot fail on a missing id. It throws
 * only on a null root or on a root that is not a FrameLayout.
 */
package com.ci.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ci.ads.R;

public final class LayoutTapAxBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  private LayoutTapAxBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTapAxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTapAxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_tap_ax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTapAxBinding bind(@NonNull View rootView) {
    // This check is needed because casting null succeeds without error. Without it, a null root
    // would produce a binding whose non-null fields hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout adContainer = (FrameLayout) rootView;

    return new LayoutTapAxBinding((FrameLayout) rootView, adContainer);
  }
}
