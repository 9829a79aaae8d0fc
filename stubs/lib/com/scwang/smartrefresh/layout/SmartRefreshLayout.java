// Stands in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): wraps
// one content view; pulling it down from its top refreshes, pushing it up from its bottom loads
// more, and the listeners run until finishRefresh / finishLoadmore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Draws no header or footer view: a refresh or load only shifts the content by 60 dp, and
 * finishing snaps it back without the library's animation.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int NONE = 0, REFRESHING = 1, LOADING = 2;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final int mTrigger;
    private int mState = NONE;
    private boolean mEnableLoadmore = true;
    private boolean mEnableAutoLoadmore = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private float mDownY;
    private int mDragging;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (60 * context.getResources().getDisplayMetrics().density);
        // Auto load-more (on by default, as in the library): starts once the content has been scrolled to its very bottom.
        getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (mEnableAutoLoadmore && mEnableLoadmore && mState == NONE && getChildCount() > 0
                        && getChildAt(0).canScrollVertically(-1) && !getChildAt(0).canScrollVertically(1)) {
                    startLoadmore();
                }
            }
        });
    }

    /**
     * Returns nothing here, while the library's setters such as this one return the layout for
     * chaining.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    public void setEnableAutoLoadmore(boolean enable) {
        mEnableAutoLoadmore = enable;
    }

    /**
     * Starts a refresh as if the user had pulled, on the next main-loop turn, unless one is running.
     */
    public void autoRefresh() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == NONE && getChildCount() > 0) {
                    startRefresh();
                }
            }
        });
    }

    private void startRefresh() {
        mState = REFRESHING;
        getChildAt(0).setTranslationY(mTrigger);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        mState = LOADING;
        getChildAt(0).setTranslationY(-mTrigger);
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
    }

    private void finish(final int state, int delayed) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == state) {
                    mState = NONE;
                    getChildAt(0).setTranslationY(0);
                }
            }
        }, delayed);
    }

    @Override
    public void finishRefresh() {
        // Ends at once unless a delay is given, whereas the library's no-argument finishRefresh
        // waits until the refresh has shown for at least one second.
        finishRefresh(0);
    }

    @Override
    public void finishRefresh(int delayed) {
        finish(REFRESHING, delayed);
    }

    @Override
    public void finishLoadmore() {
        // Ends at once here, while the library's no-argument finishLoadmore likewise keeps loading
        // shown for at least one second.
        finishLoadmore(0);
    }

    @Override
    public void finishLoadmore(int delayed) {
        finish(LOADING, delayed);
    }

    /**
     * A pull starts once the finger has moved past the touch slop: down while the content is at
     * its top, or up (with load-more enabled) while it is at its bottom.
     */
    private void checkDragStart(float dy) {
        View content = getChildAt(0);
        if (dy > mTouchSlop && !content.canScrollVertically(-1)) {
            mDragging = 1;
        } else if (dy < -mTouchSlop && mEnableLoadmore && !content.canScrollVertically(1)) {
            mDragging = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mState != NONE || getChildCount() == 0) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDragging == 0) {
            checkDragStart(ev.getY() - mDownY);
        }
        return mDragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mState != NONE || getChildCount() == 0) {
            return false;
        }
        View content = getChildAt(0);
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 0) {
                    checkDragStart(dy);
                }
                if (mDragging != 0) {
                    content.setTranslationY((mDragging > 0 ? Math.max(0, dy) : Math.min(0, dy)) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float offset = content.getTranslationY();
                mDragging = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= mTrigger) {
                    startRefresh();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset <= -mTrigger) {
                    startLoadmore();
                } else {
                    content.setTranslationY(0);
                }
                return true;
        }
        return false;
    }
}
