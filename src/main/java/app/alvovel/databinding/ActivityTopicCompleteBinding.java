/*
 * Typed holder for the six views of activity_topic_complete that carry ids, two ImageViews and
 * four TextViews, plus the static factories that create it. Callers either inflate the layout,
 * optionally into a parent, or bind to a tree already inflated from it. All paths pass
 * R.layout.activity_topic_complete to ViewDataBinding, and the overloads without a component
 * supply DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityTopicCompleteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final ImageView imgvPegvin;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtSelectAnother;

  @NonNull
  public final TextView txtSubHeader;

  /**
   * Parameters follow alphabetical field order, not the order the views are numbered in the
   * layout, so a subclass must reorder its mapped views to match; the Impl passes slots 1, 2, 3,
   * 5, 6, 4.
   */
  protected ActivityTopicCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvBack, ImageView imgvPegvin, TextView txtHeader, TextView txtNext,
      TextView txtSelectAnother, TextView txtSubHeader) {
    // ViewDataBinding keeps the root and component; the six views are stored once here and the
    // fields are final, so they never change for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvBack = imgvBack;
    this.imgvPegvin = imgvPegvin;
    this.txtHeader = txtHeader;
    this.txtNext = txtNext;
    this.txtSelectAnother = txtSelectAnother;
    this.txtSubHeader = txtSubHeader;
  }

  @NonNull
  public static ActivityTopicCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed on untouched to inflateInternal; the three-argument overload
   * differs only in supplying the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityTopicCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicCompleteBinding>inflateInternal(inflater, R.layout.activity_topic_complete, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams until the caller adds
   * the view to a container.
   */
  @NonNull
  public static ActivityTopicCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicCompleteBinding>inflateInternal(inflater, R.layout.activity_topic_complete, null, false, component);
  }

  /**
   * Wraps a tree already inflated, for example by setContentView, rather than inflating a new one;
   * the result is cast to this type.
   */
  public static ActivityTopicCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTopicCompleteBinding)bind(component, view, R.layout.activity_topic_complete);
  }
}
