/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): Highlight.
 * It keeps what it is given and draws only a plain placeholder; own code written from the app's calls.
 */
package com.github.mikephil.charting.highlight;

/**
 * A highlighted value. Nothing is highlighted in the stand-in, so none is ever made.
 */
public class Highlight {
}
