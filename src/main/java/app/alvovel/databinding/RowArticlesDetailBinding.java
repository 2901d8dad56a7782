/*
 * Holds typed references to the views of the row_articles_detail layout: an icon, a start
 * container, a read label, a title and a subtitle inside a LinearLayout row. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order and either returns a
 * fully populated binding or throws, naming the first missing id.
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

public final class RowArticlesDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgvIcon;

  /**
   * llMain and rootView refer to the same LinearLayout, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final TextView txtRead;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  private RowArticlesDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgvIcon,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llStart, @NonNull TextView txtRead,
      @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgvIcon = imgvIcon;
    this.llMain = llMain;
    this.llStart = llStart;
    this.txtRead = txtRead;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowArticlesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowArticlesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is done by addView when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.row_articles_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowArticlesDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgvIcon;
      ImageView imgvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgvIcon == null) {
        break missingId;
      }

      // The root stands in for llMain, so it needs no lookup and no null check. The cast fails
      // with ClassCastException if the root is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.llStart;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.txtRead;
      TextView txtRead = ViewBindings.findChildViewById(rootView, id);
      if (txtRead == null) {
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

      return new RowArticlesDetailBinding((LinearLayout) rootView, imgvIcon, llMain, llStart,
          txtRead, txtSubTitle, txtTitle);
    }
    // Converts the numeric id left by the failing lookup into its resource name for the exception
    // message, such as app.alvovel:id/txtRead when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
