/*
 * Wraps the dialog layout that shows a status text and a progress bar, giving typed, non-null
 * references to both. Callers either inflate the layout through this class or pass an already
 * inflated root to bind. Both routes end in the same id checks, which throw when a required child
 * is absent.
 */
package com.ci.ads.databinding;

import app.views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ci.ads.R;

public final class AdLoaderDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loader;

  @NonNull
  public final ProgressBar progressBar;

  private AdLoaderDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView loader,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loader = loader;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLoaderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdLoaderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. If attachToParent is true, parent must be non-null,
    // because addView is then called on it directly.
    View root = inflater.inflate(R.layout.ad_loader_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdLoaderDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before it runs, so breaking out leaves id on the first view that was not
    // found. The cast on return requires the root itself to be a LinearLayout.
    missingId: {
      id = R.id.loader;
      TextView loader = (TextView) ViewFinder.findView(id, rootView);
      if (loader == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findView(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      return new AdLoaderDialogBinding((LinearLayout) rootView, loader, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
