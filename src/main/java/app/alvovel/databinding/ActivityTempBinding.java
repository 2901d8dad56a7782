/*
 * Exposes the two views of the activity_temp layout that carry ids, a back ImageView and a header
 * TextView, as final fields, and provides static factories that either inflate that layout or
 * attach to a view tree already inflated from it. Every overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_temp. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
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

import app.alvovel.R;

public abstract class ActivityTempBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final TextView txtHeader;

  /**
   * Subclasses hand in views already found in the inflated tree; this constructor only stores them
   * and never searches the hierarchy itself.
   */
  protected ActivityTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvBack, TextView txtHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvBack = imgvBack;
    this.txtHeader = txtHeader;
  }

  @NonNull
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTempBinding>inflateInternal(inflater, R.layout.activity_temp, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * container or set it as content itself.
   */
  @NonNull
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTempBinding>inflateInternal(inflater, R.layout.activity_temp, null, false, component);
  }

  /**
   * Wraps a tree inflated elsewhere instead of inflating a new one; the result of
   * ViewDataBinding.bind is cast to this type.
   */
  public static ActivityTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTempBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTempBinding)bind(component, view, R.layout.activity_temp);
  }
}
