/* Stand-in for SmartRefreshLayout (not served by any registry): only the members this app calls, written from its callers. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A layout with one content child. Pulling the content down at its top past the header height, or
 * autoRefresh(), enters Refreshing and calls onRefresh on the next main-loop turn. Pulling up at the
 * bottom, scrolling the content to its end, or autoLoadMore() enters Loading and calls onLoadMore the
 * same way. The finish calls end those states: RefreshFinish/LoadFinish for a moment, then None.
 * While a pull or a refresh/load is shown the content is moved and a plain dot marks the gap.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int FINISH_DURATION = 500;
    private static final float DRAG_RATE = 0.5f;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private final int mHeaderHeight;
    private final int mFooterHeight;
    private final float mDotRadius;

    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mNoMoreData = false;

    private float mDownY;
    private boolean mDragging;
    private boolean mPullingDown;
    private int mSpinner;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkAutoLoadMore();
        }
    };

    private final RecyclerView.OnScrollListener mRecyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkAutoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (60 * density);
        mFooterHeight = (int) (60 * density);
        mDotRadius = 6 * density;
        mPaint.setColor(Color.GRAY);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    public RefreshState getState() {
        return mState;
    }

    /**
     * Starts a refresh when idle and refresh is enabled; onRefresh follows asynchronously.
     */
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    /**
     * Starts a load-more when idle, load-more is enabled and there is more data.
     */
    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !canLoadMore()) {
            return false;
        }
        startLoadMore();
        return true;
    }

    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            mState = RefreshState.RefreshFinish;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mState == RefreshState.RefreshFinish) {
                        mState = RefreshState.None;
                        // The content jumps straight back to rest here. The library animates its
                        // spinner back instead.
                        moveSpinner(0);
                    }
                }
            }, FINISH_DURATION);
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            mState = RefreshState.LoadFinish;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mState == RefreshState.LoadFinish) {
                        mState = RefreshState.None;
                        moveSpinner(0);
                    }
                }
            }, FINISH_DURATION);
        }
        return this;
    }

    public RefreshLayout finishLoadMore(int delayed) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadMore();
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        return finishLoadMore();
    }

    /**
     * Auto load-more: the content was scrolled down to its end.
     */
    private void checkAutoLoadMore() {
        View content = getContent();
        if (mState == RefreshState.None && canLoadMore() && content != null
                && canScroll(content, -1) && !canScroll(content, 1)) {
            startLoadMore();
        }
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData;
    }

    private void startRefresh() {
        mState = RefreshState.Refreshing;
        // The content moves to the full header height at once here. The library animates the
        // spinner there.
        moveSpinner(mHeaderHeight);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void startLoadMore() {
        mState = RefreshState.Loading;
        moveSpinner(-mFooterHeight);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    private View getContent() {
        // Only the first child is taken as the content. The library also accepts header and footer
        // views as children, which this stub does not recognise: any further child is laid out at
        // the top left like the content and is never moved.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(spinner);
        }
        invalidate();
    }

    /**
     * True when the view, or any visible view inside it, can still scroll in the direction
     * (negative = up).
     */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleTouch(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleTouch(event);
        return true;
    }

    /**
     * Tracks a vertical drag; returns true while this layout owns it.
     */
    private boolean handleTouch(MotionEvent ev) {
        View content = getContent();
        if (!isEnabled() || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && mState == RefreshState.None) {
                    if (dy > mTouchSlop && mEnableRefresh && !canScroll(content, -1)) {
                        mDragging = true;
                        mPullingDown = true;
                        mDownY = ev.getY();
                    } else if (dy < -mTouchSlop && canLoadMore() && !canScroll(content, 1)) {
                        mDragging = true;
                        mPullingDown = false;
                        mDownY = ev.getY();
                    }
                } else if (mDragging) {
                    int spinner = (int) (dy * DRAG_RATE);
                    if (mPullingDown) {
                        spinner = Math.max(0, spinner);
                        mState = spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh;
                    } else {
                        spinner = Math.min(0, spinner);
                        mState = -spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad;
                    }
                    moveSpinner(spinner);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mState == RefreshState.ReleaseToRefresh) {
                        startRefresh();
                    } else if (mState == RefreshState.ReleaseToLoad) {
                        startLoadMore();
                    } else {
                        mState = RefreshState.None;
                        moveSpinner(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A list reports its own scrolling; any other content is watched through the window.
        View content = getContent();
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(mRecyclerScrollListener);
        } else {
            getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        View content = getContent();
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).removeOnScrollListener(mRecyclerScrollListener);
        }
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        // Nothing pending reaches a page that has gone away.
        mHandler.removeCallbacksAndMessages(null);
        mState = RefreshState.None;
        mDragging = false;
        moveSpinner(0);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSpinner > 0) {
            // A grey dot half-way into the gap is all that is drawn here. The library shows header
            // and footer views in the gap, with their own text or animation for each state.
            canvas.drawCircle(getWidth() / 2f, mSpinner / 2f, Math.min(mDotRadius, mSpinner / 2f), mPaint);
        } else if (mSpinner < 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() + mSpinner / 2f, Math.min(mDotRadius, -mSpinner / 2f), mPaint);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
