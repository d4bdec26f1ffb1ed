/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout): OnTabSelectListener.
 * Own code written from the app's calls.
 */
package com.flyco.tablayout.listener;

/**
 * Told when the user picks another tab.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);
}
