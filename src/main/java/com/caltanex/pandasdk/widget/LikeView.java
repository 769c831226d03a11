/*
 * Draws a heart centered in the view and plays a several-phase like animation over it.
 * startAnimation drives one integer animator from 0 to 1200. Its update listener picks a phase,
 * sets currentRadius, currentColor and fadeProgress, and then invalidates. onDraw moves the origin
 * to the center and passes those fields to one draw method per phase. A second animator blends the
 * heart color toward likeColor during the early phases, while the spark and burst draw methods
 * change orbit, growth and radius fields themselves, so those phases advance once per drawn frame
 * rather than once per animator value.
 */
package com.caltanex.pandasdk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.caltanex.pandasdk.R;
import app.ui.ArgbEvaluator;

public class LikeView extends View {

    public final float bezierKappa = 0.55191505f;
    public final int likeColor = 0xffe53a42;
    public final int noColor = 0xffffffff;
    public final int[] palette = new int[]{0xffdaa9fa, 0xfff2bf4b, 0xffe3bca6, 0xff329aed, 0xffb1eb99, 0xff67c9ad, 0xffde6bac};

    /**
     * These are instance constants, but they still work as switch labels in onDraw because each
     * one is a final int set from a constant expression.
     */
    public final int phaseHeart = 0;
    public final int phaseDot = 1;
    public final int phaseRing = 2;
    public final int phaseSpark = 3;
    public final int phaseBurst = 4;

    public Paint paint;
    public ValueAnimator mainAnimator;
    public ValueAnimator colorAnimator;

    public int phase;
    /**
     * Length in ms of one full animation run; it also sets the color animator's length.
     */
    public int cycleTime;
    public int defaultColor = 0xffffffff;
    public int currentColor;
    /**
     * Size passed to the current phase's draw method; the listener sets it, and drawSpark and
     * drawBurst also rewrite it while drawing.
     */
    public int currentRadius;

    public float centerX;
    public float centerY;
    /**
     * One third of the cirRadius attribute, and the base length for every size, orbit and stroke
     * width.
     */
    public float radius;
    public float controlOffset;
    /**
     * radius / 6, used as the dot size and as the per-frame growth step.
     */
    public float unit;
    /**
     * Its meaning depends on the phase: ring stroke factor, spark progress that drawSpark
     * reshapes, or burst fade from 0 to 1.
     */
    public float fadeProgress;
    /**
     * Distances of the inner and outer dot rings from the center, plus their accumulated growth;
     * they grow on each drawn frame and resetState sets them to zero.
     */
    public float innerOrbit;
    public float innerGrow;
    public float outerOrbit;
    public float outerGrow;

    /**
     * Set once the burst-phase heart has grown past 1.1 * radius; after that it only shrinks back
     * toward radius.
     */
    public boolean shrinking;
    public boolean liked;

    /**
     * Heart outline points, rebuilt by computeHeartPoints on every drawHeart call.
     */
    public PointF topPoint;
    public PointF rightMid;
    public PointF leftPoint;
    public PointF botPoint;
    public PointF topLeftCtrl;
    public PointF topRightCtrl;
    public PointF rightTopCtrl;
    public PointF rightBotCtrl;
    public PointF botRightCtrl;
    public PointF botLeftCtrl;
    public PointF leftBotCtrl;
    public PointF leftTopCtrl;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LikeView, defStyleAttr, 0);
        // Example: a cirRadius of 30px gives radius 10 and unit about 1.67.
        radius = a.getDimension(R.styleable.LikeView_cirRadius, dpToPx(10)) / 3;
        cycleTime = a.getInt(R.styleable.LikeView_cycleTime, 2000);
        defaultColor = a.getColor(R.styleable.LikeView_defaultColor, noColor);
        controlOffset = radius * bezierKappa;
        // Center used until onSizeChanged sets it from the actual size.
        centerX = radius;
        centerY = radius;

        paint = new Paint();
        currentRadius = (int) radius;
        currentColor = defaultColor;
        unit = radius / 6;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops both animators so their updates no longer invalidate a view that has left the
        // window.
        if (null != mainAnimator) {
            mainAnimator.cancel();
            mainAnimator.removeAllListeners();
        }

        if (null != colorAnimator) {
            colorAnimator.cancel();
            colorAnimator.removeAllListeners();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs. drawBurst stops the outer orbit at 2.6 * radius and the
        // largest burst dot is unit, so this square holds the widest burst; radius 10 gives 52 +
        // 3.33, measured as 55.
        setMeasuredDimension((int) (5.2 * radius + 2 * unit), (int) (5.2 * radius + 2 * unit));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division, so an odd size such as 55 puts the center at 27.
        centerX = w / 2;
        centerY = h / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After this translation every draw method works in coordinates around (0, 0).
        canvas.translate(centerX, centerY);
        // A phase value outside 0 to 4 draws nothing.
        switch (phase) {
            case phaseHeart:
                drawHeart(canvas, currentRadius, currentColor);
                break;
            case phaseDot:
                drawDot(canvas, currentRadius, currentColor);
                break;
            case phaseRing:
                drawRing(canvas, currentRadius, currentColor, fadeProgress);
                break;
            case phaseSpark:
                drawSpark(canvas, currentRadius, currentColor);
                break;
            case phaseBurst:
                drawBurst(canvas, currentRadius, currentColor);
                break;
        }
    }

    private float normalize(float start, float end, float value) {
        // Maps value linearly so that start gives 0 and end gives 1; for example, normalize(100,
        // 340, 280) is 0.75. Every caller passes a fixed range with start below end.
        return (value - start) / (end - start);
    }

    private float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void drawDot(Canvas canvas, int radius, int color) {
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(0, 0, radius, paint);
    }

    private void drawBurst(Canvas canvas, int radius, int color) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Both orbits widen on each drawn frame until the outer one passes 2.6 * radius, the bound
        // that onMeasure sizes for.
        if (outerOrbit < this.radius * 2.6) {
            innerOrbit += unit / 17;
            outerOrbit += unit / 14;
        }

        // The heart grows from whatever outerGrow drawSpark left behind until it passes 1.1 *
        // radius, and then shrinking latches on.
        if (!shrinking && currentRadius <= this.radius * 1.1) {
            outerGrow += unit / 14;
            currentRadius = (int) (this.radius / 3 + 4 * outerGrow);
        } else {
            shrinking = true;
        }

        if (shrinking && currentRadius > this.radius) {
            // The int cast truncates, so when unit / 16 is below 1 each frame removes a whole
            // pixel; for example, 11 - 0.10 becomes 10, and shrinking stops at radius.
            currentRadius = (int) (currentRadius - unit / 16);
        }

        drawHeart(canvas, currentRadius, currentColor);
        // Inner dots shrink to nothing as fadeProgress goes from 0 to 1 over steps 480 to 1200.
        float dotRadius = (1 - fadeProgress) * unit;
        // Outer dots keep full size unit until fadeProgress reaches 0.75, then drop to (1 -
        // fadeProgress) * 3 * unit; for example, 0.6 * unit at 0.8.
        float ringRadius = (1 - fadeProgress) * unit * 4 > unit ? unit : (1 - fadeProgress) * unit * 3;
        // seven dots per orbit, 2π/7 apart; the outer orbit starts at -π/20
        double innerAngle = 0;
        double outerAngle = -0.15707963267948966;
        for (int i = 0; i < 7; i++) {
            // Each inner and outer dot pair shares one palette color, picked by i.
            paint.setColor(palette[i]);
            // After setColor, which would otherwise make the dots opaque again.
            paint.setAlpha((int) (255 * (1 - fadeProgress)));
            canvas.drawCircle((float) (innerOrbit * Math.sin(innerAngle)), (float) (innerOrbit * Math.cos(innerAngle)), dotRadius, paint);
            innerAngle += 0.8975979010256552;
            canvas.drawCircle((float) (outerOrbit * Math.sin(outerAngle)), (float) (outerOrbit * Math.cos(outerAngle)), ringRadius, paint);
            outerAngle += 0.8975979010256552;
        }
    }

    private void drawSpark(Canvas canvas, int radius, int color) {
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // The ring is drawn with the stroke width the paint already holds; the width set below
        // applies from the next arc onward.
        if (fadeProgress <= 1) {
            canvas.drawArc(new RectF(-radius, -radius, radius, radius), 0, 360, false, paint);
        }

        // Turns the listener's 0 to 1 progress into a width factor that falls from 0.2 to 0,
        // matching the 0.2 the ring phase ended on; for example, 0.5 becomes 0.1. Because it
        // overwrites the field, a second draw without a new animator value transforms it again.
        fadeProgress = (1 - fadeProgress > 1 ? 1 : 1 - fadeProgress) * 0.2f;
        paint.setStrokeWidth(2 * this.radius * fadeProgress);
        // Example: with currentRadius 2 * radius = 20, radius 10 and factor 0.1, this gives 20 - 1
        // = 19.
        float ringOuter = radius - this.radius * fadeProgress;
        // These sums grow by a fixed step per drawn frame, so how far the dots travel depends on
        // the frame count, not on animator steps.
        innerGrow += unit / 17;
        outerGrow += unit / 14;
        innerOrbit = radius - this.radius / 12 / 2 + innerGrow;
        outerOrbit = ringOuter + unit + outerGrow;

        // seven dots per orbit, 2π/7 apart; the outer orbit starts at -π/20
        double innerAngle = 0;
        double outerAngle = -0.15707963267948966;
        // Dots are drawn in the heart's current color at full size unit.
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 7; i++) {
            canvas.drawCircle((float) (innerOrbit * Math.sin(innerAngle)), (float) (innerOrbit * Math.cos(innerAngle)), unit, paint);
            innerAngle += 0.8975979010256552;
            canvas.drawCircle((float) (outerOrbit * Math.sin(outerAngle)), (float) (outerOrbit * Math.cos(outerAngle)), unit, paint);
            outerAngle += 0.8975979010256552;
        }
        // Assigns currentRadius as a side effect; the listener resets it to 2 * radius on the next
        // spark value, and drawBurst keeps growing from the last value left here.
        drawHeart(canvas, currentRadius = (int) (this.radius / 3 + 4 * outerGrow), currentColor);
    }

    private void drawHeart(Canvas canvas, int radius, int color) {
        // The heart outline spans 1.5 times the given radius.
        computeHeartPoints((int) (radius * 1.5));

        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Four cubic segments, clockwise: from the top notch to the right side, to the bottom tip,
        // to the left side, and back to the notch.
        Path path = new Path();
        path.moveTo(topPoint.x, topPoint.y);
        path.cubicTo(topRightCtrl.x, topRightCtrl.y, rightTopCtrl.x, rightTopCtrl.y, rightMid.x, rightMid.y);
        path.cubicTo(rightBotCtrl.x, rightBotCtrl.y, botRightCtrl.x, botRightCtrl.y, botPoint.x, botPoint.y);
        path.cubicTo(botLeftCtrl.x, botLeftCtrl.y, leftBotCtrl.x, leftBotCtrl.y, leftPoint.x, leftPoint.y);
        path.cubicTo(leftTopCtrl.x, leftTopCtrl.y, topLeftCtrl.x, topLeftCtrl.y, topPoint.x, topPoint.y);
        canvas.drawPath(path, paint);
    }

    private void drawRing(Canvas canvas, int radius, int color, float progress) {
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * this.radius * progress);
        canvas.drawArc(new RectF(-radius, -radius, radius, radius), 0, 360, false, paint);
    }

    private void computeHeartPoints(int radius) {
        // Replaces the constructor's controlOffset with one scaled to this outline; for example,
        // radius 15 gives about 8.28.
        controlOffset = bezierKappa * radius;
        topLeftCtrl = new PointF(-controlOffset, -radius);
        // The top point sits at half height, below the control points at -radius, which forms the
        // notch between the two lobes; y grows downward.
        topPoint = new PointF(0, -radius * 0.5f);
        topRightCtrl = new PointF(controlOffset, -radius);

        rightTopCtrl = new PointF(radius, -controlOffset);
        rightMid = new PointF(radius, 0);
        // The lower controls at 0.9 and 0.7 of radius pull the sides inward toward the bottom tip.
        rightBotCtrl = new PointF(radius * 0.9f, controlOffset);

        botLeftCtrl = new PointF(-controlOffset, radius * 0.7f);
        botPoint = new PointF(0, radius);
        botRightCtrl = new PointF(controlOffset, radius * 0.7f);

        leftTopCtrl = new PointF(-radius, -controlOffset);
        leftPoint = new PointF(-radius, 0);
        leftBotCtrl = new PointF(-radius * 0.9f, controlOffset);
    }

    private ValueAnimator createColorAnimator(int... colors) {
        ValueAnimator animator = new ValueAnimator();
        // The values are spaced evenly over the duration, and the listener reads them back as int
        // colors.
        animator.setIntValues(colors);
        animator.setEvaluator(ArgbEvaluator.getInstance());
        return animator;
    }

    private void resetState() {
        // Zeroes the per-run values so a new animation's orbits and growth start from the center.
        fadeProgress = 0;
        currentRadius = 0;
        shrinking = false;
        innerOrbit = innerGrow = outerOrbit = outerGrow = 0;
    }

    public void reset() {
        // Ignored while a run is in progress, so a reset cannot cut an animation short.
        if (null != mainAnimator && mainAnimator.isRunning()) {
            return;
        }
        currentColor = defaultColor;
        currentRadius = (int) radius;
        phase = phaseHeart;
        liked = false;
        invalidate();
    }

    public boolean getState() {
        return liked;
    }

    /**
     * 取消点赞
     */
    public void unlike() {
        // Like like(), this changes only the color and the flag; a running animation may overwrite
        // currentColor while its color animator runs.
        currentColor = defaultColor;
        liked = false;
        invalidate();
    }

    /**
     * 点赞
     */
    public void like() {
        currentColor = likeColor;
        liked = true;
        invalidate();
    }

    public void startAnimation() {
        if (null != mainAnimator && mainAnimator.isRunning()) {
            return;
        }
        resetState();

        // The progress counter runs 0 to 1200, linear over cycleTime. The phases are: heart
        // 0–100, dot 100–280, ring 280–340, spark 340–480, burst 480–1200. With the 2000ms default,
        // one step is about 1.67ms.
        mainAnimator = ValueAnimator.ofInt(0, 1200);
        mainAnimator.setDuration(cycleTime);
        mainAnimator.setInterpolator(new LinearInterpolator());
        mainAnimator.addUpdateListener(animation -> {
            float f;
            int p = (int) animation.getAnimatedValue();
            // Value 0 only starts the color animator and draws nothing new; a color animator still
            // running from an earlier run is reused.
            if (p == 0) {
                if (null == colorAnimator || !colorAnimator.isRunning()) {
                    colorAnimator = createColorAnimator(defaultColor, likeColor, likeColor);
                    // Integer math gives 28 * 2000 / 120 = 466ms, about steps 0 to 280. With the
                    // values default, like, like, the color reaches likeColor near step 140 and
                    // then holds.
                    colorAnimator.setDuration(28 * cycleTime / 120);
                    colorAnimator.setInterpolator(new LinearInterpolator());
                    colorAnimator.start();
                }
            } else if (p <= 100) {
                f = normalize(0, 100, p);
                // The heart shrinks from radius to 0; for example, radius 10 at step 50 gives 5.
                currentRadius = (int) (radius - radius * f);
                if (null != colorAnimator && colorAnimator.isRunning()) {
                    currentColor = (int) colorAnimator.getAnimatedValue();
                }
                phase = phaseHeart;
                invalidate();
            } else if (p <= 280) {
                // Normalizing over 100–340 rather than 100–280 means the dot reaches 0.75 * 2 *
                // radius = 1.5 * radius at 280. This matches the ring phase's starting size, so
                // there is no jump.
                float growth = normalize(100, 340, p);
                currentRadius = (int) (2 * radius * growth);
                if (null != colorAnimator && colorAnimator.isRunning()) {
                    currentColor = (int) colorAnimator.getAnimatedValue();
                }
                phase = phaseDot;
                invalidate();
            } else if (p <= 340) {
                float growth = normalize(100, 340, p);
                // fadeProgress is 1.2 - growth, clamped to 1. That gives 0.45 at step 280 and 0.2 at
                // step 340, so the ring thins as it widens.
                fadeProgress = 1 - growth + 0.2f;
                fadeProgress = fadeProgress > 1 ? 1 : fadeProgress;
                // Uses the dot's formula so the ring widens from 1.5 to 2 * radius.
                currentRadius = (int) (2 * radius * growth);
                if (null != colorAnimator && colorAnimator.isRunning()) {
                    currentColor = (int) colorAnimator.getAnimatedValue();
                }
                phase = phaseRing;
                invalidate();
            } else if (p <= 480) {
                // Raw progress from 0 to 1; drawSpark reshapes it before using it.
                fadeProgress = normalize(340, 480, p);
                currentRadius = (int) (2 * radius);
                phase = phaseSpark;
                invalidate();
            } else if (p <= 1200) {
                // Reaches 1 at the last step, where burst dots are fully shrunk and transparent,
                // leaving only the heart.
                fadeProgress = normalize(480, 1200, p);
                phase = phaseBurst;
                // Runs on the final value, which ValueAnimator delivers when it ends.
                if (p == 1200) {
                    mainAnimator.cancel();
                    mainAnimator.removeAllListeners();
                }
                invalidate();
            }
        });
        // Started after the listener is added, so the listener gets the first value 0 that
        // start() delivers.
        mainAnimator.start();
    }
}
