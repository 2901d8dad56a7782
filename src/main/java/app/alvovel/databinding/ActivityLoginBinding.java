/*
 * Holds typed references to fourteen views of the activity_login layout: a FrameLayout, two
 * images, three linear layouts, seven TextViews and one HtmlTextView. The static inflate methods
 * create the tree from that layout, and bind wraps an existing one. Both go through
 * ViewDataBinding, which builds the concrete subclass, and that subclass fills these final fields
 * once. Callers read the fields directly and keep them for as long as they hold the binding.
 */
package app.alvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.alvovel.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final ImageView imgvCheck;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llGoogle;

  @NonNull
  public final LinearLayout llIAM;

  @NonNull
  public final TextView textViewSignIn;

  @NonNull
  public final TextView txtGoogle;

  @NonNull
  public final TextView txtHeader;

  /**
   * Typed as HtmlTextView from the htmltextview library, so callers can use that class's methods
   * here without a cast.
   */
  @NonNull
  public final HtmlTextView txtIAM;

  @NonNull
  public final TextView txtOR;

  @NonNull
  public final TextView txtSignUpEmail;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameters are sorted by field name and supplied by position from the subclass. Several share
   * the TextView type, so reordering them would compile but bind the wrong views; txtIAM is the
   * only HtmlTextView parameter.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flHeader, ImageView imgvBack, ImageView imgvCheck, LinearLayout llEmail,
      LinearLayout llGoogle, LinearLayout llIAM, TextView textViewSignIn, TextView txtGoogle,
      TextView txtHeader, HtmlTextView txtIAM, TextView txtOR, TextView txtSignUpEmail,
      TextView txtSubTitle, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHeader = flHeader;
    this.imgvBack = imgvBack;
    this.imgvCheck = imgvCheck;
    this.llEmail = llEmail;
    this.llGoogle = llGoogle;
    this.llIAM = llIAM;
    this.textViewSignIn = textViewSignIn;
    this.txtGoogle = txtGoogle;
    this.txtHeader = txtHeader;
    this.txtIAM = txtIAM;
    this.txtOR = txtOR;
    this.txtSignUpEmail = txtSignUpEmail;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component and then shares the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A parent with attachToRoot false lets the root take that parent's layout params without
    // being added to it; with true the root is attached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and its layout
    // attributes are not resolved against a container.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class for that layout, and the cast
    // returns it as this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
