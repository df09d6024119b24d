package com.facebook.appevents.aam;

/**
 * Stand-in for the Facebook SDK's MetadataIndexer (facebook-core). Its rules come from Facebook's
 * servers, which this build can't reach, so enabling it has nothing to do. The static name is the
 * one the app's runnable calls.
 */
public final class MetadataIndexer {

    private MetadataIndexer() {
    }

    public static void enable() {
    }
}
