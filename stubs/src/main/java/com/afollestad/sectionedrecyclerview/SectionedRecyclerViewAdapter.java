// Stand-in for sectioned-recyclerview (com.afollestad, needs the old support library): a RecyclerView adapter
// over sections. Each section is a header row followed by its item rows (and a footer row when
// shouldShowFooters() says so); the adapter maps each list position to its section and row, and binds it
// through the three onBind*ViewHolder methods. Subclasses say how many sections and items there are.
package com.afollestad.sectionedrecyclerview;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionedRecyclerViewAdapter<VH extends SectionedViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int VIEW_TYPE_HEADER = -2;
    public static final int VIEW_TYPE_ITEM = -1;
    public static final int VIEW_TYPE_FOOTER = -3;

    public abstract int getSectionCount();

    public abstract int getItemCount(int section);

    public abstract void onBindHeaderViewHolder(VH holder, int section, boolean expanded);

    public abstract void onBindFooterViewHolder(VH holder, int section);

    /**
     * @param relativePosition the item's index within its section
     * @param absolutePosition the row's position in the whole list
     */
    public abstract void onBindViewHolder(VH holder, int section, int relativePosition, int absolutePosition);

    /** Footers are off unless a subclass turns them on. */
    public boolean shouldShowFooters() {
        return false;
    }

    private int sectionSize(int section) {
        return 1 + getItemCount(section) + (shouldShowFooters() ? 1 : 0);
    }

    /** Section, row within the section (0 = header) and row type of a list position. */
    private int[] locate(int position) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int size = sectionSize(section);
            if (position < start + size) {
                int row = position - start;
                int type = row == 0 ? VIEW_TYPE_HEADER
                        : row <= getItemCount(section) ? VIEW_TYPE_ITEM : VIEW_TYPE_FOOTER;
                return new int[]{section, row, type};
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("No row at position " + position + " of " + getItemCount());
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += sectionSize(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[2];
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        int[] at = locate(position);
        switch (at[2]) {
            case VIEW_TYPE_HEADER:
                onBindHeaderViewHolder(holder, at[0], true);
                break;
            case VIEW_TYPE_FOOTER:
                onBindFooterViewHolder(holder, at[0]);
                break;
            default:
                onBindViewHolder(holder, at[0], at[1] - 1, position);
                break;
        }
    }
}
