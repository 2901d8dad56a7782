/*
 * Fills the 32 view fields of ActivityTriviaCardOldBinding from an inflated layout whose root is a
 * FrameLayout. A single mapBindings pass stores each view in the slot given by sViewsWithIds, and
 * the private constructor casts the slots into the superclass in its parameter order. After
 * construction the root's tag is cleared, this binding is stored on the root, and the binding is
 * marked dirty. No variables are bound, so later rebinds only reset mDirtyFlags under this
 * object's lock.
 */
package app.alvovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.alvovel.R;

public class ActivityTriviaCardOldBindingImpl extends ActivityTriviaCardOldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers run 1 to 32 here, with slot 0 for the root. For example, R.id.swipeStack maps
     * to 15, so bindings[15] becomes the SwipeStack argument and R.id.imgvBack maps to 1 for
     * imgvBack.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgvBack, 1);
        sViewsWithIds.put(R.id.txtHeader, 2);
        sViewsWithIds.put(R.id.txtSubHeader, 3);
        sViewsWithIds.put(R.id.llTrueFalseCard, 4);
        sViewsWithIds.put(R.id.imgvFalse, 5);
        sViewsWithIds.put(R.id.imgvPlay, 6);
        sViewsWithIds.put(R.id.imgvTranslateCard, 7);
        sViewsWithIds.put(R.id.imgvTrue, 8);
        sViewsWithIds.put(R.id.llCorrectView, 9);
        sViewsWithIds.put(R.id.imgvStarCorrect, 10);
        sViewsWithIds.put(R.id.imgvAudioCorrect, 11);
        sViewsWithIds.put(R.id.txtCorrectAnswer, 12);
        sViewsWithIds.put(R.id.llHint, 13);
        sViewsWithIds.put(R.id.txtHint, 14);
        sViewsWithIds.put(R.id.swipeStack, 15);
        sViewsWithIds.put(R.id.llWrongView, 16);
        sViewsWithIds.put(R.id.imgvWrong, 17);
        sViewsWithIds.put(R.id.txtWrongTitle, 18);
        sViewsWithIds.put(R.id.imgvAudioWrong, 19);
        sViewsWithIds.put(R.id.txtWrongText, 20);
        sViewsWithIds.put(R.id.llWrongStar, 21);
        sViewsWithIds.put(R.id.imgvStarWrong, 22);
        sViewsWithIds.put(R.id.txtStarWrongText, 23);
        sViewsWithIds.put(R.id.llNextCard, 24);
        sViewsWithIds.put(R.id.txtNextCard, 25);
        sViewsWithIds.put(R.id.imgv_arrow_card, 26);
        sViewsWithIds.put(R.id.llShowcase, 27);
        sViewsWithIds.put(R.id.imgvGIF, 28);
        sViewsWithIds.put(R.id.txtShowcaseReadSentance, 29);
        sViewsWithIds.put(R.id.txtShowcaseSwipeRight, 30);
        sViewsWithIds.put(R.id.txtShowcaseSwipeLeft, 31);
        sViewsWithIds.put(R.id.txtShowcaseOK, 32);
    }
    /**
     * Slot 0 of the bindings array; it is kept only to clear the root tag during construction.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityTriviaCardOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots cover the root at 0 plus the highest mapped slot, 32; the count must grow
        // whenever a new view id is added to the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityTriviaCardOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in the order of the superclass parameters, which is alphabetical by field
        // name, so the slot numbers appear scattered. For example, the first argument,
        // imgvArrowCard, reads bindings[26].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (app.alvovel.customTrivia.SwipeStack) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit means a rebind is pending; there are no variable bits to
                // combine with it.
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
        // Nothing is stored and the id is not checked, so the caller always gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, since no view takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
