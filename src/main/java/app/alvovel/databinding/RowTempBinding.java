/*
 * Binds the row_temp layout, a LinearLayout holding an edit image and three text views, to final
 * fields so callers can use its views without their own lookups. Either inflate method builds the
 * view tree and passes it to bind. bind finds each child and creates the instance. bind can also
 * be called directly on a tree that was inflated elsewhere.
 */
package app.alvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.alvovel.R;

public final class RowTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtName;

  private RowTempBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEdit,
      @NonNull TextView txtAddress, @NonNull TextView txtContact, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgEdit = imgEdit;
    this.txtAddress = txtAddress;
    this.txtContact = txtContact;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the new root gets layout params suited to it. Attaching is left
    // to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTempBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the view
    // that was not found. The block returns only when all four views are found.
    missingId: {
      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtContact;
      TextView txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root itself is cast, so a tree whose root is not a LinearLayout fails here with a
      // ClassCastException.
      return new RowTempBinding((LinearLayout) rootView, imgEdit, txtAddress, txtContact, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
