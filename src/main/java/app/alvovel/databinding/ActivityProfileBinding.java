/*
 * Binding for the activity_profile layout in the form the data binding generator writes: final
 * fields for the views of that layout that ProfileActivity reads (2 EditText, 1 ImageView, 2
 * LinearLayout, 6 TextView), and static factories that inflate the layout or bind a tree already
 * inflated from it, through ViewDataBinding with R.layout.activity_profile. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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
 * Callers get an instance only through the static methods, because the class is abstract and its
 * constructor protected. Each of those methods ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_profile. The concrete subclass
 * ActivityProfileBindingImpl then sets all eleven final view fields in its constructor. Those
 * fields are therefore readable as soon as a factory returns.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  /**
   * This is slot 3 of the array that ActivityProfileBindingImpl gets from mapBindings. Each field
   * here takes the slot that its view id is keyed to in sViewsWithIds there.
   */
  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final LinearLayout llFirstNameError;

  @NonNull
  public final LinearLayout llLastNameError;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtFirstName;

  @NonNull
  public final TextView txtFirstNameError;

  @NonNull
  public final TextView txtLastName;

  @NonNull
  public final TextView txtLastNameError;

  @NonNull
  public final TextView txtSave;

  /**
   * The parameters follow field-name order, not slot order, so the subclass must pass the views in
   * exactly this order. Swapping two views of the same type would still compile but bind the wrong
   * view. _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtFirstName, EditText edtLastName, ImageView imgvBack,
      LinearLayout llFirstNameError, LinearLayout llLastNameError, TextView txtEmail,
      TextView txtFirstName, TextView txtFirstNameError, TextView txtLastName,
      TextView txtLastNameError, TextView txtSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.imgvBack = imgvBack;
    this.llFirstNameError = llFirstNameError;
    this.llLastNameError = llLastNameError;
    this.txtEmail = txtEmail;
    this.txtFirstName = txtFirstName;
    this.txtFirstNameError = txtFirstNameError;
    this.txtLastName = txtLastName;
    this.txtLastNameError = txtLastNameError;
    this.txtSave = txtSave;
  }

  /**
   * If root is given, it supplies the layout params for the layout's top view. With attachToRoot
   * true, the inflated tree is also added to root.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type witness fixes the unchecked cast to ActivityProfileBinding for the caller.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the layout_ attributes on the top view are not applied until
    // some parent adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  /**
   * Takes the root of a tree already inflated from activity_profile, for example after
   * setContentView, and builds the binding over it.
   */
  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the protected static ViewDataBinding.bind, whose argument order is component, view,
    // layout id, rather than this class's own two-argument overload.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
