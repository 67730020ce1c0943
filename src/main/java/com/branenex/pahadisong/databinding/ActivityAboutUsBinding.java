/*
 * Wraps the view tree of the activity_about_us layout in one object whose final fields hold the
 * root and seven child views, so callers reach them without repeated lookups. Both inflate
 * overloads build the tree from the layout resource and pass it to bind. bind looks up each child
 * id in turn and then either calls the private constructor or throws, naming the first id it could
 * not find. The fields are fixed at construction, so they keep pointing at the same views even if
 * the tree is later changed.
 */
package com.branenex.pahadisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.branenex.pahadisong.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a RelativeLayout because bind
   * casts it to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final CardView cvNative;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  @NonNull
  public final WebView webView;

  /**
   * Private so that a binding can only come out of bind, where every argument has already been
   * found and checked for null.
   */
  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull CardView cvNative,
      @NonNull FrameLayout flNative, @NonNull RelativeLayout rlBanner,
      @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull ShimmerFrameLayout shimmerContainerBanner, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.cvNative = cvNative;
    this.flNative = flNative;
    this.rlBanner = rlBanner;
    this.shimmerContainer = shimmerContainer;
    this.shimmerContainerBanner = shimmerContainerBanner;
    this.webView = webView;
  }

  /**
   * Returns the same view that was passed to bind, or that inflate built, so it is the top of the
   * tree the public fields belong to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root takes no layout parameters from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false so the inflater can build matching layout
    // parameters from it, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, so the views may sit at any depth;
   * the order of the lookups only decides which id the error reports when several are missing.
   */
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.cvNative;
      CardView cvNative = rootView.findViewById(id);
      if (cvNative == null) {
        break missingId;
      }

      id = R.id.flNative;
      FrameLayout flNative = rootView.findViewById(id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = rootView.findViewById(id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      ShimmerFrameLayout shimmerContainer = rootView.findViewById(id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_container_banner;
      ShimmerFrameLayout shimmerContainerBanner = rootView.findViewById(id);
      if (shimmerContainerBanner == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException here, even when all seven children are found.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, bannerContainer, cvNative,
          flNative, rlBanner, shimmerContainer, shimmerContainerBanner, webView);
    }
    // For example, if banner_container is found but cvNative is not, id still holds R.id.cvNative,
    // and getResourceName turns it into a name of the form package:id/cvNative for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
