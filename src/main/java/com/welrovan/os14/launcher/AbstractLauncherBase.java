/*
 * Declares an abstract base type that has no fields or methods of its own.
 */
package com.welrovan.os14.launcher;

public abstract class AbstractLauncherBase {
}
