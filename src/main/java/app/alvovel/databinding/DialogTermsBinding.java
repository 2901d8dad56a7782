/*
 * View binding for the dialog_terms layout, in the form the view binding generator writes: final
 * fields for the views of that layout that MainActivity's AI chat terms dialog reads (1 ImageView,
 * 2 TextView), with the root LinearLayout. inflate creates the tree detached, adds it to the parent
 * when asked and calls bind; bind looks each view up by id below the root and throws, naming the
 * first one missing, so a returned binding has every field set.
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

public final class DialogTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final TextView textviewAgree;

  @NonNull
  public final TextView txtSubHeader;

  private DialogTermsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgvBack,
      @NonNull TextView textviewAgree, @NonNull TextView txtSubHeader) {
    this.rootView = rootView;
    this.imgvBack = imgvBack;
    this.textviewAgree = textviewAgree;
    this.txtSubHeader = txtSubHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgvBack;
      ImageView imgvBack = ViewBindings.findChildViewById(rootView, id);
      if (imgvBack == null) {
        break missingId;
      }

      id = R.id.textviewAgree;
      TextView textviewAgree = ViewBindings.findChildViewById(rootView, id);
      if (textviewAgree == null) {
        break missingId;
      }

      id = R.id.txtSubHeader;
      TextView txtSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeader == null) {
        break missingId;
      }

      return new DialogTermsBinding((LinearLayout) rootView, imgvBack, textviewAgree, txtSubHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
