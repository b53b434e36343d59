// Stand-in for android-viewflow's ViewFlow, written for this project from its callers; not the
// vendor's code. A horizontal pager over an Adapter showing one page, swipe or timed auto-advance.
package org.taptwo.android.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * Keeps only the current page as its single child, asking the adapter for it again on each
 * selection and passing the old child back as the convertView, unlike the library's AdapterView,
 * which keeps neighbouring pages loaded and scrolls between them.
 */
public class ViewFlow extends ViewGroup {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private Adapter adapter;
    private CircleFlowIndicator indicator;
    private ViewSwitchListener listener;
    private int position;
    int pageCount;
    private long timeSpan = 3000;
    private float downX;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getCount() > 0) {
                setSelection(position + 1 < adapter.getCount() ? position + 1 : 0);
            }
            handler.postDelayed(this, timeSpan);
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        setSelection(0);
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        this.indicator = indicator;
        indicator.flow = this;
    }

    /** Number of real pages, i.e. the indicator's dot count. */
    public void setPageCount(int count) {
        pageCount = count;
        if (indicator != null) {
            indicator.requestLayout();
        }
    }

    /** Auto-advance interval in milliseconds. */
    public void setTimeSpan(long span) {
        timeSpan = span;
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        this.listener = listener;
    }

    /** Starts the looping auto-advance timer. */
    public void startAutoFlowTimer() {
        handler.removeCallbacks(advance);
        handler.postDelayed(advance, timeSpan);
    }

    /** Stops the auto-advance timer. */
    public void stopAutoFlowTimer() {
        handler.removeCallbacks(advance);
    }

    public void setSelection(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        this.position = position;
        View old = getChildCount() > 0 ? getChildAt(0) : null;
        removeAllViews();
        if (old != null) {
            old.setTranslationX(0);
        }
        View view = adapter.getView(position, old, this);
        addView(view);
        if (indicator != null && pageCount > 0) {
            indicator.setCurrentPage(position % pageCount);
        }
        if (listener != null) {
            listener.onSwitched(view, position);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoFlowTimer();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (child != null) {
                    child.setTranslationX(dx);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (child != null) {
                    child.setTranslationX(0);
                }
                // A swipe changes page only when it passes a quarter of the width on release, and
                // the new page appears at once; the library also snaps on fling velocity and
                // animates the scroll, which this stub skips.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 4f) {
                    setSelection(dx < 0 ? position + 1 : position - 1);
                }
                return true;
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0;
        int h = 0;
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            w = child.getMeasuredWidth();
            h = child.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, r - l, b - t);
        }
    }
}
