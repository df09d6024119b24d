package com.facebook.appevents.codeless;

/**
 * Stand-in for the Facebook SDK's CodelessMatcher (facebook-core). Its event bindings come from
 * Facebook's servers, which this build can't reach, so matching has nothing to do. The static name
 * is the one the app's runnable calls.
 */
public final class CodelessMatcher {

    public static void matchViews(CodelessMatcher matcher) {
    }
}
