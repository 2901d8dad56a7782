/*
 * Abstract data-binding class for the fragment_topic layout. It gives typed access to a name and
 * subtitle, a search row with its field and cancel controls, three lists (what's new, main,
 * completed) with their headings, and a pickup-left text. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_topic. The ones without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants. A subclass
 * resolves the views and passes them up once through the protected constructor, after which the
 * public fields never change.
 */
package app.alvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.alvovel.R;

public abstract class FragmentTopicBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgvCancel;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvListComplete;

  @NonNull
  public final RecyclerView rvListWhatsNew;

  @NonNull
  public final TextView txtCancelSearch;

  @NonNull
  public final TextView txtComplete;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPickupLeft;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtWhatsNew;

  @NonNull
  public final TextView txtWhatsNewMessage;

  /**
   * Arguments follow the fields' alphabetical order, not slot order. A subclass must pass each
   * view in exactly this position: seven TextViews sit side by side, so a swap would compile but
   * bind the wrong view.
   */
  protected FragmentTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtSearch, ImageView imgvCancel, LinearLayout llComplete, LinearLayout llSearch,
      RecyclerView rvList, RecyclerView rvListComplete, RecyclerView rvListWhatsNew,
      TextView txtCancelSearch, TextView txtComplete, TextView txtName, TextView txtPickupLeft,
      TextView txtSubtitle, TextView txtWhatsNew, TextView txtWhatsNewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.imgvCancel = imgvCancel;
    this.llComplete = llComplete;
    this.llSearch = llSearch;
    this.rvList = rvList;
    this.rvListComplete = rvListComplete;
    this.rvListWhatsNew = rvListWhatsNew;
    this.txtCancelSearch = txtCancelSearch;
    this.txtComplete = txtComplete;
    this.txtName = txtName;
    this.txtPickupLeft = txtPickupLeft;
    this.txtSubtitle = txtSubtitle;
    this.txtWhatsNew = txtWhatsNew;
    this.txtWhatsNewMessage = txtWhatsNewMessage;
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicBinding>inflateInternal(inflater, R.layout.fragment_topic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the root unattached and without parent layout params, so the
    // caller must add it to a container itself.
    return ViewDataBinding.<FragmentTopicBinding>inflateInternal(inflater, R.layout.fragment_topic, null, false, component);
  }

  public static FragmentTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // As with inflate, the cast relies on view being the root of a fragment_topic layout.
    return (FragmentTopicBinding)bind(component, view, R.layout.fragment_topic);
  }
}
