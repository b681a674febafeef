/*
 * Declares no methods; implementing it only marks a type with this name.
 */
package com.welrovan.os14.launcher;

interface Folder$updateAppLibraryFolderListener {
}
