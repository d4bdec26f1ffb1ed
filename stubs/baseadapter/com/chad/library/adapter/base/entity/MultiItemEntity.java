/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): MultiItemEntity.
 * Own code written from the app's calls.
 */
package com.chad.library.adapter.base.entity;

/**
 * An item of a BaseMultiItemQuickAdapter: its type picks the layout of its row.
 */
public interface MultiItemEntity {

    int getItemType();
}
