package com.welrovan.os14.launcher.folder;

/**
 * A super folder background from the server config (the resources of its node): name, preview and
 * image address, and the local file once downloaded. Stored as JSON per folder.
 */
public class SuperFolderBgItem {
    public String name;
    public String previewUrl;
    public String url;
    public String filePath;
}
