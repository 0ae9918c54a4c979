/*
 * Spaces and paints grid dividers for a RecyclerView that uses a GridLayoutManager or a
 * StaggeredGridLayoutManager. getItemOffsets reserves room around each item: a share of
 * dividerWidth split across the columns, plus dividerHeight below every item except, when
 * includeEdge is false, the items in the last row. onDrawOver then fills that room with one color
 * drawable, drawing the horizontal bars under items first and the vertical bars to their right
 * second. The Builder collects pixel sizes, a color and the edge flag and passes them to the
 * constructor.
 */
package com.xz.common.view.recyclerview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    public int dividerHeight;
    public int dividerWidth;
    public boolean includeEdge;
    public Drawable divider;

    public GridItemDecoration(int dividerHeight, int dividerWidth, int dividerColor, boolean includeEdge) {
        this.dividerHeight = dividerHeight;
        this.includeEdge = includeEdge;
        this.dividerWidth = dividerWidth;
        // One ColorDrawable is shared by every bar, and each draw sets its bounds first.
        divider = new ColorDrawable(dividerColor);
    }

    /**
     * Treats positions as filled row by row, spanCount per row, so the last row holds the leftover
     * items, or a full row when the count divides evenly. For example, 7 items in 3 columns leave
     * remainder 1, so only position 6 is last; 6 items leave remainder 0, so positions 3 to 5 are
     * last.
     */
    public final boolean isLastRow(int pos, int spanCount, int childCount) {
        int remainder = childCount % spanCount;
        if (remainder == 0) {
            if (pos >= childCount - spanCount) return true;
        } else {
            if (pos >= childCount - remainder) return true;
        }
        return false;
    }

    /**
     * Returns -1 when the layout manager is neither grid type.
     */
    public final int getSpanCount2(RecyclerView parent) {
        int spanCount = -1;
        // 列数
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * A GridLayoutManager always gets the last-row test, whatever its orientation. A horizontal
     * staggered grid instead matches each position that ends a span group, such as 2, 5 and 8 with
     * 3 spans. Any other manager gives false.
     */
    public final boolean isLastInRowOrColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return isLastRow(pos, spanCount, childCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                return isLastRow(pos, spanCount, childCount);
            } else {
                return (pos + 1) % spanCount == 0;
            }
        }

        return false;
    }

    /**
     * Splits dividerWidth so that every column gives up the same total width while each gap stays
     * dividerWidth: column c gets left = w*c/n and right = w - w*(c+1)/n. With w = 30 and n = 3,
     * columns 0, 1 and 2 get (0, 20), (10, 10) and (20, 0), so each loses 20 and each gap is 20 +
     * 10 = 30.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount2(parent);
        int childCount = parent.getAdapter().getItemCount();

        int childPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // A view with no layout position (NO_POSITION) returns before any offsets are set.
        if (childPosition < 0) return;

        int column = childPosition % spanCount;

        int left = dividerWidth * column / spanCount;
        int right = dividerWidth - dividerWidth * (column + 1) / spanCount;
        int bottom = 0;

        // The last row gets bottom space only with includeEdge. Top is always 0, so the first row
        // has no space above it.
        if (isLastInRowOrColumn(parent, childPosition, spanCount, childCount)) {
            if (includeEdge) bottom = dividerHeight;
        } else {
            bottom = dividerHeight;
        }

        // Rect四个参数的意思分别是左、上、右、下偏移的像素值
        outRect.set(left, 0, right, bottom);
    }

    /**
     * Draw horizontal divider
     */
    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();

        // Only attached children are walked, so bars are drawn just for the items currently laid
        // out.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int spanCount = getSpanCount2(parent);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Uses the layout position and the adapter count, as getItemOffsets does.
            if (isLastInRowOrColumn(parent, params.getViewLayoutPosition(), spanCount, parent.getAdapter().getItemCount()) && !includeEdge) continue;

            // The bar spans the child's width plus its horizontal margins and sits under its
            // bottom margin, in the dividerHeight space that getItemOffsets reserved.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerHeight;

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Draw vertical divider
     */
    public final void drawVertical(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // The last-column test below matches positions 2, 5, 8 and so on with 3 columns; those
            // children get no vertical bar.
            int adapterPosition = parent.getChildViewHolder(child).getAdapterPosition();

            int count = getSpanCount2(parent);
            // 当为最后一列时，跳过
            if (((adapterPosition + 1) % count) == 0) continue;

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int top = child.getTop() - params.topMargin;
            // The bar reaches dividerHeight below the child, so it also fills the crossing with
            // the horizontal bar beneath.
            int bottom = child.getBottom() + params.bottomMargin + dividerHeight;
            int left = child.getRight() + params.rightMargin;
            int right = left + dividerWidth;

            // 最后一个子视图时，分隔线宽度归零
            if (i == (childCount -1)) {
                // With right equal to left the bounds are empty, so nothing shows for that child.
                right -= dividerWidth;
            }

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * onDrawOver runs after the children are drawn, so bars paint over any item content they
     * overlap; horizontal bars go down before vertical ones.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    /**
     * Defaults are includeEdge true, both sizes 0 and white. With the sizes left at 0, no space is
     * reserved and no bar is visible. Each build call makes a new decoration from the current
     * values.
     */
    public static class Builder {
        public Context context;
        public Resources resources;
        public boolean includeEdge;
        public int dividerHeight;
        public int dividerWidth;
        public int dividerColor;

        public Builder(Context context) {
            this.context = context;
            this.resources = context.getResources();

            includeEdge = true;

            dividerHeight = 0;
            dividerWidth = 0;
            dividerColor = Color.WHITE;
        }

        /**
         * @param color divide color
         * @return builder
         */
        public Builder setDividerColor(@ColorInt int color) {
            this.dividerColor = color;
            return this;
        }

        /**
         * @param colorId divide color resource id
         * @return builder
         */
        public Builder setDividerColorRes(@ColorRes int colorId) {
            // Resolves the resource through the stored context and keeps the resulting color
            // value.
            setDividerColor(ContextCompat.getColor(context, colorId));
            return this;
        }

        /**
         * @param px divide height
         * @return builder
         */
        public Builder setDividerHeight(int px) {
            this.dividerHeight = px;
            return this;
        }

        /**
         * @param includeEdge whether the last row also gets a bottom divider
         *
         * @return builder
         */
        public Builder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public Builder setDividerWidth(int px) {
            this.dividerWidth = px;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(dividerHeight, dividerWidth, dividerColor, includeEdge);
        }
    }
}
