/*
 * Concrete binding for fragment_home. Its constructor walks the inflated tree once through
 * mapBindings: the root, tagged "layout/fragment_home_0", goes to slot 0 and each view whose id
 * sViewsWithIds lists goes to that slot; the slots are handed to FragmentHomeBinding. The layout
 * has no variables or expressions, so a rebind only clears the dirty flag.
 */
package app.alvovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.alvovel.R;

/**
 * Fills the parent's view fields in its constructor and keeps a single dirty bit for the binding
 * cycle.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * null: fragment_home includes no other binding layouts, so mapBindings looks for none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns, slots 1 to 21; slot 0 is
     * kept for the root, found by its tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtName, 1);
        sViewsWithIds.put(R.id.txtSummeryTitle, 2);
        sViewsWithIds.put(R.id.cb1, 3);
        sViewsWithIds.put(R.id.cb2, 4);
        sViewsWithIds.put(R.id.cb3, 5);
        sViewsWithIds.put(R.id.cb4, 6);
        sViewsWithIds.put(R.id.llSelectTopic, 7);
        sViewsWithIds.put(R.id.txtSelectTopic, 8);
        sViewsWithIds.put(R.id.txtStartLearning, 9);
        sViewsWithIds.put(R.id.txtExploreMore, 10);
        sViewsWithIds.put(R.id.txtPickupLeft, 11);
        sViewsWithIds.put(R.id.rvListPickup, 12);
        sViewsWithIds.put(R.id.txtWhatsNew, 13);
        sViewsWithIds.put(R.id.txtWhatsNewMessage, 14);
        sViewsWithIds.put(R.id.rvListWhatsNew, 15);
        sViewsWithIds.put(R.id.txtChat, 16);
        sViewsWithIds.put(R.id.webView, 17);
        sViewsWithIds.put(R.id.llTellFriend, 18);
        sViewsWithIds.put(R.id.txtTitleTellAFriend, 19);
        sViewsWithIds.put(R.id.txtTellFriendSubtitle, 20);
        sViewsWithIds.put(R.id.txtShareNow, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: 21 id slots plus the root. A new view needs a new sViewsWithIds
        // entry, a larger size and a new constructor argument, or its slot falls outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot sViewsWithIds gave that view, in the parent's alphabetical
        // order: cb1 comes from slot 3, llTellFriend from 18, webView from 17.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.webkit.WebView) bindings[17]
            );
        // The cast ties the layout's root element to LinearLayout; another root type fails here
        // with a ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then stores this binding on
        // the root so DataBindingUtil.getBinding finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout needs, as it has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so a rebind is pending from construction until
            // executeBindings sets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is never stored; the result is true for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is watched, so no change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views here; clearing the flags under the lock ends the pending
            // state hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
