/*
 * Binding for the activity_reset_password layout in the form the data binding generator writes:
 * final fields for the views of that layout that ResetPasswordActivity reads (1 EditText, 1
 * ImageView, 1 LinearLayout, 2 TextView), and static factories that inflate the layout or bind a
 * tree already inflated from it, through ViewDataBinding with R.layout.activity_reset_password. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package app.alvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.alvovel.R;

/**
 * Callers get an instance only through the static methods, since the class is abstract and the
 * constructor protected. Each path reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_reset_password. The subclass ActivityResetPasswordBindingImpl sets all
 * five final view fields in its constructor, so they are ready when a factory returns.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  /**
   * This is slot 3 of the mapBindings array in ActivityResetPasswordBindingImpl. The other slots
   * are imgvBack 1, txtEmail 2, llEmailError 4 and txtSubmit 5.
   */
  @NonNull
  public final EditText edtEmailAddress;

  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final LinearLayout llEmailError;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtSubmit;

  /**
   * The subclass must pass the views in this parameter order. Passing txtEmail and txtSubmit the
   * other way round would compile but swap the two fields.
   */
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtEmailAddress, ImageView imgvBack, LinearLayout llEmailError, TextView txtEmail,
      TextView txtSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtEmailAddress = edtEmailAddress;
    this.imgvBack = imgvBack;
    this.llEmailError = llEmailError;
    this.txtEmail = txtEmail;
    this.txtSubmit = txtSubmit;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. If root is given, it supplies the top view's layout params, and
    // attachToRoot decides whether the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type witness fixes the unchecked cast to ActivityResetPasswordBinding for the caller.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the top view's layout_ attributes unapplied until a parent
    // adds it.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    // Builds the binding over a tree already inflated from activity_reset_password.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's protected static bind, with its component, view, layout id order,
    // and not this class's overload.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
