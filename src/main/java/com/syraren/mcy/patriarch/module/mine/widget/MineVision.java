/*
 * Plain holder for one vision option's label and its enabled and selected flags.
 */
package com.syraren.mcy.patriarch.module.mine.widget;

/**
 * 说明：视力类
 */

public class MineVision {
    public String label;
    public boolean enabled;
    public boolean selected;
}
