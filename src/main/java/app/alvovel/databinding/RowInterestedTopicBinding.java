/*
 * Wraps the row_interested_topic layout so callers get typed references to its select image, its
 * inner llMain container and its name text without repeated lookups. Both inflate overloads build
 * the view tree and hand it to bind, which looks up each required child by id and throws if any is
 * absent. The resulting object only holds these references and shares no other state.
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

public final class RowInterestedTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgvSelect;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView txtName;

  private RowInterestedTopicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgvSelect, @NonNull LinearLayout llMain, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgvSelect = imgvSelect;
    this.llMain = llMain;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInterestedTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInterestedTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag forced to false, so the parent only supplies layout parameters
    // and the returned view is always the inflated row rather than the parent.
    View root = inflater.inflate(R.layout.row_interested_topic, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInterestedTopicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id variable is set before each lookup, so after a break it still holds the view that was
    // missing. Here llMain is a looked-up child, not the root itself.
    missingId: {
      id = R.id.imgvSelect;
      ImageView imgvSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgvSelect == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new RowInterestedTopicBinding((LinearLayout) rootView, imgvSelect, llMain, txtName);
    }
    // Turns the numeric id into its package:type/name form so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
