package com.welrovan.os14.launcher;

/** An item picked from a list (shortcut, widget) that is dropped on the workspace but not yet added. */
public class PendingAddItemInfo extends ItemInfo {
}
