// Stand-in for the pull-to-refresh library's container (no registry serves the library): a working
// pull-to-refresh layout. Its content is the child that is not the header; pulling it down while it is at
// its top moves it and the header down, and letting go past the header's height refreshes.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup {
    private static final float DRAG_RATE = 0.5f;
    private final int touchSlop;
    private final int defaultTriggerHeight;
    private RefreshHeader header;
    private OnRefreshListener refreshListener;
    private boolean enableRefresh = true;
    private boolean enableOverScrollDrag = true;
    private RefreshState state = RefreshState.None;
    private boolean dragging;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTriggerHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    /** No caller sets a load-more listener, so there is nothing to load: the switch is accepted only. */
    public void setEnableLoadMore(boolean enabled) {
    }

    /** Whether the content may still be dragged (and spring back) when refreshing is off. */
    public void setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
    }

    /**
     * Returns nothing, unlike the library's setter, which returns the layout for chaining.
     */
    public void setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        addView(newHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        newHeader.onStateChanged(state);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Shows the header and refreshes at once, unless refreshing is off or already under way. */
    public boolean autoRefresh() {
        if (!enableRefresh || state == RefreshState.Refreshing) {
            return false;
        }
        // Jumps straight to the refreshing offset and calls the listener before returning, unlike
        // the library, which animates the header open first.
        startRefresh();
        return true;
    }

    public void finishRefresh() {
        if (state == RefreshState.Refreshing) {
            // Snaps back at once, unlike the library, which animates the header away.
            setOffset(0);
            setState(RefreshState.None);
        }
    }

    private void startRefresh() {
        setOffset(triggerHeight());
        setState(RefreshState.Refreshing);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void setState(RefreshState newState) {
        if (state != newState) {
            state = newState;
            if (header != null) {
                header.onStateChanged(newState);
            }
        }
    }

    private void setOffset(int offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private int triggerHeight() {
        int height = header == null ? 0 : header.getView().getMeasuredHeight();
        return height > 0 ? height : defaultTriggerHeight;
    }

    private boolean canStartDrag(float dy) {
        if (dy <= touchSlop || state == RefreshState.Refreshing || !(enableRefresh || enableOverScrollDrag)) {
            return false;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null || child != header.getView()) {
                return !child.canScrollVertically(-1);
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = canStartDrag(ev.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = dragging || canStartDrag(ev.getY() - downY);
                if (dragging) {
                    // The pull is a plain half of the finger's travel with no ceiling, unlike the
                    // library, which damps it and caps it at a multiple of the header height.
                    int offset = Math.max(0, (int) ((ev.getY() - downY) * DRAG_RATE));
                    setOffset(offset);
                    if (enableRefresh) {
                        setState(offset >= triggerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (state == RefreshState.ReleaseToRefresh && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        // The content jumps back into place, whereas the library animates this
                        // rebound.
                        setOffset(0);
                        setState(RefreshState.None);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    /** The content fills the top; the header sits just above it, out of sight until pulled down. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int height = child.getMeasuredHeight();
            int y = header != null && child == header.getView() ? top - height : top;
            child.layout(left, y, left + child.getMeasuredWidth(), y + height);
        }
    }
}
