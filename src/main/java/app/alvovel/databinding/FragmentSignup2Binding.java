/*
 * Holds typed references to the views of the fragment_signup_2 layout: a LinearLayout root with
 * email and password fields, their error rows and messages, labels, a title and an HtmlTextView
 * for terms. Callers either inflate the layout through an inflate overload or pass an existing
 * view to bind. Both paths end in bind, which looks up every required child once and hands them
 * all to the private constructor. A missing child aborts the whole binding with an exception, so a
 * returned instance always has every field filled.
 */
package app.alvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.alvovel.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class FragmentSignup2Binding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot. bind casts the passed view to LinearLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtEmailAddress;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final LinearLayout llEmailError;

  @NonNull
  public final LinearLayout llPassError;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtEmailError;

  @NonNull
  public final TextView txtPassError;

  @NonNull
  public final TextView txtPassword;

  @NonNull
  public final HtmlTextView txtTerm;

  @NonNull
  public final TextView txtTitle;

  private FragmentSignup2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText edtEmailAddress, @NonNull EditText edtPassword,
      @NonNull LinearLayout llEmailError, @NonNull LinearLayout llPassError,
      @NonNull TextView txtEmail, @NonNull TextView txtEmailError, @NonNull TextView txtPassError,
      @NonNull TextView txtPassword, @NonNull HtmlTextView txtTerm, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.edtEmailAddress = edtEmailAddress;
    this.edtPassword = edtPassword;
    this.llEmailError = llEmailError;
    this.llPassError = llPassError;
    this.txtEmail = txtEmail;
    this.txtEmailError = txtEmailError;
    this.txtPassError = txtPassError;
    this.txtPassword = txtPassword;
    this.txtTerm = txtTerm;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignup2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes get no container to turn into
    // layout params, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater build layout params from parent
    // without attaching the view. Attaching happens below only when asked, and then parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_signup_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignup2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first required view that was not found. For example, if edt_password is absent, the
    // lookups stop there, and getResourceName turns that id into a name such as
    // app.alvovel:id/edt_password for the message.
    missingId: {
      id = R.id.edt_email_address;
      EditText edtEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailAddress == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.ll_email_error;
      LinearLayout llEmailError = ViewBindings.findChildViewById(rootView, id);
      if (llEmailError == null) {
        break missingId;
      }

      id = R.id.ll_pass_error;
      LinearLayout llPassError = ViewBindings.findChildViewById(rootView, id);
      if (llPassError == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_email_error;
      TextView txtEmailError = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailError == null) {
        break missingId;
      }

      id = R.id.txt_pass_error;
      TextView txtPassError = ViewBindings.findChildViewById(rootView, id);
      if (txtPassError == null) {
        break missingId;
      }

      id = R.id.txt_password;
      TextView txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txt_term;
      HtmlTextView txtTerm = ViewBindings.findChildViewById(rootView, id);
      if (txtTerm == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentSignup2Binding((LinearLayout) rootView, edtEmailAddress, edtPassword,
          llEmailError, llPassError, txtEmail, txtEmailError, txtPassError, txtPassword, txtTerm,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
