/*
 * Fills the ten view fields of ActivityVerifyLinkBinding from an inflated layout whose root is a
 * LinearLayout. mapBindings places each id from sViewsWithIds into its slot of an 11-slot array,
 * and the private constructor casts those slots into the superclass in parameter order. The root
 * is then untagged, linked to this binding, and marked dirty. With no bound variables, a rebind
 * does nothing but reset mDirtyFlags under this object's lock.
 */
package app.alvovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.alvovel.R;

public class ActivityVerifyLinkBindingImpl extends ActivityVerifyLinkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, fl_header goes to slot 1 and is cast to the FrameLayout flHeader, which is
        // the first superclass argument; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.fl_header, 1);
        sViewsWithIds.put(R.id.imgvBack, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.txtNextStep, 4);
        sViewsWithIds.put(R.id.txt_email_address, 5);
        sViewsWithIds.put(R.id.imgv_info, 6);
        sViewsWithIds.put(R.id.txt_info, 7);
        sViewsWithIds.put(R.id.txt_dont_have_account, 8);
        sViewsWithIds.put(R.id.txt_resend, 9);
        sViewsWithIds.put(R.id.txt_submit, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVerifyLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots hold the root at 0 plus mapped slots 1 to 10; the count must cover the largest
        // slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // The root LinearLayout comes from slot 0; it is kept so that its tag can be cleared on
        // the next line.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one pending bit; requestRebind then schedules executeBindings, which
                // sets it back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable is ignored and the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
