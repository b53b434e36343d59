// Stand-in for android-viewflow's CircleFlowIndicator, written for this project from its callers;
// not the vendor's code. Draws one dot per page of its ViewFlow, the active one highlighted.
package org.taptwo.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleFlowIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    ViewFlow flow;
    private int current;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed at 4 dp, and attrs go only to View, whereas android-viewflow's indicator reads its
        // radius and colours from styled attributes.
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    /** Highlights the dot of the given page. */
    public void setCurrentPage(int page) {
        current = page;
        invalidate();
    }

    private int count() {
        return flow != null ? flow.pageCount : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = count();
        int w = (int) (n * 4 * radius) + getPaddingLeft() + getPaddingRight();
        int h = (int) (2 * radius) + 1 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float step = 4 * radius;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - n * step) / 2 + step / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < n; i++) {
            // Both colours are fixed here rather than read from attributes.
            paint.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(left + i * step, cy, radius, paint);
        }
    }
}
