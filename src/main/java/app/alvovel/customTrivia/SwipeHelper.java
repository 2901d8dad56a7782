/*
 * Moves the top card of a SwipeStack. A drag starts once the finger has moved sideways past the
 * touch slop; the card then follows the finger and tilts. At release a card past a third of the
 * stack's width flies off that side, and only when that animation ends does the stack count the
 * swipe; a shorter drag snaps back. swipe() flies the card off from code. The stack's progress
 * listener hears onSwipeStart as each drag begins and onSwipeEnd as it ends.
 * resetViewPosition() returns the card to rest and voids the swipe under way, whether the finger
 * is still down or the card is already flying off, so no answer is counted.
 */
package app.alvovel.customTrivia;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public class SwipeHelper {

    private static final long DURATION = 300;
    private static final float MAX_ROTATION = 15f;
    private static final float THRESHOLD = 1f / 3f;

    private final SwipeStack mStack;
    private final int mTouchSlop;
    private View mView;
    private float mDownX;
    private float mDownY;
    private float mStartX;
    private float mStartY;
    /** onSwipeStart has fired for the gesture under way and onSwipeEnd has not. */
    private boolean mDragging;
    /** resetViewPosition ran since the gesture began: the rest of it moves nothing. */
    private boolean mBlocked;
    /** The card is flying off. */
    private boolean mLeaving;
    /** Bumped to void the end of a fly-off animation already under way. */
    private int mToken;

    SwipeHelper(SwipeStack stack) {
        mStack = stack;
        mTouchSlop = ViewConfiguration.get(stack.getContext()).getScaledTouchSlop();
    }

    void setTopView(View view) {
        mToken++;
        mView = view;
        mDragging = false;
        mLeaving = false;
    }

    /** Snaps the top card back and makes sure the swipe under way ends in no answer. */
    public void resetViewPosition() {
        mToken++;
        mLeaving = false;
        mBlocked = true;
        if (mView != null) {
            mView.animate().cancel();
            snapBack();
        }
    }

    boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            down(ev);
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return startDragIfMoved(ev);
        }
        return mDragging;
    }

    boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                return mView != null;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfMoved(ev) && !mBlocked) {
                    follow(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
                release(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                release(false);
                return true;
            default:
                return true;
        }
    }

    /** Swipes the top card from code; the progress listener hears only drags. Harmless on an empty stack. */
    void swipe(boolean toRight) {
        if (mView == null || mLeaving || mDragging) {
            return;
        }
        flyOff(toRight);
    }

    private void down(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDragging = false;
        mBlocked = false;
        if (mView != null && !mLeaving) {
            mView.animate().cancel();
            mStartX = mView.getTranslationX();
            mStartY = mView.getTranslationY();
        }
    }

    /** Returns whether a drag is under way, starting one once the finger has moved sideways. */
    private boolean startDragIfMoved(MotionEvent ev) {
        if (mDragging || mView == null || mLeaving || mBlocked) {
            return mDragging;
        }
        float dx = ev.getX() - mDownX;
        if (Math.abs(dx) <= mTouchSlop || Math.abs(dx) <= Math.abs(ev.getY() - mDownY)) {
            return false;
        }
        mDragging = true;
        ViewParent parent = mStack.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        if (mStack.mProgressListener != null) {
            mStack.mProgressListener.onSwipeStart(mStack.getCurrentPosition());
        }
        return true;
    }

    private void follow(MotionEvent ev) {
        float x = mStartX + ev.getX() - mDownX;
        float progress = Math.max(-1f, Math.min(1f, x / Math.max(1, mStack.getWidth())));
        mView.setTranslationX(x);
        mView.setTranslationY(mStartY + ev.getY() - mDownY);
        mView.setRotation(progress * MAX_ROTATION);
        if (mStack.mProgressListener != null) {
            mStack.mProgressListener.onSwipeProgress(mStack.getCurrentPosition(), progress);
        }
    }

    private void release(boolean up) {
        if (!mDragging) {
            return;
        }
        mDragging = false;
        if (mStack.mProgressListener != null) {
            mStack.mProgressListener.onSwipeEnd(mStack.getCurrentPosition());
        }
        if (mBlocked || mView == null) {
            return;
        }
        float x = mView.getTranslationX();
        float threshold = mStack.getWidth() * THRESHOLD;
        if (up && x > threshold) {
            flyOff(true);
        } else if (up && x < -threshold) {
            flyOff(false);
        } else {
            snapBack();
        }
    }

    /**
     * Animates the card off one side; the stack counts the swipe when the animation ends, unless
     * resetViewPosition or a new top card has voided it. A card not on screen goes at once.
     */
    private void flyOff(final boolean toRight) {
        final View view = mView;
        final int token = ++mToken;
        mLeaving = true;
        float distance = 2f * Math.max(mStack.getWidth(), mStack.getResources().getDisplayMetrics().widthPixels);
        Runnable end = new Runnable() {
            @Override
            public void run() {
                if (token == mToken && view == mView) {
                    mLeaving = false;
                    mStack.onViewSwiped(view, toRight);
                }
            }
        };
        if (!view.isAttachedToWindow()) {
            end.run();
            return;
        }
        view.animate().translationX(toRight ? distance : -distance)
                .rotation(toRight ? MAX_ROTATION : -MAX_ROTATION)
                .setDuration(DURATION).withEndAction(end);
    }

    private void snapBack() {
        if (!mView.isAttachedToWindow()) {
            mView.setTranslationX(0);
            mView.setTranslationY(0);
            mView.setRotation(0);
            return;
        }
        mView.animate().translationX(0).translationY(0).rotation(0).setDuration(DURATION / 2);
    }
}
