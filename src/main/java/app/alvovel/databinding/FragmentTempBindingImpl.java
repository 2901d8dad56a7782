/*
 * Concrete binding for fragment_temp that maps the layout's views into slots and passes them to
 * FragmentTempBinding. The layout has no variables or observed fields, so binding work reduces to
 * setting and clearing a dirty flag. The constructor marks everything dirty and requests a rebind,
 * executeBindings clears the flag, and hasPendingBindings reports whether that has happened yet.
 */
package app.alvovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.alvovel.R;

public class FragmentTempBindingImpl extends FragmentTempBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indexes in the array mapBindings returns. Slot 0
        // is the root, so the array needs 6 entries for these 5 views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_wishlist_bg, 1);
        sViewsWithIds.put(R.id.imgv_bg, 2);
        sViewsWithIds.put(R.id.txt_no_search_title, 3);
        sViewsWithIds.put(R.id.txt_no_search_sub_title, 4);
        sViewsWithIds.put(R.id.rvList, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTempBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTempBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot table above; for example, imgvBg is slot 2 and rvList is
        // slot 5. Swapping two indexes of different types would throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run at this point, so mDirtyFlags goes from all ones to
        // 1 here before the first binding pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
