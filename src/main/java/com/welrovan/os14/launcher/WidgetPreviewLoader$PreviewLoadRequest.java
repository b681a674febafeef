package com.welrovan.os14.launcher;

/** A request waiting on a task: mTask is what runs it and this$0 the screen that asked. */
final class WidgetPreviewLoader$PreviewLoadRequest {
    final Object mTask;
    final Object this$0;

    WidgetPreviewLoader$PreviewLoadRequest(Object task, Object owner) {
        mTask = task;
        this$0 = owner;
    }
}
