/*
 * Holds typed references to the five views of the activity_interested_topic layout: a back image,
 * a list and three text views. The inflate methods build a new tree from that layout, and bind
 * wraps a tree that already exists. Both go through ViewDataBinding, which creates the concrete
 * subclass; that subclass fills these final fields once.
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

public abstract class ActivityInterestedTopicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final RecyclerView rvPack;

  @NonNull
  public final TextView txtAtleast;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtNext;

  /**
   * Parameters follow field-name order, and the subclass supplies them by position. Since three
   * are TextViews, swapping any two would compile but misplace views.
   */
  protected ActivityInterestedTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgvBack, RecyclerView rvPack, TextView txtAtleast,
      TextView txtHeader, TextView txtNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvBack = imgvBack;
    this.rvPack = rvPack;
    this.txtAtleast = txtAtleast;
    this.txtHeader = txtHeader;
    this.txtNext = txtNext;
  }

  @NonNull
  public static ActivityInterestedTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and then shares the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInterestedTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the root is sized for that parent but not added to it.
    return ViewDataBinding.<ActivityInterestedTopicBinding>inflateInternal(inflater, R.layout.activity_interested_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInterestedTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload below, which uses no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInterestedTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and its layout attributes are not resolved
    // against a container.
    return ViewDataBinding.<ActivityInterestedTopicBinding>inflateInternal(inflater, R.layout.activity_interested_topic, null, false, component);
  }

  public static ActivityInterestedTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInterestedTopicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class, and the result is cast to this
    // type.
    return (ActivityInterestedTopicBinding)bind(component, view, R.layout.activity_interested_topic);
  }
}
