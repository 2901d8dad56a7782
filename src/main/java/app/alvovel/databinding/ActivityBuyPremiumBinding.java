/*
 * Binding for the activity_buy_premium layout in the form the data binding generator writes: final
 * fields for the views of that layout that BuyPremiumActivity reads (1 ImageView, 1 RecyclerView, 3
 * TextView), and static factories that inflate the layout or bind a tree already inflated from it,
 * through ViewDataBinding with R.layout.activity_buy_premium. The overloads without a component use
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
 * Only subclasses can construct this class, through the protected constructor; callers get
 * instances from the static inflate and bind factories.
 */
public abstract class ActivityBuyPremiumBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once, in the constructor; callers read the fields but
   * cannot replace them.
   */
  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final RecyclerView rvPack;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtTerm;

  /**
   * The view parameters come in alphabetical order by field name; a subclass has to pass each view
   * in that position.
   */
  protected ActivityBuyPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvBack, RecyclerView rvPack, TextView txtDetail, TextView txtPrivacy,
      TextView txtTerm) {
    // The superclass must be initialized first with the component, the root and the count of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvBack = imgvBack;
    this.rvPack = rvPack;
    this.txtDetail = txtDetail;
    this.txtPrivacy = txtPrivacy;
    this.txtTerm = txtTerm;
  }

  /**
   * If attachToRoot is true, the inflated tree is added under root; a non-null root also provides
   * layout params for the tree's root view.
   */
  @NonNull
  public static ActivityBuyPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil inflates the layout by id and builds the binding; the explicit type argument
    // only sets the return type.
    return ViewDataBinding.<ActivityBuyPremiumBinding>inflateInternal(inflater, R.layout.activity_buy_premium, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent, so it is left for the caller to attach, for example
    // with setContentView.
    return ViewDataBinding.<ActivityBuyPremiumBinding>inflateInternal(inflater, R.layout.activity_buy_premium, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from activity_buy_premium, since that root tells the
   * runtime which layout it is.
   */
  public static ActivityBuyPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so this cast narrows the result to
    // ActivityBuyPremiumBinding.
    return (ActivityBuyPremiumBinding)bind(component, view, R.layout.activity_buy_premium);
  }
}
