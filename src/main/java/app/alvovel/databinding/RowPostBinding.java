/*
 * Wraps the row_post layout, giving typed access to an icon, a ShadowView, amount, premium,
 * subtitle and title texts, and the root container as llMain. Both inflate overloads build the
 * tree without attaching, optionally add it to the parent, and delegate to bind. bind resolves
 * each child by id in field order and throws, naming the first id it cannot find. A returned
 * binding therefore always has every reference set, and it holds no state beyond these final
 * fields.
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

public final class RowPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgvIcon;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ShadowView shadow;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtPremium;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private RowPostBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgvIcon,
      @NonNull LinearLayout llMain, @NonNull ShadowView shadow, @NonNull TextView txtAmount,
      @NonNull TextView txtPremium, @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgvIcon = imgvIcon;
    this.llMain = llMain;
    this.shadow = shadow;
    this.txtAmount = txtAmount;
    this.txtPremium = txtPremium;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag is always false here, so the parent only supplies layout parameters and the
    // return value is the inflated row.
    View root = inflater.inflate(R.layout.row_post, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it on the view that was missing. Lookups
    // search only the children of rootView.
    missingId: {
      id = R.id.imgvIcon;
      ImageView imgvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgvIcon == null) {
        break missingId;
      }

      // llMain is the root itself and is not searched for; a root of another type throws
      // ClassCastException.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.shadow;
      // The lookup's generic result is inferred as ShadowView. If the view with this id is another
      // class, the assignment throws ClassCastException instead of breaking out.
      ShadowView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtPremium;
      TextView txtPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtPremium == null) {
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

      // Reached only after all six lookups succeed.
      return new RowPostBinding((LinearLayout) rootView, imgvIcon, llMain, shadow, txtAmount,
          txtPremium, txtSubtitle, txtTitle);
    }
    // Resolves the failing id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
