/*
 * Stand-in for the ZLoading library (com.zyao89.view.zloading), which no reachable registry
 * serves. Its animations are a renderer's work and are not rebuilt.
 */
package com.zyao89.view.zloading;

public enum Z_TYPE {
    STAR_LOADING
}
