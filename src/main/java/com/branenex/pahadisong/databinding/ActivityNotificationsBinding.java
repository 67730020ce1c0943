/*
 * Gives typed access to the activity_notifications layout: a RelativeLayout root and six children,
 * stored in final public fields. inflate builds the tree from the layout resource, and bind checks
 * each required id in order. bind then calls the private constructor or throws, naming the first
 * id that is absent. Holding the binding keeps these view references reachable for as long as the
 * binding is.
 */
package com.branenex.pahadisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.branenex.pahadisong.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public final class ActivityNotificationsBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind cast it to RelativeLayout, so that is the type callers receive.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances exist only after bind has found all six children.
   */
  private ActivityNotificationsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIV,
      @NonNull FrameLayout bannerContainer, @NonNull SuperRecyclerView recyclerView,
      @NonNull RelativeLayout rlBanner, @NonNull ShimmerFrameLayout shimmerContainerBanner,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.bannerContainer = bannerContainer;
    this.recyclerView = recyclerView;
    this.rlBanner = rlBanner;
    this.shimmerContainerBanner = shimmerContainerBanner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the top of the tree that the public fields were found under.
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout parameters for it without
    // adding the view, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    // Requires a non-null parent when true; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree under rootView, so backIV may sit inside the toolbar
   * or anywhere else. A view of the wrong class under one of these ids throws ClassCastException
   * at its assignment.
   */
  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.backIV;
      ImageView backIV = rootView.findViewById(id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView has to be a RelativeLayout, or this cast throws ClassCastException even when
      // every child was found.
      return new ActivityNotificationsBinding((RelativeLayout) rootView, backIV, bannerContainer,
          recyclerView, rlBanner, shimmerContainerBanner, toolbar);
    }
    // If backIV, banner_container and recyclerView are found but rlBanner is absent, id is
    // R.id.rlBanner here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
