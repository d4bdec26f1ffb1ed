/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): MoveViewJob.
 * It keeps what it is given and draws only a plain placeholder; own code written from the app's calls.
 */
package com.github.mikephil.charting.jobs;

import android.view.View;

/**
 * A pending move of a chart's view. The stand-in has no view port to move, so a job does nothing.
 */
public class MoveViewJob {

    public static MoveViewJob getInstance(Object viewPortHandler, float xValue, float yValue, Object transformer, View view) {
        return new MoveViewJob();
    }
}
