/*
 * Empty holder with only a no-arg constructor; CornerCustomShapePath keeps one static instance of
 * it.
 */
package com.welrovan.os14.launcher.icon;

final class CornerCustomShapePath$Companion {

        public CornerCustomShapePath$Companion() {
        }
    }
