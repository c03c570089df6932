/*
 * Computes per-item offsets for a RecyclerView grid from a GridLayoutManager's span lookup. It
 * uses negative offsets, so items overlap by a share of spacing instead of being pushed apart. The
 * first headerNum adapter positions get zero offsets. Every later item gets horizontal offsets
 * based on its column within the row, plus a negative top offset.
 */
package co.syvitro.android.wind.q.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean includeEdge;
    public int headerNum;
    public GridLayoutManager manager;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, int headerNum, GridLayoutManager manager) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerNum = headerNum;
        this.manager = manager;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Header rows come out negative here and take the zero-offset branch.
        int position = parent.getChildAdapterPosition(view) - headerNum; // item position
        int spanSize;
        if (position >= 0) {

            int column = manager.getSpanSizeLookup().getSpanIndex(position, spanCount);
            manager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
            spanSize = manager.getSpanSizeLookup().getSpanSize(position);
            // This is integer division, and spanSize must not exceed spanCount, or columns becomes
            // 0 and the divisions below throw. Example: spanCount 4 with spanSize 2 gives 2
            // columns, and span index 2 then maps to column 1.
            int columns = spanCount / spanSize;
            if (columns > 1 && column != 0) {
                column = column / spanSize;
            }
            // Example: spanSize 2, spacing 16, spanCount 4 and 2 columns give -2*16/4 = -8, then
            // -8/2 = -4. Column 0 gets right -4 and the last column gets left -4.
            int left = (-spanSize * spacing / spanCount) / columns;

            if (columns > 1 && columns % 2 == 1)
                left -= (((spanCount - columns * spanSize) * spacing / spanCount) / columns);

            if (columns > 1) {
                if (column == 0) {
                    outRect.right = left;
                } else if (column == columns - 1) {
                    outRect.left = left;
                } else {
                    outRect.right = left;
                    outRect.left = left;
                }

            }

            // The first item pulls up by the full spacing and later items by half, so spacing 16
            // gives -16, then -8.
            outRect.top = -spacing / (position > 0 ? 2 : 1);

        } else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }


}
