/*
 * Draws the seek bar's progress, divided by ten, as bold white centred text over the thumb. In
 * onDraw the standard bar is drawn first. The text is then measured and the track width is taken
 * from the view width minus the padding, each side adjusted by the thumb offset. The text is
 * placed at the progress ratio along that width, shifted by a correction based on the thumb size,
 * with its baseline near the vertical centre.
 */
package br.com.norrorex.makaduevento.ui.custom.components.seekBar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.SeekBar

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.utils.logD

class CustomSeekBar : SeekBar {
    private val mThumbSize: Int = resources.getDimensionPixelSize(R.dimen.thumb_size)
    private val mTextPaint: TextPaint = TextPaint().apply {
        color = Color.WHITE
        textSize = resources.getDimensionPixelSize(R.dimen.thumb_text_size).toFloat()
        typeface = Typeface.DEFAULT_BOLD
        textAlign = Paint.Align.CENTER
    }


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)



    @Synchronized override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Progress is shown in tenths, so a progress of 37 is drawn as "3.7".
        val str = (progress.toDouble() / 10).toString()
        val bounds = Rect()
        mTextPaint.getTextBounds(str, 0, str.length, bounds)

        val leftPadding = paddingLeft - thumbOffset
        val rightPadding = paddingRight - thumbOffset
        val seekBarWidth = width - leftPadding - rightPadding

        val progressRatio = progress.toFloat() / max
        // This local shadows the SeekBar thumbOffset property used in the two padding lines. It
        // runs from half a thumb at ratio 0 to minus half a thumb at ratio 1, pulling the text
        // toward the thumb's centre at both ends.
        val thumbOffset = mThumbSize * (0.5f - progressRatio)
        // Adding half the text bounds height to the view's mid-height puts the text roughly
        // centred vertically.
        val baseline = height / 2f + bounds.height() / 2f

        logD("thumbOffset: $thumbOffset")
        logD("progressRatio: $progressRatio")
        logD("leftPadding: $leftPadding")

        canvas.drawText(str, (progressRatio * seekBarWidth) + leftPadding + thumbOffset, baseline, mTextPaint)
    }
}
