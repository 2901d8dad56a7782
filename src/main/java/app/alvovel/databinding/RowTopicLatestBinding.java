/*
 * Binds the row_topic_latest layout to the same set of fields as the row_topic binding: images,
 * nested layouts, a rounded progress bar, a shadow view and text views under a LinearLayout root.
 * inflate creates the tree and calls bind. bind checks each required child in turn and builds the
 * instance only after all have been found. Otherwise it throws, naming the first absent view.
 * Callers therefore never see a binding with an unset field.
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

public final class RowTopicLatestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgvIcon;

  @NonNull
  public final ImageView imgvNext;

  /**
   * bind assigns the root to this field instead of searching for it. llMain and getRoot therefore
   * return one and the same view.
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
   * Reachable only from bind, which calls it once every lookup has succeeded. The constructor only
   * stores its arguments.
   */
  private RowTopicLatestBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgvIcon,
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
  public static RowTopicLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root's layout params then come from
    // whichever container the caller later adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTopicLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false even when attachToParent is true leaves attaching to the addView
    // call. The parent must then be non-null, while a null parent is fine when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.row_topic_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTopicLatestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out jumps past the return to the throw, with id naming the lookup that failed.
    // Views later in the order are never searched once one is missing.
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

      // Since this is the root cast, no lookup or null check is needed here. A root of another
      // type fails with a ClassCastException at this line.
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
      // The found view is cast to the declared type on assignment. So a wrong class under this id
      // throws a ClassCastException rather than being reported as missing.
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

      return new RowTopicLatestBinding((LinearLayout) rootView, imgvIcon, imgvNext, llMain,
          llProgress, llStart, progressBar, shadow, txtAmount, txtContinue, txtPremium, txtStart,
          txtSubtitle, txtTitle);
    }
    // The readable resource name, rather than the raw integer, goes into the exception message.
    // For example, a missing subtitle is reported with a name ending in id/txtSubtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
