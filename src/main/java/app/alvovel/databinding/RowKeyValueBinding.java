/*
 * Declares typed references to the row_key_value layout's container, title, detail and divider
 * views for data binding, while the concrete instance comes from the library. Every inflate and
 * bind overload passes this layout id on to ViewDataBinding's inflateInternal or bind. When no
 * component is given, DataBindingUtil's default component is used.
 */
package app.alvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.alvovel.R;

public abstract class RowKeyValueBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewDivider;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the view references
   * arrive already resolved by the caller.
   */
  protected RowKeyValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMain, TextView txtDetail, TextView txtTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMain = llMain;
    this.txtDetail = txtDetail;
    this.txtTitle = txtTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static RowKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so attaching happens inside the library call rather
    // than through a separate addView.
    return ViewDataBinding.<RowKeyValueBinding>inflateInternal(inflater, R.layout.row_key_value, root, attachToRoot, component);
  }

  @NonNull
  public static RowKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false attach, the view gets no layout parameters from a parent and
    // stays detached.
    return ViewDataBinding.<RowKeyValueBinding>inflateInternal(inflater, R.layout.row_key_value, null, false, component);
  }

  @NonNull
  public static RowKeyValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowKeyValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding for the layout id given here.
    return (RowKeyValueBinding)bind(component, view, R.layout.row_key_value);
  }
}
