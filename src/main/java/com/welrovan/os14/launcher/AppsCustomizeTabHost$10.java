package com.welrovan.os14.launcher;

/** The drawer whose background colour is being picked, and the background style it had before. */
final class AppsCustomizeTabHost$10 {
    final AppsCustomizeTabHost this$0;
    final String val$styleBefore;

    AppsCustomizeTabHost$10(AppsCustomizeTabHost host, String styleBefore) {
        this.this$0 = host;
        this.val$styleBefore = styleBefore;
    }
}
