/*
 * Draws a circular progress indicator with three parts: a full ring in the unreached color, a
 * clockwise arc in the reached color covering progress divided by max, and the progress number
 * with a percent sign centered inside. Sizes and colors start from the DEFAULT constants, which
 * field initializers convert to pixels. The constructor's readAttributes then overrides them from
 * XML attributes. onMeasure asks for the ring diameter plus the thicker stroke and padding unless
 * the parent imposes an exact size. onDraw reuses one Paint for all three drawing steps.
 */
package com.caltanex.pandasdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.caltanex.pandasdk.R;

public class CircleLoadProgressView extends ProgressBar {
    /**
     * Default sizes are in sp for text and dp for strokes, offset and radius; the colors are ARGB
     * ints.
     */
    public static final int DEFAULT_TEXT_SIZE = 10;
    public static final int DEFAULT_TEXT_COLOR = 0xFFFC00D1;
    public static final int DEFAULT_UNREACH_COLOR = 0xFFD3D6DA;
    public static final int DEFAULT_UNREACH_HEIGHT = 2;
    public static final int DEFAULT_REACH_COLOR = 0xFFFC00D1;
    public static final int DEFAULT_REACH_HEIGHT = 3;
    public static final int DEFAULT_TEXT_OFFSET = 10;
    public static final int DEFAULT_CIRCLE_RADIUS = 50;
    public String text = "";
    public float textSize = spToPx(DEFAULT_TEXT_SIZE);
    public int textColor = DEFAULT_TEXT_COLOR;
    public int unreachColor = DEFAULT_UNREACH_COLOR;
    public int unreachHeight = dipToPx(DEFAULT_UNREACH_HEIGHT);
    public int reachColor = DEFAULT_REACH_COLOR;
    public int reachHeight = dipToPx(DEFAULT_REACH_HEIGHT);
    public int textOffset = dipToPx(DEFAULT_TEXT_OFFSET);
    public int circleRadius = dipToPx(DEFAULT_CIRCLE_RADIUS);
    /**
     * One Paint is reused for the ring, the text and the arc, so each step sets its own color,
     * stroke width and style and cannot rely on what an earlier step left behind.
     */
    public Paint paint = new Paint();
    public int diameter;
    public CircleLoadProgressView(Context context) {
        this(context, null);
    }

    public CircleLoadProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleLoadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * Draws with the origin moved to the view's center, using the full width and height without
     * regard to padding; save and restore undo the translation for whatever the canvas draws next.
     */
    @Override
    public synchronized void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        //unreach
        float sweepAngle = getProgress() * 1.0f / getMax();
        paint.setColor(unreachColor);
        paint.setStrokeWidth(unreachHeight);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        // The full 360-degree ring is drawn first so that the reached arc drawn later paints over
        // it.
        canvas.drawArc(-circleRadius, -circleRadius, circleRadius, circleRadius, 0, 360, false, paint);
        //text
        paint.setTextSize(textSize);
        paint.setStrokeWidth(unreachHeight);
        paint.setStyle(Paint.Style.FILL);
        String text = (getProgress() + "%");
        // Baseline that centers the text vertically on the origin, since ascent is negative: with
        // ascent -20 and descent 5 the baseline is at 7.5, so the glyph box runs from -12.5 to
        // 12.5.
        float y = -((paint.descent() + paint.ascent()) / 2);
        float textWidth = paint.measureText(text);
        // Starts the text half its measured width left of center so that it is centered
        // horizontally.
        float x = -textWidth / 2;
        paint.setColor(textColor);
        canvas.drawText(text, x, (int) y, paint);
        //sweep angle
        float endAngle = sweepAngle * 360f;
        // sweepAngle is the fraction progress / max, so progress 25 of 100 gives 0.25 and an arc
        // of 90 degrees, starting at the 3 o'clock position (angle 0) and running clockwise. At
        // zero progress no arc is drawn, which leaves only the ring and the text.
        if (endAngle > 0) {
            paint.setColor(reachColor);
            paint.setStrokeWidth(reachHeight);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            canvas.drawArc(-circleRadius, -circleRadius, circleRadius, circleRadius, 0, endAngle, false, paint);
        }
        canvas.restore();
    }

    /**
     * Measures each axis on its own, then records the smaller of the two sides in diameter.
     */
    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureW = measureWidth(widthMeasureSpec);
        int measureH = measureHeight(heightMeasureSpec);
        setMeasuredDimension(measureW, measureH);
        diameter = Math.min(measureW, measureH);
    }

    /**
     * Converts dp to pixels with the display density and truncates the fraction: 3 dp at density
     * 2.75 is 8.25 and becomes 8.
     */
    private int dipToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    private int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            int finalHeight = (circleRadius + Math.max(unreachHeight, reachHeight)) * 2;
            finalHeight += getPaddingTop();
            finalHeight += getPaddingBottom();
            // EXACTLY takes the imposed size, even when the ring needs more room.
            finalHeight = height;
            return finalHeight;
        } else {
            // The wanted height is the ring diameter plus the thicker stroke on both sides, plus
            // vertical padding. Radius 150 px with strokes 6 and 9 gives (150 + 9) * 2 = 318 plus
            // padding. AT_MOST caps this at the parent's limit, while UNSPECIFIED keeps it.
            int finalHeight = (circleRadius + Math.max(unreachHeight, reachHeight)) * 2;
            finalHeight += getPaddingTop();
            finalHeight += getPaddingBottom();
            if (mode == MeasureSpec.AT_MOST) {
                finalHeight = Math.min(finalHeight, height);
            }
            return finalHeight;
        }
    }

    private int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Follows the same rule as measureHeight but with horizontal padding; under EXACTLY the
        // imposed width is returned.
        if (mode == MeasureSpec.EXACTLY) {
            int finalWidth = (circleRadius + Math.max(unreachHeight, reachHeight)) * 2;
            finalWidth += getPaddingLeft();
            finalWidth += getPaddingRight();
            finalWidth = width;
            return finalWidth;
        } else {
            int finalWidth = (circleRadius + Math.max(unreachHeight, reachHeight)) * 2;
            finalWidth += getPaddingLeft();
            finalWidth += getPaddingRight();
            if (mode == MeasureSpec.AT_MOST) {
                finalWidth = Math.min(finalWidth, width);
            }
            return finalWidth;
        }
    }

    private void readAttributes(AttributeSet attrs) {
        // Each lookup falls back to the field's current value. The field initializers have already
        // set these to the converted DEFAULT values before the constructor body runs, so
        // attributes left out of the XML keep their defaults.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        textSize = typedArray.getDimension(R.styleable.CircleProgressView_progress_text_size,
                textSize);
        textColor = typedArray.getColor(R.styleable.CircleProgressView_progress_text_color,
                textColor);

        unreachColor = typedArray.getColor(R.styleable.CircleProgressView_progress_unreach_color,
                unreachColor);
        // Dimensions come back as pixel floats and are truncated to int for the stroke widths, the
        // offset and the radius.
        unreachHeight = (int) typedArray.getDimension(
                R.styleable.CircleProgressView_progress_unreach_height, unreachHeight);

        reachColor = typedArray.getColor(R.styleable.CircleProgressView_progress_reach_color,
                reachColor);
        reachHeight = (int) typedArray.getDimension(
                R.styleable.CircleProgressView_progress_reach_height, reachHeight);

        textOffset = (int) typedArray.getDimension(R.styleable.CircleProgressView_progress_text_offset,
                textOffset);

        circleRadius = (int) typedArray.getDimension(R.styleable.CircleProgressView_progress_circle_radius,
                circleRadius);

        // The TypedArray is recycled only after the last read, because it must not be read once
        // recycled.
        typedArray.recycle();
        paint.setTextSize(textSize);
    }

    /**
     * Scales sp by the display's font scale and density, truncates the result to a whole pixel and
     * returns it as a float.
     */
    private float spToPx(int sp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, displayMetrics);
    }


}
