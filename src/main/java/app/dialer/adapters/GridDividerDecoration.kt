/*
 * Draws thin grid lines between the items of a three-column RecyclerView grid. The private
 * constructor takes a mode plus an object whose meaning depends on that mode. The no-argument
 * constructor passes mode 0 with a stroke Paint, and the MaterialCalendar constructor passes mode
 * 1 with the picker. In mode 0, getItemOffsets reserves no space and onDraw walks the attached
 * children, drawing a right edge and a bottom edge per cell. Mode 1 keeps the default
 * ItemDecoration offsets.
 */
package app.dialer.adapters

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialCalendar
import java.util.Calendar
import java.util.TimeZone

class GridDividerDecoration private constructor(private val mode: Int, private val dividerPaint: Any) : RecyclerView.ItemDecoration() {

    /**
     * A stroke width of 0 draws a hairline, one pixel wide whatever the canvas scale.
     */
    constructor() : this(0, Paint().apply {
        color = -7829368 // gray
        style = Paint.Style.STROKE
        strokeWidth = 0f
    })

    constructor(picker: MaterialCalendar<*>) : this(1, picker) {
        Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    }

    override fun getItemOffsets(rect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            0 -> {
                // Items get no extra spacing, so the lines are drawn over the item edges.
                rect.set(0, 0, 0, 0)
            }
            else -> {
                super.getItemOffsets(rect, view, recyclerView, state)
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            0 -> {
                // The column count is fixed at 3 and is not read from the layout manager.
                val columnCount = 3
                // childCount counts only attached children, so lines are drawn only around rows
                // currently laid out.
                val itemCount = parent.childCount
                val parentWidth = parent.width
                val parentHeight = parent.height
                for (i in 0 until itemCount) {
                    val child = parent.getChildAt(i)
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    val position = parent.getChildAdapterPosition(child)
                    // Example: adapter position 7 gives column 1 and row 2.
                    val column = position % columnCount
                    val row = position / columnCount
                    // Each edge is pushed out by the child's margin, so lines sit at the outer
                    // edge of the margin box.
                    val left = child.left - params.leftMargin
                    val top = child.top - params.topMargin
                    val right = child.right + params.rightMargin
                    val bottom = child.bottom + params.bottomMargin
                    val paint = dividerPaint as Paint
                    // Columns 0 and 1 get a right-hand line. Column 2 does not, so the grid has no
                    // outer right border.
                    if (column < columnCount - 1) {
                        canvas.drawLine(right.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
                    }
                    // The integer division decides which rows get a bottom line. With 10 items, 10
                    // / 3 = 3, so rows 0 to 2 get one and row 3 (item 9) gets none. With 9 items,
                    // all three rows get one.
                    if (row < state.itemCount / columnCount) {
                        canvas.drawLine(left.toFloat(), bottom.toFloat(), right.toFloat(), bottom.toFloat(), paint)
                    }
                }
            }
            else -> if (parent.adapter is RecyclerView.Adapter<*> && parent.layoutManager is GridLayoutManager) {
                val adapter = parent.adapter as RecyclerView.Adapter<*>
                val layoutManager = parent.layoutManager as GridLayoutManager
                dividerPaint as MaterialCalendar<*>
                throw NullPointerException()
            }
        }
    }
}
