/*
 * Gives typed access to 61 views of an inflated card screen whose root is a ConstraintLayout and
 * which holds two RecyclerViews, a SwipeStack and an ad MediaView. Construction walks the view
 * tree once with mapBindings into a 62-slot array, casts each slot into the superclass
 * constructor, clears the root's tag, stores this binding on the root and marks itself dirty. No
 * variables or observable fields are bound, so the only mutable state is mDirtyFlags, guarded by
 * this object's monitor: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it without changing any view.
 */
package app.alvovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.alvovel.R;

public class ActivityTriviaCardNewBindingImpl extends ActivityTriviaCardNewBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot in the bindings array where mapBindings stores that view, so
     * the private constructor can read views by index instead of searching with findViewById.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered 1 to 61; slot 0 is left for the root view, which is not listed here.
        // For example, the view with id swipeStack lands in slot 32, and the constructor casts
        // bindings[32] to SwipeStack.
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
        sViewsWithIds.put(R.id.layout_ad, 16);
        sViewsWithIds.put(R.id.textView, 17);
        sViewsWithIds.put(R.id.llAdView, 18);
        sViewsWithIds.put(R.id.mediaView, 19);
        sViewsWithIds.put(R.id.textView_NextCard, 20);
        sViewsWithIds.put(R.id.llTrueFalseCard, 21);
        sViewsWithIds.put(R.id.imgvFalse, 22);
        sViewsWithIds.put(R.id.imgvPlay, 23);
        sViewsWithIds.put(R.id.imgvTranslateCard, 24);
        sViewsWithIds.put(R.id.imgvTrue, 25);
        sViewsWithIds.put(R.id.llCorrectView, 26);
        sViewsWithIds.put(R.id.imgvStarCorrect, 27);
        sViewsWithIds.put(R.id.imgvAudioCorrect, 28);
        sViewsWithIds.put(R.id.txtCorrectAnswer, 29);
        sViewsWithIds.put(R.id.llHint, 30);
        sViewsWithIds.put(R.id.txtHint, 31);
        sViewsWithIds.put(R.id.swipeStack, 32);
        sViewsWithIds.put(R.id.llWrongView, 33);
        sViewsWithIds.put(R.id.imgvWrong, 34);
        sViewsWithIds.put(R.id.txtWrongTitle, 35);
        sViewsWithIds.put(R.id.imgvAudioWrong, 36);
        sViewsWithIds.put(R.id.txtWrongText, 37);
        sViewsWithIds.put(R.id.llWrongStar, 38);
        sViewsWithIds.put(R.id.imgvStarWrong, 39);
        sViewsWithIds.put(R.id.txtStarWrongText, 40);
        sViewsWithIds.put(R.id.llNextCard, 41);
        sViewsWithIds.put(R.id.txtNextCard, 42);
        sViewsWithIds.put(R.id.imgv_arrow_card, 43);
        sViewsWithIds.put(R.id.llShowcase, 44);
        sViewsWithIds.put(R.id.imgvGIF, 45);
        sViewsWithIds.put(R.id.txtShowcaseReadSentance, 46);
        sViewsWithIds.put(R.id.txtShowcaseSwipeRight, 47);
        sViewsWithIds.put(R.id.txtShowcaseSwipeLeft, 48);
        sViewsWithIds.put(R.id.txtShowcaseOK, 49);
        sViewsWithIds.put(R.id.llMainPosts, 50);
        sViewsWithIds.put(R.id.llAllPost, 51);
        sViewsWithIds.put(R.id.txtAllPost, 52);
        sViewsWithIds.put(R.id.viewAllPost, 53);
        sViewsWithIds.put(R.id.llStarred, 54);
        sViewsWithIds.put(R.id.txtStarred, 55);
        sViewsWithIds.put(R.id.viewStarred, 56);
        sViewsWithIds.put(R.id.rvPosts, 57);
        sViewsWithIds.put(R.id.txtPostNotFound, 58);
        sViewsWithIds.put(R.id.llMainResources, 59);
        sViewsWithIds.put(R.id.rvResources, 60);
        sViewsWithIds.put(R.id.adView, 61);
    }
    /**
     * The root of the layout, taken from slot 0; it is kept only so its tag can be cleared during
     * construction.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The count of 62 must be one more than the highest slot in sViewsWithIds (61 plus the root at
     * 0); a smaller count would leave no room for the higher slots. The filled array is passed
     * straight to the private constructor.
     */
    public ActivityTriviaCardNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads one slot and the order of the arguments must match the superclass
     * constructor's parameter order, so adding or moving a view means changing both the map and
     * this list. If a slot holds a view of a different class, the cast throws ClassCastException.
     * The 0 says no observable fields are tracked.
     */
    private ActivityTriviaCardNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[33]
            , (com.google.android.gms.ads.nativead.MediaView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[60]
            , (app.alvovel.customTrivia.SwipeStack) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked this view as the layout's root, since that marker is no
        // longer needed once the bindings are mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that code holding only the view can later look
        // the binding up.
        setRootTag(root);
        // Runs last, after every view field is assigned, so a scheduled rebind never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses, because there are no variables to
                // track. The field's all-ones starting value is also nonzero, so both count as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings; that is where the flag is cleared
        // again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Holds the same lock as invalidateAll and executeBindings, so it sees their writes. It
        // returns true from construction until the first executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is not stored and the id is not checked, so every call reports true no matter
        // which variable is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notice ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags to 0 is all the binding work there is, because no view takes a bound
        // value. Afterwards hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
