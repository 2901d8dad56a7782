/*
 * Binding for the activity_go_to_membership layout in the form the data binding generator writes:
 * final fields for the views of that layout that AudioGoToMembershipActivity and
 * TranslateGoToMembershipActivity reads (1 ImageView, 8 TextView), and static factories that
 * inflate the layout or bind a tree already inflated from it, through ViewDataBinding with
 * R.layout.activity_go_to_membership. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Only subclasses can construct this class; callers get an instance from the inflate and bind
 * factories below.
 */
public abstract class ActivityGoToMembershipBinding extends ViewDataBinding {
  /**
   * Nine view fields in all, each final and set once in the constructor; the four detail text
   * views are numbered 1 to 4 in their names.
   */
  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final TextView txtDetail1;

  @NonNull
  public final TextView txtDetail2;

  @NonNull
  public final TextView txtDetail3;

  @NonNull
  public final TextView txtDetail4;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtIWillDoThis;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtSubHeader;

  /**
   * The parameters are in alphabetical order by field name, so txtDetail1 through txtDetail4 come
   * before txtHeader and txtNext, whatever their order in the layout.
   */
  protected ActivityGoToMembershipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgvBack, TextView txtDetail1, TextView txtDetail2,
      TextView txtDetail3, TextView txtDetail4, TextView txtHeader, TextView txtIWillDoThis,
      TextView txtNext, TextView txtSubHeader) {
    // The superclass must run first; it stores the component and the root and sets up tracking for
    // _localFieldCount observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvBack = imgvBack;
    this.txtDetail1 = txtDetail1;
    this.txtDetail2 = txtDetail2;
    this.txtDetail3 = txtDetail3;
    this.txtDetail4 = txtDetail4;
    this.txtHeader = txtHeader;
    this.txtIWillDoThis = txtIWillDoThis;
    this.txtNext = txtNext;
    this.txtSubHeader = txtSubHeader;
  }

  /**
   * When attachToRoot is true the inflated tree is placed under root; otherwise root only lends
   * layout params, and it can be null.
   */
  @NonNull
  public static ActivityGoToMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoToMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil inflates R.layout.activity_go_to_membership and creates the matching
    // binding; the type argument sets the return type.
    return ViewDataBinding.<ActivityGoToMembershipBinding>inflateInternal(inflater, R.layout.activity_go_to_membership, root, attachToRoot, component);
  }

  /**
   * Uses the default component, which can be null if the app never set one.
   */
  @NonNull
  public static ActivityGoToMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoToMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and left detached, so the layout_* attributes on its
    // root view take no effect.
    return ViewDataBinding.<ActivityGoToMembershipBinding>inflateInternal(inflater, R.layout.activity_go_to_membership, null, false, component);
  }

  /**
   * Expects the root of a tree already inflated from activity_go_to_membership; the runtime uses
   * that root to identify the layout.
   */
  public static ActivityGoToMembershipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoToMembershipBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so this cast narrows it to
    // ActivityGoToMembershipBinding.
    return (ActivityGoToMembershipBinding)bind(component, view, R.layout.activity_go_to_membership);
  }
}
