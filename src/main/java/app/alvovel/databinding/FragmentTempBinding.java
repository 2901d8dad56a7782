/*
 * Abstract data-binding class for the fragment_temp layout, holding its background image, wishlist
 * container, list and the two empty-search texts. Every static inflate and bind overload routes
 * into ViewDataBinding with R.layout.fragment_temp. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take it. The
 * fields are set once in the constructor from views that a subclass such as
 * FragmentTempBindingImpl resolves.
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

public abstract class FragmentTempBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgvBg;

  @NonNull
  public final LinearLayout llWishlistBg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtNoSearchSubTitle;

  @NonNull
  public final TextView txtNoSearchTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding and tells it how many observable fields to
   * track. FragmentTempBindingImpl passes 0.
   */
  protected FragmentTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvBg, LinearLayout llWishlistBg, RecyclerView rvList,
      TextView txtNoSearchSubTitle, TextView txtNoSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvBg = imgvBg;
    this.llWishlistBg = llWishlistBg;
    this.rvList = rvList;
    this.txtNoSearchSubTitle = txtNoSearchSubTitle;
    this.txtNoSearchTitle = txtNoSearchTitle;
  }

  @NonNull
  public static FragmentTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTempBinding>inflateInternal(inflater, R.layout.fragment_temp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTempBinding>inflateInternal(inflater, R.layout.fragment_temp, null, false, component);
  }

  public static FragmentTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTempBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the fragment_temp layout id, and the cast
    // assumes view really is the root of that layout.
    return (FragmentTempBinding)bind(component, view, R.layout.fragment_temp);
  }
}
