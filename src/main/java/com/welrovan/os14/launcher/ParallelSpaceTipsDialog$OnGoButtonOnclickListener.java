package com.welrovan.os14.launcher;

/** Takes the "Go" of the parallel-space tips dialog; the dialog's callers declare no call of their own on it. */
interface ParallelSpaceTipsDialog$OnGoButtonOnclickListener {
}
