package com.welrovan.os14.launcher;

/** The drawer whose sort setting is being changed (Folder$3$1 mode 2 applies the new sort to it). */
final class AppsCustomizeTabHost$3 {
    final AppsCustomizeTabHost this$0;

    AppsCustomizeTabHost$3(AppsCustomizeTabHost host) {
        this.this$0 = host;
    }
}
