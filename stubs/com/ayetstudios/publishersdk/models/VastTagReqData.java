// Stand-in for the ayeT-Studios publisher SDK's VastTagReqData (not served here): a queued
// video-ad tag request.
package com.ayetstudios.publishersdk.models;

public class VastTagReqData {
    private boolean alreadySend;

    public void setAlreadySend(boolean alreadySend) {
        this.alreadySend = alreadySend;
    }
}
