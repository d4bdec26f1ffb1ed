/*
 * Stand-in for the Tencent XG push SDK (com.tencent.android.tpush): XGPushClickedResult.
 * A plain stand-in; own code written from the app's calls, which read none of its content.
 */
package com.tencent.android.tpush;

/**
 * A notification was clicked.
 */
public class XGPushClickedResult {
}
