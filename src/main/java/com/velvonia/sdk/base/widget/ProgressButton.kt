/*
 * A text button that paints its own rounded background under its label, either one solid fill or a
 * two-part progress bar. updateText and updateProgress set the label and switch between the two
 * Status values. setStatus only changes the text color, and onDraw reads the stored status and
 * progress to choose the fill. One Paint is shared by every fill, so each step sets its own color
 * and clears the transfer mode before returning.
 */
package com.velvonia.sdk.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

/**
 * 按进度显示三段色显示的进度按钮控件.
 *
 */
class ProgressButton(context: Context, attr: AttributeSet?, defStyleAttr: Int) :
    AppCompatTextView(context, attr, defStyleAttr) {

    companion object {

        /**
         * This value is in dp, and init converts it to pixels for mBgCorner.
         */
        private const val DEFAULT_BG_CORNER = 1f

        /*
        * 普通状态文字色
        * */
        private val DEFAULT_TEXT_COLOR = Color.parseColor("#ffffff")

        /*
        * 普通状态背景色
        * */
        private val DEFAULT_BG_COLOR = Color.parseColor("#FF4D33")

        /*
        * 进度条状态文字色
        * */
        private val HIGHLIGHT_TEXT_COLOR = Color.parseColor("#ffffff")

        /*
        * 进度条状态已完成进度色
        * */
        private val HIGHLIGHT_BG_COLOR = Color.parseColor("#FF4D33")

        /*
        * 进度条状态未完成进度色
        * */
        private val HIGHLIGHT_UNREACHED_BG_COLOR = Color.parseColor("#FFAA9E")

    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)


    /**
     * This Paint is assigned in the init block, and its color, alpha and xfermode are changed on
     * every draw.
     */
    private val mPaint: Paint
    private var mBgRectF = RectF()
    private var mBgCorner = 0f
    private var mNormalTextColor: Int = DEFAULT_TEXT_COLOR
    private var mHighlightTextColor: Int = HIGHLIGHT_TEXT_COLOR
    private var mNormalBgColor: Int = DEFAULT_BG_COLOR
    private var mHighlightBgColor: Int = HIGHLIGHT_BG_COLOR
    private var mHighlightUnreachedColor: Int = HIGHLIGHT_UNREACHED_BG_COLOR
    private var mMaxProgress = 100
    private var mCurProgress: Int = 0
    private var mCurStatus: Status = Status.NORMAL
        private set

    /**
     * This is the fraction of mMaxProgress reached, so 50 of 100 gives 0.5; values outside the
     * range are not clamped.
     */
    private val mProgressPercent: Float
        get() = 1f * mCurProgress / mMaxProgress

    /**
     * 设置进度条的状态
     *
     * @param status  进度条的状态
     */
    fun setStatus(status: Status) {
        // An unchanged state returns early, so the text color is not set again.
        if (mCurStatus == status) {
            return
        }
        mCurStatus = status
        if (status == Status.NORMAL) {
            setTextColor(mNormalTextColor)
        } else if (status == Status.HIGHLIGHT) {
            setTextColor(mHighlightTextColor)
        }
    }

    /**
     * 更新进度条进度
     *
     * @param progress  当前进度
     */
    fun updateProgress(progress: Int) {
        mCurProgress = progress
        // The percentage is truncated to an integer, so progress 50 gives 0.5 and shows "50%".
        val text = "${(100 * mProgressPercent).toInt()}%"
        super.setText(text)
        // The switch comes after the text is set, so the label takes the highlight color as the
        // bar appears.
        setStatus(Status.HIGHLIGHT)
    }

    /**
     * 更新进度条文字提示
     *
     * @param str    文字提示
     */
    fun updateText(str: String) {
        super.setText(str)
        setStatus(Status.NORMAL)
    }

    init {
        super.setGravity(Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL)
        mPaint = Paint()
        mPaint.style = Paint.Style.FILL
        mBgCorner = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            DEFAULT_BG_CORNER,
            context.resources.displayMetrics
        )
    }

    override fun onDraw(canvas: Canvas?) {
        // The rect is rebuilt from the measured size on each draw, so a resize needs no extra
        // handling.
        mBgRectF.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        canvas?.run {
            when (mCurStatus) {
                Status.NORMAL -> {
                    //普通状态
                    mPaint.color = mNormalBgColor
                    drawRoundRect(mBgRectF, mBgCorner, mBgCorner, mPaint)
                }
                Status.HIGHLIGHT -> {
                    //进度条
                    drawProgress(canvas)
                }
            }
        }
        // The text is drawn last so that it sits on top of the fill.
        super.onDraw(canvas)
    }

    /**
     * 绘制三色进度条
     *
     * @param canvas  画布
     */
    private fun drawProgress(canvas: Canvas) {
        //画出底色(未完成进度颜色)
        mPaint.color = mHighlightUnreachedColor
        // The whole rect is first filled with the unreached color, and the reached part is layered
        // over it.
        canvas.drawRoundRect(mBgRectF, mBgCorner, mBgCorner, mPaint)

        //新建图层
        mPaint.alpha = 255
        // The offscreen layer keeps the erase below from removing the unreached fill already on
        // the canvas.
        val count = canvas.saveLayer(mBgRectF, mPaint)

        //画出进度条中的矩形块
        mPaint.color = mHighlightBgColor
        canvas.drawRoundRect(mBgRectF, mBgCorner, mBgCorner, mPaint)

        //画出需要擦除的矩形
        val eraserWidth = mBgRectF.width() * mProgressPercent
        mPaint.alpha = 255
        // DST_OUT clears the layer wherever the rect is drawn. The mode is removed afterwards so
        // that later fills with the shared Paint draw normally.
        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        canvas.drawRect(eraserWidth, mBgRectF.top, mBgRectF.right, mBgRectF.bottom, mPaint)

        //清除Xfermode
        mPaint.xfermode = null

        //合并绘制
        canvas.restoreToCount(count)
    }

    /**
     * 进度条三色按钮的状态
     *
     */
    sealed class Status {

        /**
         * 普通状态
         */
        object NORMAL : Status()

        /**
         * 高亮进度条状态
         */
        object HIGHLIGHT : Status()

    }

}
