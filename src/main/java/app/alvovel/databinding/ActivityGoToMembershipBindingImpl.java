/*
 * Concrete binding for activity_go_to_membership. Its constructor walks the inflated tree once
 * through mapBindings: the root, tagged "layout/activity_go_to_membership_0", goes to slot 0 and
 * each view whose id sViewsWithIds lists goes to that slot; the slots are handed to
 * ActivityGoToMembershipBinding. The layout has no variables or expressions, so a rebind only
 * clears the dirty flag.
 */
package app.alvovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.alvovel.R;

public class ActivityGoToMembershipBindingImpl extends ActivityGoToMembershipBinding  {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives each listed view id its slot in the bindings array. The ids take slots 1 to 9 and
        // slot 0 is the root, which is why the constructor asks mapBindings for 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgvBack, 1);
        sViewsWithIds.put(R.id.txtHeader, 2);
        sViewsWithIds.put(R.id.txtSubHeader, 3);
        sViewsWithIds.put(R.id.txtDetail1, 4);
        sViewsWithIds.put(R.id.txtDetail2, 5);
        sViewsWithIds.put(R.id.txtDetail3, 6);
        sViewsWithIds.put(R.id.txtDetail4, 7);
        sViewsWithIds.put(R.id.txtNext, 8);
        sViewsWithIds.put(R.id.txtIWillDoThis, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGoToMembershipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGoToMembershipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of ActivityGoToMembershipBinding, not slot order.
        // After slot 1 (imgvBack) comes slot 4 (txtDetail1), and slot 2 (txtHeader) is sixth. The
        // 0 is the number of observed local fields. A view of another type in any slot makes its
        // cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, which mapBindings has already read while filling the
        // slots.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups on that view find it.
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so executeBindings runs once for the new
        // binding even though it has nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now. Until then, hasPendingBindings
        // reports the flag set above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings resets the flag, because only the
            // initializer and invalidateAll set it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id gets true.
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
