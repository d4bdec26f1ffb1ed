/*
 * Animates a two-axis scroll or fling as two independent one-axis SplineOverScroller instances.
 * startScroll and fling reset both axes and record the mode; a fling follows a precomputed spline
 * deceleration curve clamped to the given bounds, and when the motion reaches or starts beyond a
 * bound it switches to a constant-deceleration overshoot and then a cubic bounce back to the edge.
 * Each axis tracks its phase in state (0 spline, 1 bounce, 2 overshoot); update() derives the
 * current position from elapsed time and continueWhenFinished() chains the next phase.
 * isFinished() is true only when both axes have finished.
 */
package com.syraren.mcy.patriarch.module.common.widget;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class OverScroller {
    final SplineOverScroller horizontal;
    final SplineOverScroller vertical;
    private final boolean flywheel;
    /**
     * 0 after startScroll, 1 after fling.
     */
    int mode;
    Interpolator interpolator;

    public OverScroller(Context context) {
        this(context, null);
    }

    private OverScroller(Context context, Interpolator interpolator) {
        this(context, interpolator, true);
    }

    private OverScroller(Context context, Interpolator interpolator, boolean flywheel) {
        this.interpolator = new ViscousFluidInterpolator();
        this.flywheel = flywheel;

        this.horizontal = new SplineOverScroller(context);
        this.vertical = new SplineOverScroller(context);
    }

    public final boolean isFinished() {
        return horizontal.finished && vertical.finished;
    }

    public final void startScroll(int startX, int startY, int dx, int dy) {
        this.mode = 0;

        this.horizontal.startScroll(startX, dx);
        this.vertical.startScroll(startY, dy);
    }

    public final void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        // With flywheel on and a motion still running, a new fling in the same direction on both
        // axes adds the current velocity, so repeated flings speed up. Math.signum(0) is 0, so a
        // zero component matches only a zero current velocity.
        if (this.flywheel && !isFinished()) {
            float f1 = this.horizontal.currVelocity;
            float f2 = this.vertical.currVelocity;
            if ((Math.signum(velocityX) == Math.signum(f1)) && (Math.signum(velocityY) == Math.signum(f2))) {
                velocityX = (int) (velocityX + f1);
                velocityY = (int) (velocityY + f2);
            }
        }
        this.mode = 1;
        this.horizontal.fling(startX, velocityX, minX, maxX, overX);
        this.vertical.fling(startY, velocityY, minY, maxY, overY);
    }

    public final void abortAnimation() {
        this.horizontal.finish();
        this.vertical.finish();
    }

    static class ViscousFluidInterpolator implements Interpolator {
        /**
         * The scale maps viscousFluid(1) to 1; the offset is then 1 minus that product, which is
         * zero up to float rounding, and is added only to positive results so that input 0 stays
         * 0.
         */
        private static final float viscousScale = 1.0F / viscousFluid(1.0F);
        private static final float viscousOffset = 1.0F - viscousScale * viscousFluid(1.0F);

        private static float viscousFluid(float x) {
            // The input is stretched by 8; the two branches give the same value at x = 1, so the
            // curve has no jump where they meet.
            x *= 8.0F;
            if (x < 1.0F)
                x -= (1.0F - (float) Math.exp(-x));
            else {
                float start = 0.36787945F;
                x = 1.0F - (float) Math.exp(1.0F - x);
                x = x * 0.63212055F + start;
            }
            return x;
        }

        @Override
        public float getInterpolation(float input) {
            float f = viscousScale * viscousFluid(input);
            if (f > 0.0F)
                f += viscousOffset;
            return f;
        }
    }

    static class SplineOverScroller {
        private static final float[] splinePosition;
        /**
         * splinePosition[i] holds the distance fraction covered at time fraction i/100, and
         * splineVelocity[i] the reverse: the time fraction at which distance fraction i/100 is
         * reached.
         */
        private static final float[] splineVelocity;
        private static float decelerationRate;
        private int state = 0;
        private float deceleration;
        private int velocity;
        private int overDistance;
        private float physicalCoeff;
        private float currVelocity;
        private int splineDistance;
        private int splineDuration;
        private int finalPos;
        private float friction = ViewConfiguration.getScrollFriction();
        boolean finished = true;
        int current;
        private int start;

        long startTime;
        int duration;

        static {
            decelerationRate = (float) (Math.log(0.78) / Math.log(0.9));
            splinePosition = new float[101];
            splineVelocity = new float[101];
            float x_min = 0.0F;
            float y_min = 0.0F;

            // Each entry is found by bisection on alpha to within 1e-5 of i/100. x_min and y_min
            // are not reset per i: progress only grows and both curves rise with alpha, so the
            // previous lower bound still lies below the next root and narrows the search.
            for (int i = 0; i < 100; i++) {
                float progress = i / 100.0F;
                float coef;
                float alpha;
                float x_max = 1.0F;
                while (true) {
                    alpha = x_min + (x_max - x_min) / 2.0F;
                    coef = 3.0F * alpha * (1.0F - alpha);
                    float x = alpha * alpha * alpha + coef * ((1.0F - alpha) * 0.175F + alpha * 0.35000002F);
                    if (Math.abs(x - progress) < 1.0E-005D)
                        break;
                    if (x > progress)
                        x_max = alpha;
                    else
                        x_min = alpha;
                }
                splinePosition[i] = (alpha * (alpha * alpha) + coef * ((1.0F - alpha) * 0.5F + alpha));

                float y_max = 1.0F;
                while (true) {
                    alpha = y_min + (y_max - y_min) / 2.0F;
                    coef = 3.0F * alpha * (1.0F - alpha);
                    float y = alpha * alpha * alpha + coef * ((1.0F - alpha) * 0.5F + alpha);
                    if (Math.abs(y - progress) < 1.0E-005D)
                        break;
                    if (y > progress)
                        y_max = alpha;
                    else
                        y_min = alpha;
                }

                splineVelocity[i] = (alpha * (alpha * alpha) + coef * ((1.0F - alpha) * 0.175F + alpha * 0.35000002F));
            }
            // Index 100 is filled here because the loop stops at 99; both curves end at 1, and
            // update() and adjustDuration read index + 1 up to 100.
            splineVelocity[100] = (splinePosition[100] = 1.0F);
        }

        SplineOverScroller(Context context) {
            // Depends only on screen density; together with the scroll friction it scales every
            // spline distance and duration.
            physicalCoeff = context.getResources().getDisplayMetrics().density * 160.0F * 386.0878F * 0.84F;
        }

        final void updateScroll(float q) {
            // Linear between start and finalPos: start 100, finalPos 300 and q 0.25 give 150.
            this.current = this.start + Math.round((this.finalPos - this.start) * q);
        }

        private static float getDeceleration(int velocity) {
            // Always opposes the sign passed in, with magnitude 2000 per second squared in the
            // units of velocity; a zero argument gets +2000.
            return velocity > 0 ? -2000.0F : 2000.0F;
        }

        /**
         * Used when a fling's end is clamped to a bound: the clamped distance as a fraction of the
         * full spline distance indexes splineVelocity, interpolated linearly, to get the share of
         * duration to keep. Example: start 0, old end 1000, bound 250 give 0.25 and index 25, so
         * duration becomes duration × splineVelocity[25]. It is called only with start inside the
         * range and the old end past the bound, so totalDistance is never zero.
         */
        private void adjustDuration(int start, int oldFinal, int newFinal) {
            int totalDistance = oldFinal - start;
            float x_min = Math.abs(1.0F * (newFinal - start) / totalDistance);
            int index = (int) (100.0F * x_min);
            if (index < 100) {
                float distanceCoef = index / 100.0F;
                float nextDistanceCoef = (index + 1) / 100.0F;
                float velocityCoef = splineVelocity[index];
                float v = (x_min - distanceCoef) / (nextDistanceCoef - distanceCoef) * (splineVelocity[(index + 1)] - velocityCoef) + velocityCoef;
                this.duration = (int) (this.duration * v);
            }
        }

        final void startScroll(int start, int distance) {
            // duration stays 0, so update() returns false for this axis; current moves only
            // through updateScroll(q) or finish().
            this.finished = false;
            this.current = (this.start = start);
            this.finalPos = (start + distance);
            this.startTime = AnimationUtils.currentAnimationTimeMillis();
            this.duration = 0;
            this.deceleration = 0.0F;
            this.velocity = 0;
        }

        final void finish() {
            this.current = this.finalPos;
            this.finished = true;
        }

        /**
         * Cubic ease back to the edge (state 1). After start -= end, start holds the signed
         * distance past the edge, and duration is the time to cover it at a constant 2000.
         * Example: start 1050, end 1000 give offset 50, deceleration −2000, velocity −50 and
         * duration sqrt(0.05) s ≈ 223 ms, moving current from 1050 down to 1000.
         */
        private void startBounce(int start, int end) {
            this.finished = false;
            this.state = 1;
            this.current = (this.start = start);
            this.finalPos = end;
            start -= end;
            this.deceleration = getDeceleration(start);
            this.velocity = -start;
            this.overDistance = Math.abs(start);
            this.duration = ((int) (Math.sqrt(-2.0D * start / this.deceleration) * 1000.0D));
        }

        /**
         * The loop runs at most twice: a start beyond a bound, heading back inside with enough
         * spline distance to cover its offset, retries with that bound moved to start, which
         * places start inside the range.
         */
        final void fling(int start, int velocity, int min, int max, int over) {
            int end;
            while (true) {
                this.overDistance = over;
                this.finished = false;
                this.velocity = velocity;
                this.currVelocity = velocity;
                this.duration = (this.splineDuration = 0);
                this.startTime = AnimationUtils.currentAnimationTimeMillis();
                this.current = (this.start = start);

                // Inside the bounds: plain spline fling. A zero velocity leaves duration and
                // distance at 0, so finalPos equals start.
                if (start <= max && start >= min) {
                    this.state = 0;

                    double totalDistance = 0.0D;
                    if (velocity != 0) {
                        this.duration = this.splineDuration = ((int) (Math.exp(getSplineDeceleration(velocity) / (decelerationRate - 1.0D)) * 1000.0D));
                        totalDistance = getSplineFlingDistance(velocity);
                    }
                    this.splineDistance = ((int) (totalDistance * Math.signum(velocity)));

                    this.finalPos = (this.splineDistance + start);

                    // A clamped end shortens duration below splineDuration; continueWhenFinished
                    // uses that gap to start the overshoot past the bound.
                    if (this.finalPos < min) {
                        adjustDuration(this.start, this.finalPos, min);
                        this.finalPos = min;
                    }
                    if (this.finalPos > max) {
                        adjustDuration(this.start, this.finalPos, max);
                        this.finalPos = max;
                    }
                    return;
                }

                if ((start > min) && (start < max)) {
                    this.finished = true;
                    return;
                }
                // Start lies outside the range: end is the bound it has crossed, and delta the
                // signed distance past it.
                boolean positive = start > max;
                if (positive) {
                    end = max;
                } else {
                    end = min;
                }
                int delta = start - end;
                // True when moving further out or standing still (product ≥ 0).
                boolean currentlyAtEdge = delta * velocity >= 0;
                if (currentlyAtEdge) {
                    this.deceleration = getDeceleration(velocity == 0 ? start - end : velocity);
                    // The motion is rebuilt as if it had left the edge earlier, fast enough to
                    // reach the farthest point: f1 is the distance from edge to that point,
                    // timeEdgeToCurr the time to cover it, and startTime moves back by the
                    // difference. Example: start 1050, max 1000, velocity 0, over ≥ 50 give f1 =
                    // 50, timeEdgeToCurr ≈ 0.2236 s, startTime back 223 ms and edge velocity 447,
                    // so update() puts current at 1050 at once.
                    float timeCurrToEdge = -velocity / this.deceleration;

                    float f1 = (float) velocity * velocity / 2.0F / Math.abs(this.deceleration) + Math.abs(end - start);
                    float timeEdgeToCurr = (float) Math.sqrt(2.0D * f1 / Math.abs(this.deceleration));

                    this.startTime -= ((int) ((timeEdgeToCurr - timeCurrToEdge) * 1000.0F));

                    this.current = (this.start = end);

                    this.velocity = (int) (-this.deceleration * timeEdgeToCurr);
                    startDecelerating();
                    return;
                }

                // Heading back inside: if the spline distance cannot cover the offset past the
                // edge, the loop exits to a bounce back to the edge instead.
                if (!(getSplineFlingDistance(velocity) > Math.abs(delta))) {
                    break;
                }
                // Fling again with the current position as the new bound on the side being left
                if (!positive) {
                    min = start;
                }
                if (positive) {
                    max = start;
                }
                over = this.overDistance;
            }
            startBounce(start, end);
        }

        private double getSplineDeceleration(int velocity) {
            // Natural log of |velocity| relative to friction times physicalCoeff; velocity must
            // not be zero, and every caller passes a nonzero one.
            return Math.log(0.35F * Math.abs(velocity) / (this.friction * this.physicalCoeff));
        }

        private double getSplineFlingDistance(int velocity) {
            double l = getSplineDeceleration(velocity);
            double decelMinusOne = decelerationRate - 1.0D;
            return this.friction * this.physicalCoeff * Math.exp(decelerationRate / decelMinusOne * l);
        }

        /**
         * Overshoot past an edge at constant deceleration (state 2), starting at start with
         * velocity. delta is the stopping distance v²/2|a|; when it exceeds overDistance, the
         * deceleration is raised so the motion stops exactly at overDistance. duration is the stop
         * time |v|/|a| in ms.
         */
        private void startDecelerating() {
            float v = this.velocity;
            float ont = v * v;
            float delta = ont / (Math.abs(this.deceleration) * 2.0F);
            float sign = Math.signum(this.velocity);

            if (delta > this.overDistance) {
                this.deceleration = (-sign * ont / (2.0F * this.overDistance));
                delta = this.overDistance;
            }

            this.overDistance = ((int) delta);
            this.state = 2;

            int currentPos = this.start;
            int distance = velocity <= 0 ? -this.overDistance : this.overDistance;
            this.finalPos = (currentPos + distance);

            this.duration = -(int) (1000.0F * this.velocity / this.deceleration);
        }

        final boolean continueWhenFinished() {
            // Chains phases: a clamped spline (duration < splineDuration) continues from the bound
            // with its last velocity as an overshoot, and an overshoot turns into a bounce from
            // its peak back to the edge; an unclamped spline or a finished bounce returns false.
            // startTime advances by the finished phase's duration so the next phase starts where
            // it ended.
            switch (this.state) {
                case 0:
                    if (this.duration < this.splineDuration) {
                        this.current = (this.start = this.finalPos);
                        this.velocity = (int) this.currVelocity;
                        this.deceleration = getDeceleration(this.velocity);
                        this.startTime += this.duration;
                        startDecelerating();
                        break;
                    }

                    return false;
                case 1:
                    return false;
                case 2:
                    this.startTime += this.duration;
                    startBounce(this.finalPos, this.start);
                    break;
                default:
                    break;
            }
            update();
            return true;
        }

        final boolean update() {
            long time = AnimationUtils.currentAnimationTimeMillis();
            long currentTime = time - this.startTime;

            // At exactly the start time, progress is reported only if there is a duration to run;
            // past the duration it returns false without changing current.
            if (currentTime == 0L) {
                return this.duration > 0;
            }
            if (currentTime > this.duration) {
                return false;
            }

            double distance = 0.0D;
            float t;
            float q;
            switch (this.state) {
                case 0:
                    // Spline phase: t is the time fraction, q the distance fraction interpolated
                    // in splinePosition, and v its slope, turned into currVelocity in units per
                    // second. At t = 1, q is 1 and v is 0.
                    t = (float) currentTime / this.splineDuration;
                    int index = (int) (100.0F * t);
                    q = 1.0F;
                    float v = 0.0F;
                    if (index < 100) {
                        float distanceCoef = index / 100.0F;
                        float nextDistanceCoef = (index + 1) / 100.0F;
                        float velocityCoef = splinePosition[index];
                        v = (splinePosition[(index + 1)] - velocityCoef) / (nextDistanceCoef - distanceCoef);
                        q = velocityCoef + v * (t - distanceCoef);
                    }
                    distance = q * this.splineDistance;
                    this.currVelocity = (v * this.splineDistance / this.splineDuration * 1000.0F);
                    break;
                case 1:
                    // Bounce: 3t² − 2t³ rises from 0 to 1 with zero slope at both ends, carrying
                    // current across overDistance to the edge.
                    t = (float) currentTime / this.duration;
                    float t2 = t * t;
                    float sign = Math.signum(this.velocity);
                    distance = sign * this.overDistance * (3.0F * t2 - 2.0F * (t * t2));
                    this.currVelocity = (sign * this.overDistance * 6.0F * (-t + t2));
                    break;
                case 2:
                    // Overshoot: constant-deceleration motion with t in seconds.
                    t = currentTime / 1000.0F;
                    this.currVelocity = (this.velocity + this.deceleration * t);
                    distance = this.velocity * t + this.deceleration * t * t / 2.0F;
                    break;
            }
            this.current = (this.start + (int) Math.round(distance));
            return true;
        }
    }
}
