package com.syraren.mcy.patriarch.module.home.event;

/**
 * 当前切换的孩子
 */

public class CurrentChildChangeEvent {
}
