/*
 * Maps animation progress to a decaying sine around 1, so values overshoot before settling.
 */
package com.solbedor.mycounty.interpolator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

/**
 * 带回弹效果的插值器
 */
public class shareInterpolator implements Interpolator {
    public shareInterpolator() {
    }

    public shareInterpolator(Context context, AttributeSet attrs) {
    }

    @Override
    public float getInterpolation(float input) {
        // At input 0.1 the result is 0.5 × sin(π/2) + 1 = 1.5, and at input 0 it is 0.
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - 0.05) * (2 * Math.PI) / 0.2) + 1);
    }
}
