/*
 * Holds typed references to the views of the row_group_list layout: icon and play images, a start
 * container, complete and play labels, a title and a subtitle, all under a LinearLayout row.
 * inflate builds the view and defers to bind, which resolves the children one by one inside a
 * labelled block. Any missing child ends the block early and becomes a NullPointerException naming
 * its id, so a returned binding never holds a null field.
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

public final class RowGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgvIcon;

  @NonNull
  public final ImageView imgvPlay;

  /**
   * Refers to the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final TextView txtComplete;

  @NonNull
  public final TextView txtPlay;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  private RowGroupListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgvIcon,
      @NonNull ImageView imgvPlay, @NonNull LinearLayout llMain, @NonNull LinearLayout llStart,
      @NonNull TextView txtComplete, @NonNull TextView txtPlay, @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgvIcon = imgvIcon;
    this.imgvPlay = imgvPlay;
    this.llMain = llMain;
    this.llStart = llStart;
    this.txtComplete = txtComplete;
    this.txtPlay = txtPlay;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not applied, and the row stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first failure. If both imgvPlay and txtComplete
    // were absent, id would still be R.id.imgvPlay when the block is left, so only that one is
    // reported.
    missingId: {
      id = R.id.imgvIcon;
      ImageView imgvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgvIcon == null) {
        break missingId;
      }

      id = R.id.imgvPlay;
      ImageView imgvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgvPlay == null) {
        break missingId;
      }

      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.llStart;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.txtComplete;
      TextView txtComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtComplete == null) {
        break missingId;
      }

      id = R.id.txtPlay;
      TextView txtPlay = ViewBindings.findChildViewById(rootView, id);
      if (txtPlay == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llMain, so both fields point at the
      // same view.
      return new RowGroupListBinding((LinearLayout) rootView, imgvIcon, imgvPlay, llMain, llStart,
          txtComplete, txtPlay, txtSubTitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
