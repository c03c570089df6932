/*
 * Sets per-item offsets in a grid RecyclerView. Header positions get zero offsets; later items get
 * negative side and top offsets from their span position, pulling cells closer together. Positions
 * are counted from after the headers, and span values come from layoutManager.g with width passed
 * in.
 */
package app.ui.scroll;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
  public int width;
  public int spacing;
  public int headerCount;
  public GridLayoutManager layoutManager;
  
  public GridSpacingDecoration(int width, int spacing, boolean roundEdges, int headerCount, GridLayoutManager layoutManager) {
    super();
    this.width = width;
    this.spacing = spacing;
    this.headerCount = headerCount;
    this.layoutManager = layoutManager;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // A negative result means the child is a header, handled by the zero-offset branch below.
    int adjustedPos = parent.getChildAdapterPosition(view) - headerCount;
    if (adjustedPos >= 0) {
      int rowStart = this.layoutManager.g.b(adjustedPos, width);
      int rowEnd = this.layoutManager.g.a(adjustedPos, width);
      int spanSize = this.layoutManager.g.c(adjustedPos);
      // Width 6 and spanSize 2 give 3 columns; an item with rowStart 4 gets col 4 / 2 = 2, the
      // last column.
      int columns = width / spanSize;
      int col = columns > 1 && rowStart != 0 ? rowStart / spanSize : 0;
      // Integer division truncates: spacing 12, spanSize 2, width 6, columns 3 gives -24 / 6 / 3 =
      // -1; the odd-column term then adds 12 * 0 = 0.
      int extraEdgeSpacing = -spacing * spanSize / width / columns;
      if (columns > 1 && columns % 2 == 1) {
        extraEdgeSpacing -= spacing * (width - spanSize * columns) / width / columns;
      }
      if (columns > 1) {
        if (col == 0) {
          outRect.right = extraEdgeSpacing;
        } else if (col == columns - 1) {
          outRect.left = extraEdgeSpacing;
        } else {
          outRect.right = extraEdgeSpacing;
          outRect.left = extraEdgeSpacing;
        }
      }
      // The first item gets the full -spacing on top, later ones half: -6 for spacing 12.
      outRect.top = -spacing / ((adjustedPos > 0) ? 2 : 1);
    } else {
      outRect.left = 0;
      outRect.right = 0;
      outRect.top = 0;
      outRect.bottom = 0;
    }
  }
}
