/*
 * Binding for the activity_buy_membership layout in the form the data binding generator writes: final
 * fields for the views of that layout that BuyMembershipActivity reads (1 ImageView, 1 RecyclerView, 4
 * TextView), and static factories that inflate the layout or bind a tree already inflated from it,
 * through ViewDataBinding with R.layout.activity_buy_membership. The overloads without a component use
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
import androidx.recyclerview.widget.RecyclerView;

import app.alvovel.R;

/**
 * The constructor is protected, so only subclasses can create instances; the factories below
 * return the concrete binding that the data binding runtime picks for
 * R.layout.activity_buy_membership.
 */
public abstract class ActivityBuyMembershipBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once, in the constructor, from the arguments the
   * subclass passes in.
   */
  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final RecyclerView rvPack;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtTerm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the view arguments
   * follow alphabetical field order, not layout order.
   */
  protected ActivityBuyMembershipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvBack, RecyclerView rvPack, TextView txtDetail, TextView txtHeader,
      TextView txtPrivacy, TextView txtTerm) {
    // The superclass constructor must run first; it keeps the component and the root that the rest
    // of the binding machinery uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvBack = imgvBack;
    this.rvPack = rvPack;
    this.txtDetail = txtDetail;
    this.txtHeader = txtHeader;
    this.txtPrivacy = txtPrivacy;
    this.txtTerm = txtTerm;
  }

  /**
   * When attachToRoot is true the new tree is added under root; root also supplies layout params
   * to the inflated root view.
   */
  @NonNull
  public static ActivityBuyMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal hands the layout id to DataBindingUtil, which inflates the layout and builds
    // the binding; the type argument only fixes the return type.
    return ViewDataBinding.<ActivityBuyMembershipBinding>inflateInternal(inflater, R.layout.activity_buy_membership, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree stays detached, and the layout_* attributes on its
    // root view are not applied.
    return ViewDataBinding.<ActivityBuyMembershipBinding>inflateInternal(inflater, R.layout.activity_buy_membership, null, false, component);
  }

  /**
   * The view should be the root of a tree inflated from activity_buy_membership, because the
   * runtime identifies the layout from that root.
   */
  public static ActivityBuyMembershipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyMembershipBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this binding.
    return (ActivityBuyMembershipBinding)bind(component, view, R.layout.activity_buy_membership);
  }
}
