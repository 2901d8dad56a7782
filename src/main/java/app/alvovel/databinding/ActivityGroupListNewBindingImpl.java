/*
 * Builds the activity_group_list_new binding in one pass. mapBindings walks the tree into a
 * 29-slot array keyed by the id table below, and the constructor casts each slot into the matching
 * parent field. Slot 0 is the root LinearLayout, which is kept privately. After that,
 * invalidateAll marks the binding dirty and requestRebind schedules executeBindings, which here
 * only clears the flag because no variables are bound.
 */
package app.alvovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.alvovel.R;

public class ActivityGroupListNewBindingImpl extends ActivityGroupListNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The numbers are array slots and do not follow field names. For example, llAllPost sits
        // in slot 19, and bindings[19] becomes the fourth constructor argument, which is the
        // llAllPost parameter.
        sViewsWithIds.put(R.id.imgvIcon, 1);
        sViewsWithIds.put(R.id.txtHeader, 2);
        sViewsWithIds.put(R.id.imgvShare, 3);
        sViewsWithIds.put(R.id.imgvBack, 4);
        sViewsWithIds.put(R.id.llTabCard, 5);
        sViewsWithIds.put(R.id.txtTabCard, 6);
        sViewsWithIds.put(R.id.viewTabCard, 7);
        sViewsWithIds.put(R.id.llTabPosts, 8);
        sViewsWithIds.put(R.id.txtTabPosts, 9);
        sViewsWithIds.put(R.id.viewTabPosts, 10);
        sViewsWithIds.put(R.id.llTabResources, 11);
        sViewsWithIds.put(R.id.txtTabResources, 12);
        sViewsWithIds.put(R.id.viewTabResources, 13);
        sViewsWithIds.put(R.id.txtSubHeader, 14);
        sViewsWithIds.put(R.id.llMainCard, 15);
        sViewsWithIds.put(R.id.txtSelectGroup, 16);
        sViewsWithIds.put(R.id.rvGroupList, 17);
        sViewsWithIds.put(R.id.llMainPosts, 18);
        sViewsWithIds.put(R.id.llAllPost, 19);
        sViewsWithIds.put(R.id.txtAllPost, 20);
        sViewsWithIds.put(R.id.viewAllPost, 21);
        sViewsWithIds.put(R.id.llStarred, 22);
        sViewsWithIds.put(R.id.txtStarred, 23);
        sViewsWithIds.put(R.id.viewStarred, 24);
        sViewsWithIds.put(R.id.rvPosts, 25);
        sViewsWithIds.put(R.id.txtPostNotFound, 26);
        sViewsWithIds.put(R.id.llMainResources, 27);
        sViewsWithIds.put(R.id.rvResources, 28);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityGroupListNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 29 is root slot 0 plus the 28 ids above, so adding an id to the table also
        // means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityGroupListNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (TextView) bindings[20]
            , (TextView) bindings[2]
            , (TextView) bindings[26]
            , (TextView) bindings[16]
            , (TextView) bindings[23]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root, and setRootTag then stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 marks a rebind as pending until executeBindings resets the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still owed, whether from the constructor or a
            // later invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag under the same lock that invalidateAll uses; no view is updated
            // because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
