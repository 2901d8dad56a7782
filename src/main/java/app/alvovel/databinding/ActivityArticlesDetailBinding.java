/*
 * Binding for the activity_articles_detail layout in the form the data binding generator writes:
 * final fields for the views of that layout that ArticlesDetailActivity reads (1 ImageView, 1
 * RecyclerView, 3 TextView), and static factories that inflate the layout or bind a tree already
 * inflated from it, through ViewDataBinding with R.layout.activity_articles_detail. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import app.alvovel.R;

/**
 * Abstract, with ActivityArticlesDetailBindingImpl as the concrete class; it casts the slots from
 * mapBindings into these fields: imgvBack 1, txtHeader 2, txtSubHeader 3, txtDetail 4, rvList 5.
 */
public abstract class ActivityArticlesDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtSubHeader;

  /**
   * Each final field is fixed once here. Arguments come in field-name order, not slot order, so
   * the concrete class passes slot 5 second and slot 2 fourth; _localFieldCount is 0 because no
   * field of the layout is observed.
   */
  protected ActivityArticlesDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgvBack, RecyclerView rvList, TextView txtDetail,
      TextView txtHeader, TextView txtSubHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvBack = imgvBack;
    this.rvList = rvList;
    this.txtDetail = txtDetail;
    this.txtHeader = txtHeader;
    this.txtSubHeader = txtSubHeader;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters and the caller adds getRoot() to
   * the hierarchy; when true, LayoutInflater adds the tree to root.
   */
  @NonNull
  public static ActivityArticlesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArticlesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArticlesDetailBinding>inflateInternal(inflater, R.layout.activity_articles_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArticlesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArticlesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root has no parent layout parameters until
    // the caller adds it somewhere.
    return ViewDataBinding.<ActivityArticlesDetailBinding>inflateInternal(inflater, R.layout.activity_articles_detail, null, false, component);
  }

  public static ActivityArticlesDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands view and layout id to ViewDataBinding.bind, which builds the binding class registered
   * for activity_articles_detail; view should be the root of a tree inflated from that layout.
   */
  @Deprecated
  public static ActivityArticlesDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityArticlesDetailBinding)bind(component, view, R.layout.activity_articles_detail);
  }
}
