/*
 * Binding for the activity_membership_request layout in the form the data binding generator writes:
 * final fields for the views of that layout that MembershipRequestActivity reads (10 TextView), and
 * static factories that inflate the layout or bind a tree already inflated from it, through
 * ViewDataBinding with R.layout.activity_membership_request. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.alvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.alvovel.R;

public abstract class ActivityMembershipRequestBinding extends ViewDataBinding {
  /**
   * All ten views are TextViews, set once by the constructor from the subclass's slots.
   */
  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView textViewWatchAd;

  @NonNull
  public final TextView textviewMembership;

  @NonNull
  public final TextView txtDetail1;

  @NonNull
  public final TextView txtDetail2;

  @NonNull
  public final TextView txtDetail3;

  @NonNull
  public final TextView txtDetail4;

  /**
   * txtDetail5 is the fifth detail line. The go-to-membership layout's binding slots stop at
   * txtDetail4.
   */
  @NonNull
  public final TextView txtDetail5;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtSubHeader;

  /**
   * Parameters are in alphabetical order of field name, with uppercase sorted before lowercase.
   * That puts textViewSubTitle and textViewWatchAd ahead of textviewMembership, and the subclass
   * must pass its slots in that order.
   */
  protected ActivityMembershipRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textViewSubTitle, TextView textViewWatchAd,
      TextView textviewMembership, TextView txtDetail1, TextView txtDetail2, TextView txtDetail3,
      TextView txtDetail4, TextView txtDetail5, TextView txtHeader, TextView txtSubHeader) {
    // _localFieldCount is 0 from the subclass, so the base tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewSubTitle = textViewSubTitle;
    this.textViewWatchAd = textViewWatchAd;
    this.textviewMembership = textviewMembership;
    this.txtDetail1 = txtDetail1;
    this.txtDetail2 = txtDetail2;
    this.txtDetail3 = txtDetail3;
    this.txtDetail4 = txtDetail4;
    this.txtDetail5 = txtDetail5;
    this.txtHeader = txtHeader;
    this.txtSubHeader = txtSubHeader;
  }

  /**
   * Uses the default component. If attachToRoot is true, the inflated tree is added to root;
   * otherwise root only lends layout parameters.
   */
  @NonNull
  public static ActivityMembershipRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMembershipRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_membership_request through ViewDataBinding.inflateInternal and
    // casts the created binding to this type.
    return ViewDataBinding.<ActivityMembershipRequestBinding>inflateInternal(inflater, R.layout.activity_membership_request, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, leaving the caller to place the returned
   * root.
   */
  @NonNull
  public static ActivityMembershipRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMembershipRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMembershipRequestBinding>inflateInternal(inflater, R.layout.activity_membership_request, null, false, component);
  }

  /**
   * For a tree already inflated from activity_membership_request without data binding. It uses the
   * default component.
   */
  public static ActivityMembershipRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMembershipRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_membership_request tree for the layout-id lookup to
    // give a binding of this type.
    return (ActivityMembershipRequestBinding)bind(component, view, R.layout.activity_membership_request);
  }
}
