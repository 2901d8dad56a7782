/*
 * The stack of true/false cards on the trivia screens. It shows the adapter's cards with the
 * lowest position not yet swiped on top and up to two more under it, each a little lower and
 * smaller. Dragging the top card right past a third of the stack's width answers "true", left
 * answers "false"; a shorter drag snaps back. mSwipeHelper moves the card, and
 * swipeTopViewToLeft/Right swipe it from code. When a swipe ends the stack first moves on to the
 * next card (getCurrentPosition), then tells the listener the swiped card's position, and after
 * the last card calls onStackEmpty. Cards are bound once each, when they join the stack, and the
 * whole stack is rebound after a data change.
 */
package app.alvovel.customTrivia;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

public class SwipeStack extends ViewGroup {

    private static final int STACK_SIZE = 3;
    private static final float STACK_SPACING_DP = 10f;
    private static final float STACK_SCALE_STEP = 0.05f;

    /**
     * Drags and animates the top card. The trivia screens call its resetViewPosition() to void a
     * swipe that a gate blocks.
     */
    public final SwipeHelper mSwipeHelper;

    SwipeProgressListener mProgressListener;
    private SwipeStackListener mListener;
    private Adapter mAdapter;
    private int mCurrentPosition;
    private boolean mDataChanged;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public SwipeStack(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipeHelper = new SwipeHelper(this);
        setClipChildren(false);
    }

    /**
     * Starts again from the adapter's first card. The cards are bound at the next layout, so a
     * notifyDataSetChanged right after this binds them only once.
     */
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        mCurrentPosition = 0;
        mDataChanged = true;
        requestLayout();
    }

    public void setListener(SwipeStackListener listener) {
        mListener = listener;
    }

    public void setSwipeProgressListener(SwipeProgressListener listener) {
        mProgressListener = listener;
    }

    /**
     * The adapter position of the card on top; equal to the adapter's count once all are swiped.
     */
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void swipeTopViewToLeft() {
        bindIfChanged();
        mSwipeHelper.swipe(false);
    }

    public void swipeTopViewToRight() {
        bindIfChanged();
        mSwipeHelper.swipe(true);
    }

    /**
     * Called by the helper when the top card has left the screen: moves on, binds the card that
     * joins the bottom, then reports the swiped position and, after the last card, the empty stack.
     */
    void onViewSwiped(View view, boolean toRight) {
        int swiped = mCurrentPosition;
        removeView(view);
        mCurrentPosition++;
        int next = mCurrentPosition + getChildCount();
        if (mAdapter != null && next < mAdapter.getCount() && getChildCount() < STACK_SIZE) {
            addView(mAdapter.getView(next, null, this), 0);
        }
        arrangeStack();
        if (mListener == null) {
            return;
        }
        if (toRight) {
            mListener.onViewSwipedToRight(swiped);
        } else {
            mListener.onViewSwipedToLeft(swiped);
        }
        if (mAdapter == null || mCurrentPosition >= mAdapter.getCount()) {
            mListener.onStackEmpty();
        }
    }

    private void bindIfChanged() {
        if (!mDataChanged) {
            return;
        }
        mDataChanged = false;
        removeAllViews();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        mCurrentPosition = Math.min(mCurrentPosition, count);
        int end = Math.min(count, mCurrentPosition + STACK_SIZE);
        for (int position = mCurrentPosition; position < end; position++) {
            addView(mAdapter.getView(position, null, this), 0);
        }
        arrangeStack();
    }

    /** Puts the cards under the top one lower and smaller, and hands the top one to the helper. */
    private void arrangeStack() {
        float spacing = STACK_SPACING_DP * getResources().getDisplayMetrics().density;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            int depth = count - 1 - i;
            View child = getChildAt(i);
            child.setTranslationY(depth * spacing);
            child.setScaleX(1f - depth * STACK_SCALE_STEP);
            child.setScaleY(1f - depth * STACK_SCALE_STEP);
        }
        mSwipeHelper.setTopView(count > 0 ? getChildAt(count - 1) : null);
    }

    /** Cards take the full width; a card that fills the height leaves room for those below it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        bindIfChanged();
        int spacing = (int) (STACK_SPACING_DP * getResources().getDisplayMetrics().density) * (STACK_SIZE - 1);
        int verticalPadding = getPaddingTop() + getPaddingBottom() + spacing;
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            child.measure(getChildMeasureSpec(widthMeasureSpec, horizontalPadding, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, verticalPadding, lp.height));
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(maxWidth + horizontalPadding, widthMeasureSpec),
                resolveSize(maxHeight + verticalPadding, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentWidth = r - l - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (contentWidth - child.getMeasuredWidth()) / 2;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mSwipeHelper.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mSwipeHelper.onTouchEvent(ev);
    }

    /** Hears finished swipes; position is the adapter position of the swiped card. */
    public interface SwipeStackListener {
        void onViewSwipedToLeft(int position);

        void onViewSwipedToRight(int position);

        void onStackEmpty();
    }

    /**
     * Hears a drag under way on the card at position: onSwipeStart when it begins,
     * onSwipeProgress while dragging (-1 left to 1 right), onSwipeEnd when it ends.
     */
    public interface SwipeProgressListener {
        void onSwipeStart(int position);

        void onSwipeProgress(int position, float progress);

        void onSwipeEnd(int position);
    }
}
