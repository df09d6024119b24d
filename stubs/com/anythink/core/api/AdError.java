// Stand-in for TopOn's AdError (the TopOn SDK is not served here).
package com.anythink.core.api;

public class AdError {
    private final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    public String getFullErrorInfo() {
        return desc;
    }
}
