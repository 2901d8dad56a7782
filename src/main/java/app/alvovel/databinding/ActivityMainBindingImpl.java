/*
 * Concrete binding for activity_main. Its constructor walks the inflated tree once through
 * mapBindings: the root, tagged "layout/activity_main_0", goes to slot 0 and each view whose id
 * sViewsWithIds lists goes to that slot; the slots are handed to ActivityMainBinding. The layout
 * has no variables or expressions, so a rebind only clears the dirty flag.
 */
package app.alvovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.alvovel.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * No include tags in activity_main, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty ids fill slots 1 to 20, and slot 0 is the root, which makes the 21 slots
        // requested below. A new view needs an unused slot number here, a larger count in
        // mapBindings and a matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pagerHome, 1);
        sViewsWithIds.put(R.id.llBottom, 2);
        sViewsWithIds.put(R.id.llHome, 3);
        sViewsWithIds.put(R.id.imgvHome, 4);
        sViewsWithIds.put(R.id.txtHome, 5);
        sViewsWithIds.put(R.id.llTopics, 6);
        sViewsWithIds.put(R.id.imgvTopics, 7);
        sViewsWithIds.put(R.id.txtTopics, 8);
        sViewsWithIds.put(R.id.llPosts, 9);
        sViewsWithIds.put(R.id.imgvPosts, 10);
        sViewsWithIds.put(R.id.txtPosts, 11);
        sViewsWithIds.put(R.id.llArticles, 12);
        sViewsWithIds.put(R.id.imgvArticles, 13);
        sViewsWithIds.put(R.id.txtArticles, 14);
        sViewsWithIds.put(R.id.llAiChat, 15);
        sViewsWithIds.put(R.id.imgAiChat, 16);
        sViewsWithIds.put(R.id.txtAiChat, 17);
        sViewsWithIds.put(R.id.llAccount, 18);
        sViewsWithIds.put(R.id.imgvAccount, 19);
        sViewsWithIds.put(R.id.txtAccount, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 21-entry array by walking the inflated tree once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in ActivityMainBinding's alphabetical field order, so the slot numbers
        // jump: imgAiChat is slot 16, imgvAccount is 19 and imgvHome is 4. pagerHome (slot 1) must
        // be a ViewPager2 and llBottom (slot 2) a LinearLayout, or the cast throws
        // ClassCastException. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the root LinearLayout. It is kept here because the base class has no field for
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups on that view return it.
        setRootTag(root);
        // Must come last, after all fields are set, because it can lead to executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending. Only executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, so every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, a rebind does nothing but reset the flag under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
