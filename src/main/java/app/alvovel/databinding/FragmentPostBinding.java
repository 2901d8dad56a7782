/*
 * Binding for the fragment_post layout in the form the data binding generator writes: final fields
 * for the views of that layout that PostFragment and ArticleFragment reads (1 RecyclerView, 3
 * TextView), and static factories that inflate the layout or bind a tree already inflated from it,
 * through ViewDataBinding with R.layout.fragment_post. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentPostBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtSelectTopic;

  @NonNull
  public final TextView txtSubHeader;

  protected FragmentPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, TextView txtHeader, TextView txtSelectTopic, TextView txtSubHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.txtHeader = txtHeader;
    this.txtSelectTopic = txtSelectTopic;
    this.txtSubHeader = txtSubHeader;
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostBinding>inflateInternal(inflater, R.layout.fragment_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPostBinding>inflateInternal(inflater, R.layout.fragment_post, null, false, component);
  }

  public static FragmentPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPostBinding)bind(component, view, R.layout.fragment_post);
  }
}
