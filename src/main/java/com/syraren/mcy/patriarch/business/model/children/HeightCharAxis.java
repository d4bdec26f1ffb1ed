package com.syraren.mcy.patriarch.business.model.children;

/**
 * Height axis of a growth chart; its members are not read.
 */
public class HeightCharAxis {
}
