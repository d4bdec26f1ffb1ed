/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): Description.
 * It keeps what it is given and draws only a plain placeholder; own code written from the app's calls.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's description text.
 */
public class Description extends ComponentBase {
}
