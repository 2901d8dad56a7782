/*
 * Binds the row_membership layout, exposing an icon, four text views (saving, two time fields and
 * a title) and the root container as llMain. Callers use inflate, which builds the tree detached,
 * optionally attaches it to the given parent, and passes it to bind. bind resolves children by id
 * in a fixed order and stops at the first one absent, throwing an exception that names it. All
 * fields are final and set once, so a binding stays tied to the one view tree it was built from.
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

public final class RowMembershipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgvIcon;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView txtSaving;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTime1;

  @NonNull
  public final TextView txtTitle;

  private RowMembershipBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgvIcon,
      @NonNull LinearLayout llMain, @NonNull TextView txtSaving, @NonNull TextView txtTime,
      @NonNull TextView txtTime1, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgvIcon = imgvIcon;
    this.llMain = llMain;
    this.txtSaving = txtSaving;
    this.txtTime = txtTime;
    this.txtTime1 = txtTime1;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for the attach flag, so the parent only supplies layout parameters; attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.row_membership, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMembershipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported when several are missing: imgv_icon is checked
    // first and txt_title last.
    missingId: {
      id = R.id.imgv_icon;
      ImageView imgvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgvIcon == null) {
        break missingId;
      }

      // The root doubles as llMain, so there is no lookup here; a non-LinearLayout root throws
      // ClassCastException.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.txt_saving;
      TextView txtSaving = ViewBindings.findChildViewById(rootView, id);
      if (txtSaving == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // txt_time and txt_time_1 are separate ids, and each must be present on its own.
      id = R.id.txt_time_1;
      TextView txtTime1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTime1 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This point is reached only after every lookup succeeded, so no field can be null.
      return new RowMembershipBinding((LinearLayout) rootView, imgvIcon, llMain, txtSaving, txtTime,
          txtTime1, txtTitle);
    }
    // Only reached by a break, with id holding the missing view's id; it is converted to a
    // readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
