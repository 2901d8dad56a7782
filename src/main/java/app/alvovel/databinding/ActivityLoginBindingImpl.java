/*
 * Concrete binding for activity_login. Its constructor walks the inflated tree once through
 * mapBindings: the root, tagged "layout/activity_login_0", goes to slot 0 and each view whose id
 * sViewsWithIds lists goes to that slot; the slots are handed to ActivityLoginBinding. The layout
 * has no variables or expressions, so a rebind only clears the dirty flag.
 */
package app.alvovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.alvovel.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * Null because the layout has no included binding layouts, so mapBindings builds no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers 1 to 14 for the 14 listed ids. Slot 0 is the root, which gives the 15 slots
        // that the constructor requests.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flHeader, 1);
        sViewsWithIds.put(R.id.imgvBack, 2);
        sViewsWithIds.put(R.id.txtHeader, 3);
        sViewsWithIds.put(R.id.txtTitle, 4);
        sViewsWithIds.put(R.id.txtSubTitle, 5);
        sViewsWithIds.put(R.id.llIAM, 6);
        sViewsWithIds.put(R.id.imgvCheck, 7);
        sViewsWithIds.put(R.id.txtIAM, 8);
        sViewsWithIds.put(R.id.llGoogle, 9);
        sViewsWithIds.put(R.id.txtGoogle, 10);
        sViewsWithIds.put(R.id.txtOR, 11);
        sViewsWithIds.put(R.id.llEmail, 12);
        sViewsWithIds.put(R.id.txtSignUpEmail, 13);
        sViewsWithIds.put(R.id.textViewSignIn, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the filled slot array, which the private
        // constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow ActivityLoginBinding's parameter order. flHeader (slot 1) is cast as a
        // FrameLayout, then come imgvBack (2) and imgvCheck (7), then the LinearLayouts in slots
        // 12, 9 and 6. Slot 8 (txtIAM) must hold an HtmlTextView from the htmltextview library,
        // not a plain TextView, or its cast throws ClassCastException. The 0 means no observed
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root LinearLayout now that the slots are filled.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view for later lookups.
        setRootTag(root);
        // Forces one initial rebind pass, which with no expressions only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only bit this class uses. This overwrites the all-ones value from
                // the field initializer during construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that executeBindings writes under, so a reset
            // done on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so nothing is kept and any id is answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so a change notice never leads to
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs when the scheduled rebind fires. Resetting the flag is the whole job, and
        // afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
