/*
 * Exposes typed references to twenty-eight views of the activity_group_list_new layout: three
 * images, eight linear layouts, three recycler views, nine text views and five plain views. The
 * static inflate methods build the tree from that layout, and bind wraps a tree that already
 * exists. Either way ViewDataBinding creates the concrete subclass, which passes every view to the
 * constructor here. The fields are final and set once, so callers can keep them for as long as
 * they keep the binding.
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

public abstract class ActivityGroupListNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final ImageView imgvIcon;

  @NonNull
  public final ImageView imgvShare;

  /**
   * Eight containers follow; the tab and main ones share the suffixes Card, Posts and Resources
   * with the text and plain view fields below.
   */
  @NonNull
  public final LinearLayout llAllPost;

  @NonNull
  public final LinearLayout llMainCard;

  @NonNull
  public final LinearLayout llMainPosts;

  @NonNull
  public final LinearLayout llMainResources;

  @NonNull
  public final LinearLayout llStarred;

  @NonNull
  public final LinearLayout llTabCard;

  @NonNull
  public final LinearLayout llTabPosts;

  @NonNull
  public final LinearLayout llTabResources;

  /**
   * Three separate lists, each a distinct RecyclerView in the layout.
   */
  @NonNull
  public final RecyclerView rvGroupList;

  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final RecyclerView rvResources;

  @NonNull
  public final TextView txtAllPost;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtPostNotFound;

  @NonNull
  public final TextView txtSelectGroup;

  @NonNull
  public final TextView txtStarred;

  @NonNull
  public final TextView txtSubHeader;

  @NonNull
  public final TextView txtTabCard;

  @NonNull
  public final TextView txtTabPosts;

  @NonNull
  public final TextView txtTabResources;

  /**
   * These five are typed only as View, so only base View methods can be used on them without a
   * cast.
   */
  @NonNull
  public final View viewAllPost;

  @NonNull
  public final View viewStarred;

  @NonNull
  public final View viewTabCard;

  @NonNull
  public final View viewTabPosts;

  @NonNull
  public final View viewTabResources;

  /**
   * Takes all twenty-eight views sorted by field name, while the subclass supplies them by
   * position. Swapping two parameters of the same type would still compile but put the wrong view
   * in a field, so the order here and the order of casts in the subclass must change together.
   */
  protected ActivityGroupListNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvBack, ImageView imgvIcon, ImageView imgvShare, LinearLayout llAllPost,
      LinearLayout llMainCard, LinearLayout llMainPosts, LinearLayout llMainResources,
      LinearLayout llStarred, LinearLayout llTabCard, LinearLayout llTabPosts,
      LinearLayout llTabResources, RecyclerView rvGroupList, RecyclerView rvPosts,
      RecyclerView rvResources, TextView txtAllPost, TextView txtHeader, TextView txtPostNotFound,
      TextView txtSelectGroup, TextView txtStarred, TextView txtSubHeader, TextView txtTabCard,
      TextView txtTabPosts, TextView txtTabResources, View viewAllPost, View viewStarred,
      View viewTabCard, View viewTabPosts, View viewTabResources) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvBack = imgvBack;
    this.imgvIcon = imgvIcon;
    this.imgvShare = imgvShare;
    this.llAllPost = llAllPost;
    this.llMainCard = llMainCard;
    this.llMainPosts = llMainPosts;
    this.llMainResources = llMainResources;
    this.llStarred = llStarred;
    this.llTabCard = llTabCard;
    this.llTabPosts = llTabPosts;
    this.llTabResources = llTabResources;
    this.rvGroupList = rvGroupList;
    this.rvPosts = rvPosts;
    this.rvResources = rvResources;
    this.txtAllPost = txtAllPost;
    this.txtHeader = txtHeader;
    this.txtPostNotFound = txtPostNotFound;
    this.txtSelectGroup = txtSelectGroup;
    this.txtStarred = txtStarred;
    this.txtSubHeader = txtSubHeader;
    this.txtTabCard = txtTabCard;
    this.txtTabPosts = txtTabPosts;
    this.txtTabResources = txtTabResources;
    this.viewAllPost = viewAllPost;
    this.viewStarred = viewStarred;
    this.viewTabCard = viewTabCard;
    this.viewTabPosts = viewTabPosts;
    this.viewTabResources = viewTabResources;
  }

  @NonNull
  public static ActivityGroupListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and then shares the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the root gets layout params from that parent without
    // being added to it.
    return ViewDataBinding.<ActivityGroupListNewBinding>inflateInternal(inflater, R.layout.activity_group_list_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout attributes are not resolved against any container, and
    // the root is attached nowhere.
    return ViewDataBinding.<ActivityGroupListNewBinding>inflateInternal(inflater, R.layout.activity_group_list_new, null, false, component);
  }

  public static ActivityGroupListNewBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupListNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class for that layout, and the cast
    // returns it as this type.
    return (ActivityGroupListNewBinding)bind(component, view, R.layout.activity_group_list_new);
  }
}
