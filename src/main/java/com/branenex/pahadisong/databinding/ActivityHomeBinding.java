/*
 * Collects the views of the activity_home layout, a RelativeLayout root with eight children, into
 * one object with final public fields. The two inflate overloads create the tree from the layout
 * resource and always finish in bind. bind resolves each id in sequence and, once all eight are
 * present, passes them to the private constructor in the same order as its parameters. The first
 * absent id stops the sequence and is reported by name through a NullPointerException. No field is
 * reassigned after construction.
 */
package com.branenex.pahadisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.branenex.pahadisong.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view whose subtree holds all eight public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  @NonNull
  public final TabLayout tablayoutMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager viewpagerMain;

  /**
   * Only bind calls this, so the fields are never null for a binding that exists.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull FrameLayout bannerContainer,
      @NonNull RelativeLayout rlBanner, @NonNull ShimmerFrameLayout shimmerContainerBanner,
      @NonNull TabLayout tablayoutMain, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull ViewPager viewpagerMain) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.bannerContainer = bannerContainer;
    this.rlBanner = rlBanner;
    this.shimmerContainerBanner = shimmerContainerBanner;
    this.tablayoutMain = tablayoutMain;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewpagerMain = viewpagerMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, which matches the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only shapes the layout
    // parameters, and attaching is done by the branch below so that bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Needs a non-null parent when true; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the whole subtree under rootView, so nesting inside the app bar or toolbar does
   * not matter. findViewById's generic result is cast to each local's type, so a view with the
   * right id but an incompatible class throws ClassCastException instead of being reported as
   * missing.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = rootView.findViewById(id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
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

      id = R.id.tablayout_main;
      TabLayout tablayoutMain = rootView.findViewById(id);
      if (tablayoutMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewpager_main;
      ViewPager viewpagerMain = rootView.findViewById(id);
      if (viewpagerMain == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivityHomeBinding((RelativeLayout) rootView, appbarlayout, bannerContainer,
          rlBanner, shimmerContainerBanner, tablayoutMain, toolbar, toolbarTitle, viewpagerMain);
    }
    // For example, if everything up to tablayout_main is present but toolbar is absent, id holds
    // R.id.toolbar and the message gives the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
