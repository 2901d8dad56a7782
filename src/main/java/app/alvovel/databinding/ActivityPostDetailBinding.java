/*
 * Binding for the activity_post_detail layout in the form the data binding generator writes: final
 * fields for the views of that layout that PostDetailActivity reads (1 ImageView, 2 LinearLayout, 1
 * RecyclerView, 6 TextView, 2 View), and static factories that inflate the layout or bind a tree
 * already inflated from it, through ViewDataBinding with R.layout.activity_post_detail. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package app.alvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.alvovel.R;

public abstract class ActivityPostDetailBinding extends ViewDataBinding {
  /**
   * Views are set once by the constructor from the subclass slots, and none are reassigned.
   */
  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final LinearLayout llAllPost;

  @NonNull
  public final LinearLayout llStarred;

  /**
   * A RecyclerView, so its rows come from an adapter the caller attaches, not from this binding.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtAllPost;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtPostNotFound;

  @NonNull
  public final TextView txtStarred;

  @NonNull
  public final TextView txtSubHeader;

  /**
   * Plain View fields, for the two views of this layout that are neither text nor layouts.
   */
  @NonNull
  public final View viewAllPost;

  @NonNull
  public final View viewStarred;

  /**
   * Parameters are in alphabetical order of field name, from imgvBack to viewStarred. The subclass
   * must cast its slots in exactly this order.
   */
  protected ActivityPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvBack, LinearLayout llAllPost, LinearLayout llStarred, RecyclerView rvList,
      TextView txtAllPost, TextView txtDetail, TextView txtHeader, TextView txtPostNotFound,
      TextView txtStarred, TextView txtSubHeader, View viewAllPost, View viewStarred) {
    // Runs first so ViewDataBinding is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvBack = imgvBack;
    this.llAllPost = llAllPost;
    this.llStarred = llStarred;
    this.rvList = rvList;
    this.txtAllPost = txtAllPost;
    this.txtDetail = txtDetail;
    this.txtHeader = txtHeader;
    this.txtPostNotFound = txtPostNotFound;
    this.txtStarred = txtStarred;
    this.txtSubHeader = txtSubHeader;
    this.viewAllPost = viewAllPost;
    this.viewStarred = viewStarred;
  }

  /**
   * Uses the default component. attachToRoot true adds the tree to root; false uses root only for
   * layout parameters.
   */
  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_post_detail through ViewDataBinding.inflateInternal and casts the
    // created binding to this type.
    return ViewDataBinding.<ActivityPostDetailBinding>inflateInternal(inflater, R.layout.activity_post_detail, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the returned root is not yet in any container.
   */
  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPostDetailBinding>inflateInternal(inflater, R.layout.activity_post_detail, null, false, component);
  }

  /**
   * For a tree already inflated from activity_post_detail, using the default component.
   */
  public static ActivityPostDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, so view must be the root of an activity_post_detail tree
    // for this cast to hold.
    return (ActivityPostDetailBinding)bind(component, view, R.layout.activity_post_detail);
  }
}
