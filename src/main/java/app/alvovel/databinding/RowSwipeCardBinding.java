/*
 * Binds the row_swipe_card layout: a CardView, four images (big and small icons, play and star),
 * count and tips texts, an AppCompatTextView title, and the root container as llMain. The inflate
 * overloads build the tree detached, optionally attach it, and pass it to bind. bind resolves nine
 * children by id in a fixed order and throws at the first one absent, naming it. A returned
 * binding therefore has every field non-null, and it holds only these final references.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.alvovel.R;

public final class RowSwipeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView imgvIconBig;

  @NonNull
  public final ImageView imgvIconSmall;

  @NonNull
  public final ImageView imgvPlay;

  @NonNull
  public final ImageView imgvStar;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtTips;

  @NonNull
  public final AppCompatTextView txtTitle;

  private RowSwipeCardBinding(@NonNull LinearLayout rootView, @NonNull CardView cvMain,
      @NonNull ImageView imgvIconBig, @NonNull ImageView imgvIconSmall, @NonNull ImageView imgvPlay,
      @NonNull ImageView imgvStar, @NonNull LinearLayout llMain, @NonNull TextView txtCount,
      @NonNull TextView txtTips, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.imgvIconBig = imgvIconBig;
    this.imgvIconSmall = imgvIconSmall;
    this.imgvPlay = imgvPlay;
    this.imgvStar = imgvStar;
    this.llMain = llMain;
    this.txtCount = txtCount;
    this.txtTips = txtTips;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSwipeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSwipeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters and the return
    // value is the row itself.
    View root = inflater.inflate(R.layout.row_swipe_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSwipeCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so a break leaves it on the missing view. The ids mix
    // naming styles (cv_main, imgvPlay, txtTips), and each must match the layout exactly.
    missingId: {
      id = R.id.cv_main;
      // If the view with cv_main is not a CardView, the inferred cast throws ClassCastException
      // rather than breaking out.
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.imgv_icon_big;
      ImageView imgvIconBig = ViewBindings.findChildViewById(rootView, id);
      if (imgvIconBig == null) {
        break missingId;
      }

      id = R.id.imgv_icon_small;
      ImageView imgvIconSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgvIconSmall == null) {
        break missingId;
      }

      id = R.id.imgvPlay;
      ImageView imgvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgvPlay == null) {
        break missingId;
      }

      id = R.id.imgvStar;
      ImageView imgvStar = ViewBindings.findChildViewById(rootView, id);
      if (imgvStar == null) {
        break missingId;
      }

      // The root is reused as llMain without a lookup, so it must itself be a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtTips;
      TextView txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      id = R.id.txt_title;
      // txtTitle is typed AppCompatTextView, so the view with txt_title must be that class or a
      // subclass; a plain TextView fails the cast.
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new RowSwipeCardBinding((LinearLayout) rootView, cvMain, imgvIconBig, imgvIconSmall,
          imgvPlay, imgvStar, llMain, txtCount, txtTips, txtTitle);
    }
    // Turns the failing numeric id into its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
