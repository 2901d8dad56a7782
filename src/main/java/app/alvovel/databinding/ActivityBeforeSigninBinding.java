/*
 * Binding for the activity_before_signin layout in the form the data binding generator writes:
 * final fields for the views of that layout that BeforeSigninActivity reads (2 RecyclerView, 4
 * TextView), and static factories that inflate the layout or bind a tree already inflated from it,
 * through ViewDataBinding with R.layout.activity_before_signin. The overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package app.alvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.alvovel.R;

/**
 * ActivityBeforeSigninBindingImpl casts the slots mapBindings returns into these fields: txtName
 * 1, txtSubtitle 2, rvList 3, textViewSignTitle 4, rvListComplete 5, txtSignIn 6.
 */
public abstract class ActivityBeforeSigninBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvListComplete;

  @NonNull
  public final TextView textViewSignTitle;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSignIn;

  @NonNull
  public final TextView txtSubtitle;

  /**
   * Parameters follow field-name order rather than slot order, so the two RecyclerView arguments
   * come first though they are slots 3 and 5; the four TextView arguments share one type, so a
   * swap among them compiles and binds the wrong views. _localFieldCount arrives as 0.
   */
  protected ActivityBeforeSigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, RecyclerView rvListComplete, TextView textViewSignTitle,
      TextView txtName, TextView txtSignIn, TextView txtSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.rvListComplete = rvListComplete;
    this.textViewSignTitle = textViewSignTitle;
    this.txtName = txtName;
    this.txtSignIn = txtSignIn;
    this.txtSubtitle = txtSubtitle;
  }

  /**
   * root supplies the layout parameters for the inflated tree; only when attachToRoot is true does
   * LayoutInflater also add the tree under root.
   */
  @NonNull
  public static ActivityBeforeSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeforeSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBeforeSigninBinding>inflateInternal(inflater, R.layout.activity_before_signin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBeforeSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeforeSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attaching off leaves the caller to place getRoot() in a hierarchy.
    return ViewDataBinding.<ActivityBeforeSigninBinding>inflateInternal(inflater, R.layout.activity_before_signin, null, false, component);
  }

  public static ActivityBeforeSigninBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeforeSigninBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id to ViewDataBinding.bind, which builds the binding class registered for
    // activity_before_signin and returns it under the base type, hence the cast; view should be
    // the root of a tree inflated from that layout.
    return (ActivityBeforeSigninBinding)bind(component, view, R.layout.activity_before_signin);
  }
}
