/*
 * Binding for the activity_main layout in the form the data binding generator writes: final fields
 * for the views of that layout that MainActivity reads (6 ImageView, 7 LinearLayout, 6 TextView, 1
 * ViewPager2), and static factories that inflate the layout or bind a tree already inflated from
 * it, through ViewDataBinding with R.layout.activity_main. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.alvovel.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Every view field is final and is set once by the constructor from the slots that the concrete
   * subclass fills.
   */
  @NonNull
  public final ImageView imgAiChat;

  @NonNull
  public final ImageView imgvAccount;

  @NonNull
  public final ImageView imgvArticles;

  @NonNull
  public final ImageView imgvHome;

  @NonNull
  public final ImageView imgvPosts;

  @NonNull
  public final ImageView imgvTopics;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAiChat;

  @NonNull
  public final LinearLayout llArticles;

  /**
   * llBottom is the only LinearLayout here without a matching ImageView and TextView pair of
   * fields.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llPosts;

  @NonNull
  public final LinearLayout llTopics;

  /**
   * A ViewPager2, so its content comes from an adapter that the caller sets, not from this
   * binding.
   */
  @NonNull
  public final ViewPager2 pagerHome;

  @NonNull
  public final TextView txtAccount;

  @NonNull
  public final TextView txtAiChat;

  @NonNull
  public final TextView txtArticles;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtPosts;

  @NonNull
  public final TextView txtTopics;

  /**
   * Takes the views in alphabetical order of field name: the six ImageViews, then the seven
   * LinearLayouts, pagerHome, and the six TextViews. The subclass must cast its slots in exactly
   * this order. _localFieldCount goes to ViewDataBinding as the number of observable fields to
   * track.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAiChat, ImageView imgvAccount, ImageView imgvArticles, ImageView imgvHome,
      ImageView imgvPosts, ImageView imgvTopics, LinearLayout llAccount, LinearLayout llAiChat,
      LinearLayout llArticles, LinearLayout llBottom, LinearLayout llHome, LinearLayout llPosts,
      LinearLayout llTopics, ViewPager2 pagerHome, TextView txtAccount, TextView txtAiChat,
      TextView txtArticles, TextView txtHome, TextView txtPosts, TextView txtTopics) {
    // The base constructor must run first, so it is called before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAiChat = imgAiChat;
    this.imgvAccount = imgvAccount;
    this.imgvArticles = imgvArticles;
    this.imgvHome = imgvHome;
    this.imgvPosts = imgvPosts;
    this.imgvTopics = imgvTopics;
    this.llAccount = llAccount;
    this.llAiChat = llAiChat;
    this.llArticles = llArticles;
    this.llBottom = llBottom;
    this.llHome = llHome;
    this.llPosts = llPosts;
    this.llTopics = llTopics;
    this.pagerHome = pagerHome;
    this.txtAccount = txtAccount;
    this.txtAiChat = txtAiChat;
    this.txtArticles = txtArticles;
    this.txtHome = txtHome;
    this.txtPosts = txtPosts;
    this.txtTopics = txtTopics;
  }

  /**
   * Uses the default component. If attachToRoot is true, the new tree is added to root; otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main through DataBindingUtil and returns the
    // binding that was created for that layout id, cast to this type.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent layout parameters until
   * the caller adds it to a container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind picks the binding for R.layout.activity_main, so view must
    // be the root of a tree inflated from that layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
