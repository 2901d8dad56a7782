/*
 * Binding for the fragment_home layout in the form the data binding generator writes: final fields
 * for the views of that layout that HomeFragment reads (2 LinearLayout, 2 RecyclerView, 16
 * TextView, 1 WebView), and static factories that inflate the layout or bind a tree already
 * inflated from it, through ViewDataBinding with R.layout.fragment_home. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package app.alvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.alvovel.R;

/**
 * Abstract: only the generated subclass builds it, from views that mapBindings has already found,
 * so callers get an instance only through inflate or bind. Each field is final and refers to the
 * same view for the binding's whole life, and nothing here sets any view's content.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cb1;

  @NonNull
  public final TextView cb2;

  @NonNull
  public final TextView cb3;

  @NonNull
  public final TextView cb4;

  @NonNull
  public final LinearLayout llSelectTopic;

  @NonNull
  public final LinearLayout llTellFriend;

  @NonNull
  public final RecyclerView rvListPickup;

  @NonNull
  public final RecyclerView rvListWhatsNew;

  @NonNull
  public final TextView txtChat;

  @NonNull
  public final TextView txtExploreMore;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPickupLeft;

  @NonNull
  public final TextView txtSelectTopic;

  @NonNull
  public final TextView txtShareNow;

  @NonNull
  public final TextView txtStartLearning;

  @NonNull
  public final TextView txtSummeryTitle;

  @NonNull
  public final TextView txtTellFriendSubtitle;

  @NonNull
  public final TextView txtTitleTellAFriend;

  @NonNull
  public final TextView txtWhatsNew;

  @NonNull
  public final TextView txtWhatsNewMessage;

  @NonNull
  public final WebView webView;

  /**
   * Parameters come in alphabetical order of field name, not in layout order, and the subclass
   * must pass each view in the matching place. Two views of the same type swapped by mistake still
   * compile, so renaming or adding a field means checking the subclass call as well.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cb1, TextView cb2, TextView cb3, TextView cb4, LinearLayout llSelectTopic,
      LinearLayout llTellFriend, RecyclerView rvListPickup, RecyclerView rvListWhatsNew,
      TextView txtChat, TextView txtExploreMore, TextView txtName, TextView txtPickupLeft,
      TextView txtSelectTopic, TextView txtShareNow, TextView txtStartLearning,
      TextView txtSummeryTitle, TextView txtTellFriendSubtitle, TextView txtTitleTellAFriend,
      TextView txtWhatsNew, TextView txtWhatsNewMessage, WebView webView) {
    // The count tells ViewDataBinding how many observable local fields to watch; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.llSelectTopic = llSelectTopic;
    this.llTellFriend = llTellFriend;
    this.rvListPickup = rvListPickup;
    this.rvListWhatsNew = rvListWhatsNew;
    this.txtChat = txtChat;
    this.txtExploreMore = txtExploreMore;
    this.txtName = txtName;
    this.txtPickupLeft = txtPickupLeft;
    this.txtSelectTopic = txtSelectTopic;
    this.txtShareNow = txtShareNow;
    this.txtStartLearning = txtStartLearning;
    this.txtSummeryTitle = txtSummeryTitle;
    this.txtTellFriendSubtitle = txtTellFriendSubtitle;
    this.txtTitleTellAFriend = txtTitleTellAFriend;
    this.txtWhatsNew = txtWhatsNew;
    this.txtWhatsNewMessage = txtWhatsNewMessage;
    this.webView = webView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home under root and has the data binding mapper build the
    // concrete class; the explicit type argument returns it as FragmentHomeBinding without a cast.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout_ attributes are not turned into LayoutParams, so
    // the container the caller later adds the root to decides its size.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from fragment_home.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, hence the cast to this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
