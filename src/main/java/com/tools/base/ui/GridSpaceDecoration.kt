package com.tools.base.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps in a grid of [spanCount] columns: [columnSpace] between columns, [rowSpace] between
 * rows and [edgeSpace] at the left and right edges, every cell left the same width.
 */
class GridSpaceDecoration(
    private val spanCount: Int,
    private val columnSpace: Int,
    private val rowSpace: Int,
    private val edgeSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // every cell gives up the same total width: (2 * edge + (span - 1) * column space) / span
        val share = (2 * edgeSpace + (spanCount - 1) * columnSpace) / spanCount
        outRect.left = edgeSpace + column * (columnSpace - share)
        outRect.right = share - outRect.left
        if (position >= spanCount) outRect.top = rowSpace
    }
}
