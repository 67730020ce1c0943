/*
 * Holds the views of the activity_favorite layout: a FrameLayout root and five children, found
 * once and stored in final public fields. inflate builds the tree from the layout resource and
 * hands it to bind, which checks each required id in a fixed order and builds the holder only if
 * every one is present. Otherwise it throws a NullPointerException that names the first missing
 * id.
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
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.branenex.pahadisong.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public final class ActivityFavoriteBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  /**
   * Private, so every instance comes from bind with all five children confirmed non-null.
   */
  private ActivityFavoriteBinding(@NonNull FrameLayout rootView, @NonNull ImageView background,
      @NonNull FrameLayout bannerContainer, @NonNull SuperRecyclerView recyclerView,
      @NonNull RelativeLayout rlBanner, @NonNull ShimmerFrameLayout shimmerContainerBanner) {
    this.rootView = rootView;
    this.background = background;
    this.bannerContainer = bannerContainer;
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
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller must add the returned root
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it; adding happens only through the explicit branch below.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already inflated tree as well, so callers that inflated the layout some other way can
   * still get typed fields; findViewById returns the first matching descendant it meets.
   */
  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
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

      // Throws ClassCastException if rootView is not a FrameLayout, even though every child lookup
      // succeeded.
      return new ActivityFavoriteBinding((FrameLayout) rootView, background, bannerContainer,
          recyclerView, rlBanner, shimmerContainerBanner);
    }
    // If background, banner_container and recyclerView are found but rlBanner is not, id is
    // R.id.rlBanner at this point and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
