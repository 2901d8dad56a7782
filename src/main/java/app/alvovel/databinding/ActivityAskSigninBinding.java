/*
 * Binding for the activity_ask_signin layout in the form the data binding generator writes: final
 * fields for the views of that layout that AskSigninActivity reads (1 ImageView, 4 TextView), and
 * static factories that inflate the layout or bind a tree already inflated from it, through
 * ViewDataBinding with R.layout.activity_ask_signin. The overloads without a component use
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
 * ActivityAskSigninBindingImpl fills these fields from the slots mapBindings returns: imgvBack 1,
 * txtHeader 2, txtSubHeader 3, txtSignIn 4, txtIWillDoThis 5.
 */
public abstract class ActivityAskSigninBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtIWillDoThis;

  @NonNull
  public final TextView txtSignIn;

  @NonNull
  public final TextView txtSubHeader;

  /**
   * Parameters run in field-name order, not slot order, so ActivityAskSigninBindingImpl passes
   * slot 5 third and slot 3 last; swapping two TextView arguments would still compile but bind the
   * wrong views. _localFieldCount arrives as 0, since nothing is observed.
   */
  protected ActivityAskSigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvBack, TextView txtHeader, TextView txtIWillDoThis, TextView txtSignIn,
      TextView txtSubHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvBack = imgvBack;
    this.txtHeader = txtHeader;
    this.txtIWillDoThis = txtIWillDoThis;
    this.txtSignIn = txtSignIn;
    this.txtSubHeader = txtSubHeader;
  }

  /**
   * root gives the inflated tree its layout parameters; attachToRoot decides whether
   * LayoutInflater also adds the tree to root, otherwise the caller adds getRoot() itself.
   */
  @NonNull
  public static ActivityAskSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAskSigninBinding>inflateInternal(inflater, R.layout.activity_ask_signin, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attaching, the form for a tree the caller places itself through
   * getRoot().
   */
  @NonNull
  public static ActivityAskSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAskSigninBinding>inflateInternal(inflater, R.layout.activity_ask_signin, null, false, component);
  }

  /**
   * view should be the root of a tree inflated from activity_ask_signin; the layout id passed on
   * below selects which binding class is built for it.
   */
  public static ActivityAskSigninBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAskSigninBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAskSigninBinding)bind(component, view, R.layout.activity_ask_signin);
  }
}
