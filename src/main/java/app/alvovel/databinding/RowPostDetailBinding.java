/*
 * Wraps the row_post_detail layout: a star image, title and subtitle texts, two nested containers
 * llHeader and llDetail, and the root container exposed as llMain. inflate creates the tree
 * detached, attaches it to the parent when asked, and then calls bind. bind checks each child by
 * id in field order and, at the first one missing, throws an exception naming it. Every field of a
 * returned binding is therefore non-null and fixed to one view tree.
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

public final class RowPostDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgvStar;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private RowPostDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgvStar,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llHeader, @NonNull LinearLayout llMain,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgvStar = imgvStar;
    this.llDetail = llDetail;
    this.llHeader = llHeader;
    this.llMain = llMain;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false, so the parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.row_post_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPostDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so after a break id names the missing view. Only
    // children of rootView are searched.
    missingId: {
      id = R.id.imgvStar;
      ImageView imgvStar = ViewBindings.findChildViewById(rootView, id);
      if (imgvStar == null) {
        break missingId;
      }

      id = R.id.llDetail;
      // llDetail and llHeader are both looked up and must be LinearLayouts; a view of another
      // class with the same id throws ClassCastException at the assignment.
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // The root serves as llMain without a lookup, so rootView must itself be a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded.
      return new RowPostDetailBinding((LinearLayout) rootView, imgvStar, llDetail, llHeader, llMain,
          txtSubtitle, txtTitle);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
