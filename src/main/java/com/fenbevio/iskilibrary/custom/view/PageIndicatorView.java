/*
 * Draws a row of dots, one per adapter item of the attached RecyclerView, and darkens the dot of
 * the first visible item. attachToRecyclerView must be called before anything is drawn. From then
 * on, each scroll triggers a redraw, so the dark dot follows the list.
 */
package com.fenbevio.iskilibrary.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A dot for each item of a horizontal {@link RecyclerView}; the dot of the first visible item is dark.
 */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until a list with an adapter is attached, the view stays blank.
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        final int count = recyclerView.getAdapter().getItemCount();
        // The list must use a LinearLayoutManager or this cast fails. When no item is visible, the
        // position is -1, so every dot stays light.
        final int current = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        final float radius = getHeight() / 4f;
        // Dot centres sit 4 radii apart, and the row is centred horizontally. Example: height 40
        // gives radius 10; with 3 items and width 200, start = (200 - 2*40)/2 = 60, so the centres
        // fall at 60, 100 and 140.
        final float start = (getWidth() - (count - 1) * radius * 4) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(start + i * radius * 4, getHeight() / 2f, radius, paint);
        }
    }
}
