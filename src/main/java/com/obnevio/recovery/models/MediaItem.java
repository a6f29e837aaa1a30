package com.obnevio.recovery.models;

/**
 * One image file found by a scan.
 */
public class MediaItem {
    /**
     * This is the path exactly as File.getPath gave it, not canonicalised. It is public and can be
     * changed.
     */
    public String path;

    public MediaItem(String path) {
        this.path = path;
    }
}
