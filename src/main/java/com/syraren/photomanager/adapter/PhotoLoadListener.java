/*
 * Declares an empty listener interface that requires no callback methods.
 */
package com.syraren.photomanager.adapter;

public interface PhotoLoadListener {
}
