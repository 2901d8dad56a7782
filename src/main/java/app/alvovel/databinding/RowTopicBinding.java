/*
 * Binds the row_topic layout to final fields: a LinearLayout root with icon and arrow images, two
 * nested layouts, a rounded horizontal progress bar, a shadow view and six text views. The inflate
 * methods build the tree and hand it to bind. bind looks up each required child in a fixed order
 * and then builds the instance. If a child is missing, it throws an exception naming the first one
 * it could not find, so a caller gets either a fully populated binding or none.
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

import com.loopeer.shadow.ShadowView;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

public final class RowTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgvIcon;

  @NonNull
  public final ImageView imgvNext;

  /**
   * Filled by bind with the root view itself rather than a child lookup, so this is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final RoundedHorizontalProgressBar progressBar;

  @NonNull
  public final ShadowView shadow;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtPremium;

  @NonNull
  public final TextView txtStart;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind after every view has been found; each argument is
   * stored as given.
   */
  private RowTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgvIcon,
      @NonNull ImageView imgvNext, @NonNull LinearLayout llMain, @NonNull LinearLayout llProgress,
      @NonNull LinearLayout llStart, @NonNull RoundedHorizontalProgressBar progressBar,
      @NonNull ShadowView shadow, @NonNull TextView txtAmount, @NonNull TextView txtContinue,
      @NonNull TextView txtPremium, @NonNull TextView txtStart, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgvIcon = imgvIcon;
    this.imgvNext = imgvNext;
    this.llMain = llMain;
    this.llProgress = llProgress;
    this.llStart = llStart;
    this.progressBar = progressBar;
    this.shadow = shadow;
    this.txtAmount = txtAmount;
    this.txtContinue = txtContinue;
    this.txtPremium = txtPremium;
    this.txtStart = txtStart;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-specific layout params and the row stays
    // detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through the explicit addView,
    // which is why attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first miss. For example, if both txtAmount and txtTitle were absent, id
    // would hold R.id.txtAmount at the break, and only that view would be named.
    missingId: {
      id = R.id.imgvIcon;
      ImageView imgvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgvIcon == null) {
        break missingId;
      }

      id = R.id.imgvNext;
      ImageView imgvNext = ViewBindings.findChildViewById(rootView, id);
      if (imgvNext == null) {
        break missingId;
      }

      // This step cannot miss because it uses the root itself. If the root is not a LinearLayout,
      // the cast throws a ClassCastException before any later lookup runs.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.llStart;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The generic lookup is typed by this assignment. A view with this id but of another class
      // therefore throws a ClassCastException instead of returning null.
      RoundedHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shadow;
      ShadowView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtContinue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = R.id.txtPremium;
      TextView txtPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtPremium == null) {
        break missingId;
      }

      id = R.id.txtStart;
      TextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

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

      return new RowTopicBinding((LinearLayout) rootView, imgvIcon, imgvNext, llMain, llProgress,
          llStart, progressBar, shadow, txtAmount, txtContinue, txtPremium, txtStart, txtSubtitle,
          txtTitle);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, for example
    // a name ending in id/txtTitle when the title view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
