/*
 * Binds the row_slider_menu layout, exposing an icon, a title, a divider and an llMain container.
 * inflate builds the tree detached, optionally adds it to the parent, and calls bind. bind
 * resolves each child by id and throws, naming the first one absent. Unlike the sibling rows,
 * llMain is a child found by the ll_main id rather than the root itself, so the root and llMain
 * are separate views.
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

public final class RowSliderMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgvIcon;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewDivider;

  private RowSliderMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgvIcon,
      @NonNull LinearLayout llMain, @NonNull TextView txtTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgvIcon = imgvIcon;
    this.llMain = llMain;
    this.txtTitle = txtTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSliderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSliderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false; the parent only provides layout parameters and the row
    // itself is returned.
    View root = inflater.inflate(R.layout.row_slider_menu, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSliderMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup so that a break leaves it on the missing view; the order is
    // imgv_icon, ll_main, txt_title, view_divider.
    missingId: {
      id = R.id.imgv_icon;
      ImageView imgvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgvIcon == null) {
        break missingId;
      }

      id = R.id.ll_main;
      // ll_main must be a descendant of the root; a root that carries that id itself is not found,
      // because only children are searched.
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast still requires a LinearLayout even though llMain is looked up separately.
      return new RowSliderMenuBinding((LinearLayout) rootView, imgvIcon, llMain, txtTitle,
          viewDivider);
    }
    // Converts the failing id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
