// Stand-in for the ayeT-Studios publisher SDK's VideoResponseMessage (not served here): the
// server's answer to a video-ad request, whose status is "fill" when an ad came back.
package com.ayetstudios.publishersdk.messages;

public class VideoResponseMessage {
    private String status;

    /**
     * Nothing here assigns status, so this always returns null and never "fill".
     */
    public String getStatus() {
        return status;
    }
}
