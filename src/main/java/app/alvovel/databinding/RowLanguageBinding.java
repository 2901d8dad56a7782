/*
 * Holds typed references to the row_language layout's select image, name text and divider, with
 * llMain being the root container itself. The inflate overloads create the tree detached,
 * optionally add it to the parent, and then call bind. bind resolves each child by id and throws,
 * naming the first one absent, so a returned object always has every field set.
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

public final class RowLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgvSelect;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final View viewDivider;

  private RowLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgvSelect,
      @NonNull LinearLayout llMain, @NonNull TextView txtName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgvSelect = imgvSelect;
    this.llMain = llMain;
    this.txtName = txtName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout parameters and the returned
    // view is the row itself.
    View root = inflater.inflate(R.layout.row_language, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view for the
    // message below. Lookups search only the children of rootView.
    missingId: {
      id = R.id.imgvSelect;
      ImageView imgvSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgvSelect == null) {
        break missingId;
      }

      // llMain is the root itself, so it needs no lookup or null check. The cast throws
      // ClassCastException if the root is another view type.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so any view class with this id satisfies it.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new RowLanguageBinding((LinearLayout) rootView, imgvSelect, llMain, txtName,
          viewDivider);
    }
    // Converts the numeric id into its resource name so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
