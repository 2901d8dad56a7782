/*
 * Binding for the activity_read_articles layout in the form the data binding generator writes:
 * final fields for the views of that layout that ReadArticleActivity reads (2 ImageView, 2
 * TextView), and static factories that inflate the layout or bind a tree already inflated from it,
 * through ViewDataBinding with R.layout.activity_read_articles. The overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package app.alvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.alvovel.R;

public abstract class ActivityReadArticlesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final ImageView imgvIcon;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  protected ActivityReadArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvBack, ImageView imgvIcon, TextView txtSubTitle, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvBack = imgvBack;
    this.imgvIcon = imgvIcon;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityReadArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReadArticlesBinding>inflateInternal(inflater, R.layout.activity_read_articles, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReadArticlesBinding>inflateInternal(inflater, R.layout.activity_read_articles, null, false, component);
  }

  public static ActivityReadArticlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadArticlesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReadArticlesBinding)bind(component, view, R.layout.activity_read_articles);
  }
}
