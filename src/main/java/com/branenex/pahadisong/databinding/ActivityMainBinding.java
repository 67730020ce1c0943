/*
 * Gathers the views of the activity_main layout, a RelativeLayout root with fifteen children, into
 * final public fields so callers get typed references from one lookup pass. Both inflate overloads
 * create the tree from the layout resource and return what bind produces. bind walks the fifteen
 * ids in a fixed order, storing each found view in a local, and builds the holder only after the
 * last check passes. The first id that cannot be found ends the walk, and its resource name is
 * reported in a NullPointerException. The references never change after construction.
 */
package com.branenex.pahadisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.branenex.pahadisong.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as the RelativeLayout that bind cast it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final SuperRecyclerView categories;

  @NonNull
  public final TextView categoryCount;

  @NonNull
  public final ImageView favourite;

  @NonNull
  public final ImageView history;

  @NonNull
  public final LinearLayout menubar;

  @NonNull
  public final ImageView newvideos;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * Typed as the platform android.widget.SearchView; the view with this id must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  @NonNull
  public final LinearLayout statslayout;

  @NonNull
  public final ImageView trending;

  @NonNull
  public final TextView usercount;

  @NonNull
  public final TextView videoCount;

  /**
   * Private, so the only way in is through bind, which confirms all fifteen views are non-null
   * before calling it.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull SuperRecyclerView categories,
      @NonNull TextView categoryCount, @NonNull ImageView favourite, @NonNull ImageView history,
      @NonNull LinearLayout menubar, @NonNull ImageView newvideos,
      @NonNull ProgressBar progressCircular, @NonNull RelativeLayout rlBanner,
      @NonNull SearchView searchView, @NonNull ShimmerFrameLayout shimmerContainerBanner,
      @NonNull LinearLayout statslayout, @NonNull ImageView trending, @NonNull TextView usercount,
      @NonNull TextView videoCount) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.categories = categories;
    this.categoryCount = categoryCount;
    this.favourite = favourite;
    this.history = history;
    this.menubar = menubar;
    this.newvideos = newvideos;
    this.progressCircular = progressCircular;
    this.rlBanner = rlBanner;
    this.searchView = searchView;
    this.shimmerContainerBanner = shimmerContainerBanner;
    this.statslayout = statslayout;
    this.trending = trending;
    this.usercount = usercount;
    this.videoCount = videoCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The returned root contains every view held in the public fields.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which is what bind
    // expects; the parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup covers rootView and all its descendants. The generic result of findViewById is
   * cast to the local's declared type, so a view that has the expected id but the wrong class
   * fails with ClassCastException rather than reaching the missing-id message.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      // A SuperRecyclerView is expected under this id, so a plain RecyclerView placed there would
      // fail the cast.
      id = R.id.categories;
      SuperRecyclerView categories = rootView.findViewById(id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.categoryCount;
      TextView categoryCount = rootView.findViewById(id);
      if (categoryCount == null) {
        break missingId;
      }

      id = R.id.favourite;
      ImageView favourite = rootView.findViewById(id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.menubar;
      LinearLayout menubar = rootView.findViewById(id);
      if (menubar == null) {
        break missingId;
      }

      id = R.id.newvideos;
      ImageView newvideos = rootView.findViewById(id);
      if (newvideos == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = rootView.findViewById(id);
      if (rlBanner == null) {
        break missingId;
      }

      // Expects the platform SearchView class, not the appcompat one; a widget of another class
      // with this id throws ClassCastException.
      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shimmer_container_banner;
      ShimmerFrameLayout shimmerContainerBanner = rootView.findViewById(id);
      if (shimmerContainerBanner == null) {
        break missingId;
      }

      id = R.id.statslayout;
      LinearLayout statslayout = rootView.findViewById(id);
      if (statslayout == null) {
        break missingId;
      }

      id = R.id.trending;
      ImageView trending = rootView.findViewById(id);
      if (trending == null) {
        break missingId;
      }

      id = R.id.usercount;
      TextView usercount = rootView.findViewById(id);
      if (usercount == null) {
        break missingId;
      }

      id = R.id.videoCount;
      TextView videoCount = rootView.findViewById(id);
      if (videoCount == null) {
        break missingId;
      }

      // The fifteen arguments follow the constructor's parameter order, and the cast requires
      // rootView to be a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, bannerContainer, categories,
          categoryCount, favourite, history, menubar, newvideos, progressCircular, rlBanner,
          searchView, shimmerContainerBanner, statslayout, trending, usercount, videoCount);
    }
    // For example, if the first ten ids resolve but searchView does not, id holds R.id.searchView
    // and the message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
