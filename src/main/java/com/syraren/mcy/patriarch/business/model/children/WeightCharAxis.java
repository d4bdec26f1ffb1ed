package com.syraren.mcy.patriarch.business.model.children;

/**
 * Weight axis of a growth chart; its members are not read.
 */
public class WeightCharAxis {
}
