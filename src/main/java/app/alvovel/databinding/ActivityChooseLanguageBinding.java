/*
 * Binding for the activity_choose_language layout in the form the data binding generator writes:
 * final fields for the views of that layout that PrimaryLanguageActivity and
 * SecondaryLanguageActivity reads (1 EditText, 1 ImageView, 1 RecyclerView, 2 TextView), and static
 * factories that inflate the layout or bind a tree already inflated from it, through
 * ViewDataBinding with R.layout.activity_choose_language. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.alvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.alvovel.R;

/**
 * Instances come only from subclasses, through the protected constructor; code outside this
 * package obtains one with inflate or bind.
 */
public abstract class ActivityChooseLanguageBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once, in the constructor; the EditText is exposed here
   * like the other views.
   */
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtReady;

  /**
   * The parameters run edtSearch, imgvBack, rvList, txtHeader, txtReady in alphabetical order,
   * which is independent of where each view sits in the layout.
   */
  protected ActivityChooseLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edtSearch, ImageView imgvBack, RecyclerView rvList,
      TextView txtHeader, TextView txtReady) {
    // The superclass takes the component, the root and the number of observable fields it should
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.imgvBack = imgvBack;
    this.rvList = rvList;
    this.txtHeader = txtHeader;
    this.txtReady = txtReady;
  }

  /**
   * root can be null. When attachToRoot is true and root is given, the new tree is added under
   * root.
   */
  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id R.layout.activity_choose_language tells DataBindingUtil which layout to
    // inflate and which binding to build for it.
    return ViewDataBinding.<ActivityChooseLanguageBinding>inflateInternal(inflater, R.layout.activity_choose_language, root, attachToRoot, component);
  }

  /**
   * Takes the default component from DataBindingUtil, which can be null when none has been set.
   */
  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the tree is returned detached and its root's
    // layout_* attributes are ignored.
    return ViewDataBinding.<ActivityChooseLanguageBinding>inflateInternal(inflater, R.layout.activity_choose_language, null, false, component);
  }

  /**
   * Binds a tree that already exists instead of inflating a new one; the view must be the root
   * that was inflated from activity_choose_language.
   */
  public static ActivityChooseLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper in ViewDataBinding returns the base type.
    return (ActivityChooseLanguageBinding)bind(component, view, R.layout.activity_choose_language);
  }
}
