// Stand-in for sectioned-recyclerview (com.afollestad, needs the old support library): the view holder of a
// SectionedRecyclerViewAdapter (header, item or footer rows alike).
package com.afollestad.sectionedrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionedViewHolder extends RecyclerView.ViewHolder {
    public SectionedViewHolder(View itemView) {
        super(itemView);
    }
}
