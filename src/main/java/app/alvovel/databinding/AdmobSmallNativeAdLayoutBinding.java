/*
 * View binding for the admob_small_native_ad_layout layout, in the form the view binding generator
 * writes: final fields for the views of that layout that TriviaCardNewActivity reads (1 Button, 1
 * ImageView, 2 TextView), with the root NativeAdView. inflate creates the tree detached, adds it to
 * the parent when asked and calls bind; bind looks each view up by id below the root and throws,
 * naming the first one missing, so a returned binding has every field set.
 */
package app.alvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.alvovel.R;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdmobSmallNativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final Button buttonCallToAction;

  @NonNull
  public final ImageView imageAdIcon;

  @NonNull
  public final TextView textAdBody;

  @NonNull
  public final TextView textAdTitle;

  private AdmobSmallNativeAdLayoutBinding(@NonNull NativeAdView rootView,
      @NonNull Button buttonCallToAction, @NonNull ImageView imageAdIcon,
      @NonNull TextView textAdBody, @NonNull TextView textAdTitle) {
    this.rootView = rootView;
    this.buttonCallToAction = buttonCallToAction;
    this.imageAdIcon = imageAdIcon;
    this.textAdBody = textAdBody;
    this.textAdTitle = textAdTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobSmallNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobSmallNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.admob_small_native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobSmallNativeAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonCallToAction;
      Button buttonCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallToAction == null) {
        break missingId;
      }

      id = R.id.imageAdIcon;
      ImageView imageAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageAdIcon == null) {
        break missingId;
      }

      id = R.id.textAdBody;
      TextView textAdBody = ViewBindings.findChildViewById(rootView, id);
      if (textAdBody == null) {
        break missingId;
      }

      id = R.id.textAdTitle;
      TextView textAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAdTitle == null) {
        break missingId;
      }

      return new AdmobSmallNativeAdLayoutBinding((NativeAdView) rootView, buttonCallToAction,
          imageAdIcon, textAdBody, textAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
