/*
 * Blends two packed ARGB colors for animations by interpolating each 8-bit channel on its own; one
 * shared stateless INSTANCE serves every caller.
 */
package app.ui;

import android.animation.TypeEvaluator;

/**
 * 用于渐变色的过渡
 */
public class ArgbEvaluator implements TypeEvaluator {

    public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    public static ArgbEvaluator getInstance() {
        return INSTANCE;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = (Integer) startValue;
        int startA = ((startInt >> 24) & 0xff);
        int startR = ((startInt >> 16) & 0xff);
        int startG = ((startInt >> 8) & 0xff);
        int startB = (startInt & 0xff);

        int endInt = (Integer) endValue;
        int endA = ((endInt >> 24) & 0xff);
        int endR = ((endInt >> 16) & 0xff);
        int endG = ((endInt >> 8) & 0xff);
        int endB = (endInt & 0xff);

        // Each channel moves linearly and truncates toward zero, e.g. red going from 0 to 255 at
        // fraction 0.5 gives 0 + (int) 127.5 = 127 before it is shifted back into place.
        return (int) ((startA + (int) (fraction * (endA - startA))) << 24) |
                (int) ((startR + (int) (fraction * (endR - startR))) << 16) |
                (int) ((startG + (int) (fraction * (endG - startG))) << 8) |
                (int) ((startB + (int) (fraction * (endB - startB))));
    }
}
