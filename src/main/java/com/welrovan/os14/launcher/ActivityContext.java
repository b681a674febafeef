package com.welrovan.os14.launcher;

/** The activity the launcher's views live in: the Launcher. */
public interface ActivityContext {
}
