/*
 * Declares the binding type for the activity_verify_link layout: ten final, non-null view
 * references set once by the protected constructor, plus static inflate and bind factories. The
 * short factories fill in DataBindingUtil's default component and call the deprecated overloads.
 * Those overloads pass R.layout.activity_verify_link to the base class and cast the returned
 * binding to this type.
 */
package app.alvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.alvovel.R;

/**
 * Abstract so that a subclass maps the layout's views and passes them in, while callers only see
 * these typed fields.
 */
public abstract class ActivityVerifyLinkBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flHeader;
    @NonNull
    public final android.widget.ImageView imgvBack;
    @NonNull
    public final android.widget.ImageView imgvInfo;
    @NonNull
    public final android.widget.TextView txtDontHaveAccount;
    @NonNull
    public final android.widget.TextView txtEmailAddress;
    @NonNull
    public final android.widget.TextView txtInfo;
    @NonNull
    public final android.widget.TextView txtNextStep;
    @NonNull
    public final android.widget.TextView txtResend;
    @NonNull
    public final android.widget.TextView txtSubmit;
    @NonNull
    public final android.widget.TextView txtTitle;

    /**
     * Arguments bind to fields by position, alphabetical by field name, so a subclass must pass
     * its views in exactly this order.
     */
    protected ActivityVerifyLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flHeader
        , android.widget.ImageView imgvBack
        , android.widget.ImageView imgvInfo
        , android.widget.TextView txtDontHaveAccount
        , android.widget.TextView txtEmailAddress
        , android.widget.TextView txtInfo
        , android.widget.TextView txtNextStep
        , android.widget.TextView txtResend
        , android.widget.TextView txtSubmit
        , android.widget.TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHeader = flHeader;
        this.imgvBack = imgvBack;
        this.imgvInfo = imgvInfo;
        this.txtDontHaveAccount = txtDontHaveAccount;
        this.txtEmailAddress = txtEmailAddress;
        this.txtInfo = txtInfo;
        this.txtNextStep = txtNextStep;
        this.txtResend = txtResend;
        this.txtSubmit = txtSubmit;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ActivityVerifyLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVerifyLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is null, attachToRoot has no parent to attach to. The binding built for this
        // layout must extend this type.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify_link, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVerifyLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVerifyLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Always inflates detached, with a null parent and attach false; the caller places the
        // returned root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify_link, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityVerifyLinkBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVerifyLinkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view should be the root of an activity_verify_link layout, whose id the base bind
        // uses to build the matching binding.
        return (ActivityVerifyLinkBinding)bind(bindingComponent, view, R.layout.activity_verify_link);
    }}
