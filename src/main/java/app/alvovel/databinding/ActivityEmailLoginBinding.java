/*
 * View binding for the activity_email_login layout, in the form the view binding generator writes:
 * final fields for the views of that layout that EmailLoginActivity reads (2 EditText, 1 ImageView,
 * 3 LinearLayout, 4 TextView), with the root LinearLayout. inflate creates the tree detached, adds
 * it to the parent when asked and calls bind; bind looks each view up by id below the root and
 * throws, naming the first one missing, so a returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.alvovel.R;

/**
 * Uses no data binding runtime, tags or rebinds; once bind returns, every field is fixed.
 */
public final class ActivityEmailLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtEmailAddress;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final LinearLayout llEmailError;

  @NonNull
  public final LinearLayout llGoogle;

  @NonNull
  public final LinearLayout llPassError;

  @NonNull
  public final TextView txtForgotPass;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtSignIn;

  @NonNull
  public final TextView txtTerm;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * after all ten lookups succeed.
   */
  private ActivityEmailLoginBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtEmailAddress, @NonNull EditText edtPassword, @NonNull ImageView imgvBack,
      @NonNull LinearLayout llEmailError, @NonNull LinearLayout llGoogle,
      @NonNull LinearLayout llPassError, @NonNull TextView txtForgotPass,
      @NonNull TextView txtPrivacy, @NonNull TextView txtSignIn, @NonNull TextView txtTerm) {
    this.rootView = rootView;
    this.edtEmailAddress = edtEmailAddress;
    this.edtPassword = edtPassword;
    this.imgvBack = imgvBack;
    this.llEmailError = llEmailError;
    this.llGoogle = llGoogle;
    this.llPassError = llPassError;
    this.txtForgotPass = txtForgotPass;
    this.txtPrivacy = txtPrivacy;
    this.txtSignIn = txtSignIn;
    this.txtTerm = txtTerm;
  }

  /**
   * This is a covariant override: ViewBinding declares View, and this returns LinearLayout, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is returned detached; the caller has to attach getRoot() itself, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // rather than the inflated view, and bind needs the inflated view. The parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_email_login, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailLoginBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below; control reaches
    // the return only when all ten views are found.
    missingId: {
      id = R.id.edtEmailAddress;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id.
      EditText edtEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailAddress == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.imgvBack;
      ImageView imgvBack = ViewBindings.findChildViewById(rootView, id);
      if (imgvBack == null) {
        break missingId;
      }

      id = R.id.llEmailError;
      LinearLayout llEmailError = ViewBindings.findChildViewById(rootView, id);
      if (llEmailError == null) {
        break missingId;
      }

      id = R.id.llGoogle;
      LinearLayout llGoogle = ViewBindings.findChildViewById(rootView, id);
      if (llGoogle == null) {
        break missingId;
      }

      id = R.id.llPassError;
      LinearLayout llPassError = ViewBindings.findChildViewById(rootView, id);
      if (llPassError == null) {
        break missingId;
      }

      id = R.id.txtForgotPass;
      TextView txtForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPass == null) {
        break missingId;
      }

      id = R.id.txtPrivacy;
      TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txtSignIn;
      TextView txtSignIn = ViewBindings.findChildViewById(rootView, id);
      if (txtSignIn == null) {
        break missingId;
      }

      id = R.id.txtTerm;
      TextView txtTerm = ViewBindings.findChildViewById(rootView, id);
      if (txtTerm == null) {
        break missingId;
      }

      // The layout's root has to be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityEmailLoginBinding((LinearLayout) rootView, edtEmailAddress, edtPassword,
          imgvBack, llEmailError, llGoogle, llPassError, txtForgotPass, txtPrivacy, txtSignIn,
          txtTerm);
    }
    // getResourceName returns a name of the form package:id/entry, so a missing edtPassword
    // produces a message that ends in ":id/edtPassword".
    String missingId = rootView.getResources().getResourceName(id);
    // It throws instead of returning a binding with some fields null, which keeps every @NonNull
    // field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
