/*
 * Arranges added views in rows inside a RelativeLayout whose width is split into colCount columns.
 * Every change to the children, their spans, the column count or the item height goes through
 * reCreate. reCreate copies the list sorted by pos and rebuilds at once if the view already has a
 * width, or otherwise after the first global layout that gives it one. setViewGrid then removes
 * all views and re-adds each one with a width proportional to its span. Each view is chained to
 * the previous child by generated ids: beside it while the row has room, below it otherwise.
 */
package com.evravan.jewelflowpro.widget.customView

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

/**
 * v = contain View
 * pos = Position of your view
 * span = how much width you want to occupy out of your colCount like if you have colCount = 2 set children span to 2 to fill entire view width
 * colCount =  how much grid you set in your view
 */

internal class JFGridView : RelativeLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private var colCount = 2
    /**
     * Children in insertion order; childListSorted is the copy reordered by pos that setViewGrid
     * actually lays out.
     */
    private val child = arrayListOf<ChildView>()
    private val childListSorted = arrayListOf<ChildView>()
    private var itemHeight = 150

    fun setColCount(colCount: Int) {
        this.colCount = colCount
        reCreate()
    }

    @JvmOverloads
    fun addChild(v: View, pos: Int = child.size, span: Int = 1) {
        child.add(ChildView(v, pos, span))
        reCreate()
    }

    fun removeAllChild() {
        child.clear()
        reCreate()
    }

    fun removeChildAt(index: Int) {
        child.removeAt(index)
        reCreate()
    }

    fun removeChild(v: View) {
        for (i in child) {
            if (i.v === v) {
                // The loop stops right after the removal because continuing to iterate a list
                // changed mid-loop would throw ConcurrentModificationException.
                child.remove(i)
                reCreate()
                break
            }
        }
    }

    fun setChildSpanAt(index: Int, s: Int) {
        child[index].span = s
        reCreate()
    }

    fun setChildSpan(v: View, s: Int) {
        for (i in child) {
            if (i.v === v) {
                i.span = s
                reCreate()
                break
            }
        }
    }

    fun setEachItemHeight(heightInPx: Int) {
        itemHeight = heightInPx
        reCreate()
    }

    private fun reCreate() {
        childListSorted.clear()
        childListSorted.addAll(child)
        if (childListSorted.size > 1) {
            // sortBy is stable, so children with equal pos keep the order they were added in.
            childListSorted.sortBy { b -> b.pos }
        }
        if (measuredWidth > 0) {
            viewWidth = measuredWidth
            setViewGrid()
        } else {
            // Each call made before the view has a width registers its own listener, and each
            // listener removes itself after its first pass with a positive width.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val width = measuredWidth
                    if (width > 0) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        viewWidth = measuredWidth
                        Log.d("Size_2", "size is : $viewWidth x $measuredHeight")
                        setViewGrid()
                    }
                }
            })
        }
    }


    private var viewWidth = -1
    private var viewHeight = 0

    private fun setViewGrid() {
        removeAllViews()
        viewHeight = 0
        var sum = 0
        for ((i, data) in childListSorted.withIndex()) {
            // A row filled exactly resets sum to 0, which routes the next child to the sum == 0
            // branch and so places it below the previous one.
            if (sum >= viewWidth) {
                sum = 0
            }
            // The ids i + 555 let later children refer to earlier ones in their BELOW, END_OF and
            // ALIGN_TOP rules.
            data.v.id = i + 555
            // With viewWidth 1000, colCount 2 and spans 1, 1, 1, each width is 500. The second
            // child goes END_OF the first (sum 1000), and the third starts a new row below the
            // second (sum 500).
            val width = (viewWidth * (data.span.toDouble() / colCount)).toInt()
            val param = LayoutParams(width, LayoutParams.WRAP_CONTENT)
            if (i == 0) {
                sum += width
                // Height is WRAP_CONTENT, a negative constant, so this total is not a pixel height;
                // the grid's own height is set to WRAP_CONTENT below and itemHeight plays no part.
                viewHeight += param.height
            } else if (data.span >= colCount) {
                param.addRule(BELOW, childListSorted[i - 1].v.id)
                viewHeight += param.height
                sum = width
            } else if (sum == 0) {
                param.addRule(BELOW, childListSorted[i - 1].v.id)
                viewHeight += param.height
                sum = width
            } else if (sum + width <= viewWidth) {
                param.addRule(END_OF, childListSorted[i - 1].v.id)
                param.addRule(ALIGN_TOP, childListSorted[i - 1].v.id)
                sum += width
            } else if (sum + width > viewWidth) {
                param.addRule(BELOW, childListSorted[i - 1].v.id)
                viewHeight += param.height
                sum = width
            }
            data.v.layoutParams = param
            addView(data.v)
        }
        layoutParams.height = LayoutParams.WRAP_CONTENT
    }


    /**
     * Pairs an added view with the pos key used for sorting and the number of columns it spans;
     * fields are mutable so span can be changed in place.
     */
    data class ChildView(
        var v: View,
        var pos: Int,
        var span: Int
    )
}
