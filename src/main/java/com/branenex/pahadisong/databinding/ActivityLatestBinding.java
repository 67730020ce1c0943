/*
 * Binds the activity_latest layout: a FrameLayout root and six children, looked up once and kept
 * in final public fields. inflate creates the tree from the layout resource and defers to bind.
 * bind checks the ids in a fixed sequence, builds the holder through the private constructor when
 * all six are present, and otherwise throws naming the first absent id. The object holds only
 * these references and adds no behaviour to the views.
 */
package com.branenex.pahadisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.branenex.pahadisong.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public final class ActivityLatestBinding implements ViewBinding {
  /**
   * Only getRoot exposes it, typed as a FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  /**
   * Private so that each instance has passed every null check in bind.
   */
  private ActivityLatestBinding(@NonNull FrameLayout rootView, @NonNull ImageView background,
      @NonNull FrameLayout bannerContainer, @NonNull ProgressBar progressCircular,
      @NonNull SuperRecyclerView recyclerView, @NonNull RelativeLayout rlBanner,
      @NonNull ShimmerFrameLayout shimmerContainerBanner) {
    this.rootView = rootView;
    this.background = background;
    this.bannerContainer = bannerContainer;
    this.progressCircular = progressCircular;
    this.recyclerView = recyclerView;
    this.rlBanner = rlBanner;
    this.shimmerContainerBanner = shimmerContainerBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller places the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters; passing false keeps the returned view
    // as the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_latest, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind any view whose subtree has the six ids; if an id occurs more than once, findViewById
   * returns whichever match it reaches first.
   */
  @NonNull
  public static ActivityLatestBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SuperRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = rootView.findViewById(id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.shimmer_container_banner;
      ShimmerFrameLayout shimmerContainerBanner = rootView.findViewById(id);
      if (shimmerContainerBanner == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after every child was
      // found.
      return new ActivityLatestBinding((FrameLayout) rootView, background, bannerContainer,
          progressCircular, recyclerView, rlBanner, shimmerContainerBanner);
    }
    // If background and banner_container are present but progress_circular is missing, the break
    // leaves id as R.id.progress_circular and its resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
