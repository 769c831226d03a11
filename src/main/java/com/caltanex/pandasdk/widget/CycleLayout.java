/*
 * Clips its children to a circle or a rounded rectangle inside the padding, can draw a border
 * along that shape, and ignores gestures that begin outside it. The constructor reads the shape,
 * border and corner radii from XML attributes. onSizeChanged builds clipPath and clipRegion from
 * the current size, and both dispatchDraw and dispatchTouchEvent rely on them, so the shape
 * follows every size change. Drawing goes into an offscreen layer that the path masks before it is
 * composited.
 */
package com.caltanex.pandasdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.caltanex.pandasdk.R;

public class CycleLayout extends RelativeLayout {
    public Paint paint;
    public Path clipPath;
    public Region clipRegion;
    public RectF bounds;
    public float[] cornerRadii;
    public boolean roundAsCircle = false;
    public int pathOffset = 10;
    public int strokeColor;
    public int strokeWidth;

    public CycleLayout(Context context) {
        this(context, null);
    }

    public CycleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CycleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadii = new float[8];
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CycleLayout);
        roundAsCircle = array.getBoolean(R.styleable.CycleLayout_round_as_circle, false);
        strokeColor = array.getColor(R.styleable.CycleLayout_cycle_stroke_color, Color.WHITE);
        strokeWidth = array.getDimensionPixelSize(R.styleable.CycleLayout_cycle_stroke_width, 0);
        // round_corner is the fallback for each corner attribute that is not set, and 0 gives
        // square corners.
        int cornerRadius = array.getDimensionPixelSize(R.styleable.CycleLayout_round_corner, 0);
        int topLeftRadius = array.getDimensionPixelSize(R.styleable.CycleLayout_round_corner_top_left,
                cornerRadius);
        int topRightRadius = array.getDimensionPixelSize(R.styleable.CycleLayout_round_corner_top_right,
                cornerRadius);
        int bottomLeftRadius = array.getDimensionPixelSize(R.styleable.CycleLayout_round_corner_bottom_left,
                cornerRadius);
        int bottomRightRadius = array.getDimensionPixelSize(R.styleable.CycleLayout_round_corner_bottom_right,
                cornerRadius);
        array.recycle();
        // Fills the x and y radius pairs in the order addRoundRect reads them: top-left,
        // top-right, bottom-right, bottom-left, with both radii equal so each corner is circular.
        cornerRadii[0] = topLeftRadius;
        cornerRadii[1] = cornerRadii[0];
        cornerRadii[2] = topRightRadius;
        cornerRadii[3] = cornerRadii[2];
        cornerRadii[4] = bottomRightRadius;
        cornerRadii[5] = cornerRadii[4];
        cornerRadii[6] = bottomLeftRadius;
        cornerRadii[7] = cornerRadii[6];
        clipPath = new Path();
        clipRegion = new Region();

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children, border and mask all draw into one offscreen layer the size of the view, so the
        // DST_IN step below changes only this view's pixels and not what lies beneath it.
        canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        if (strokeWidth > 0) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            // The stroke is centered on the path and the mask step removes its outer half, so
            // doubling the width leaves a visible border of exactly strokeWidth inside the shape.
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(clipPath, paint);
        }
        // DST_IN keeps existing pixels only where the path fill is drawn, scaled by its alpha, so
        // the opaque white fill cuts away everything outside the shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(clipPath, paint);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Gestures that start outside the clip shape are refused, so children under the
        // clipped-away corners get no events; a gesture begun inside keeps all its events.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && !clipRegion.contains((int) event.getX(), (int) event.getY())) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // bounds covers the whole view and serves as the layer size in dispatchDraw.
        bounds = new RectF(0, 0, w, h);
        RectF roundRect = new RectF();
        roundRect.left = getPaddingLeft();
        roundRect.top = getPaddingTop();
        roundRect.right = w - getPaddingRight();
        roundRect.bottom = h - getPaddingBottom();
        clipPath.reset();
        if (roundAsCircle) {
            // The circle uses half the shorter padded side but is centered on the view's center.
            // For 200 by 120 with padding 10, the padded rect is 180 by 100, so the radius is 50
            // and the center is (100, 60).
            float radius = roundRect.width() >= roundRect.height() ? roundRect.height() : roundRect.width();
            radius /= 2;
            PointF center = new PointF(w / 2, h / 2);
            clipPath.addCircle(center.x, center.y, radius, Path.Direction.CW);
            clipPath.moveTo(-pathOffset, -pathOffset);
            clipPath.moveTo(w + pathOffset, h + pathOffset);
        } else {
            clipPath.addRoundRect(roundRect, cornerRadii, Path.Direction.CW);
        }
        // The region is limited to the padded rectangle, so clipRegion is the shape's interior
        // within the padding.
        Region r = new Region((int) roundRect.left, (int) roundRect.top, (int) roundRect.right,
                (int) roundRect.bottom);
        clipRegion.setPath(clipPath, r);
    }
}
