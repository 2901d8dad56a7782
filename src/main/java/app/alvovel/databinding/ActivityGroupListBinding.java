/*
 * Holds typed references to the five views of the activity_group_list layout and gives two ways to
 * get them. The inflate methods build a new view tree from that layout, and bind wraps a tree that
 * already exists. Both paths end in ViewDataBinding, which creates the concrete subclass; that
 * subclass fills these final fields once, so they never change afterward.
 */
package app.alvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.alvovel.R;

public abstract class ActivityGroupListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtSelectGroup;

  @NonNull
  public final TextView txtSubHeader;

  /**
   * Arguments arrive in field-name order, not layout order, and the subclass passes them by
   * position from its slot array. Adding a view therefore needs a new parameter here and a
   * matching cast there, and swapping two TextView parameters would still compile but wire the
   * wrong views.
   */
  protected ActivityGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvBack, RecyclerView rvList, TextView txtHeader, TextView txtSelectGroup,
      TextView txtSubHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvBack = imgvBack;
    this.rvList = rvList;
    this.txtHeader = txtHeader;
    this.txtSelectGroup = txtSelectGroup;
    this.txtSubHeader = txtSubHeader;
  }

  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component and then shares the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the root gets layout params from that parent but is
    // not added to it; with true it is added.
    return ViewDataBinding.<ActivityGroupListBinding>inflateInternal(inflater, R.layout.activity_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload below, which passes no parent and attachToRoot false, so the returned
    // root belongs to no view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupListBinding>inflateInternal(inflater, R.layout.activity_group_list, null, false, component);
  }

  public static ActivityGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding can pick the binding class for that layout, then
    // casts the result back to this type.
    return (ActivityGroupListBinding)bind(component, view, R.layout.activity_group_list);
  }
}
