/*
 * Immutable result record: the constructor stores all nine values in public final fields, and
 * nothing in the class changes them afterwards.
 */
package overlay;

/**
 * The outcome of one request to the survey server. queueName names the request's file in the
 * queue folder; notifyClient is set when a queued request went through, so its file can go.
 */
public final class ServerResponse {
    public final int statusCode;
    public final String body;
    public final String url;
    public final String queueName;
    public final boolean failed;
    public final boolean hasAcceptedTerms;
    public final String deviceToken;
    public final String deviceId;
    public final boolean notifyClient;

    /**
     * Arguments follow the field order. Neighbours such as body, url and queueName, or deviceToken
     * and deviceId, share a type, so swapping two of them still compiles.
     */
    public ServerResponse(int statusCode, String body, String url, String queueName, boolean failed, boolean hasAcceptedTerms,
                          String deviceToken, String deviceId, boolean notifyClient) {
        this.statusCode = statusCode;
        this.body = body;
        this.url = url;
        this.queueName = queueName;
        this.failed = failed;
        this.hasAcceptedTerms = hasAcceptedTerms;
        this.deviceToken = deviceToken;
        this.deviceId = deviceId;
        this.notifyClient = notifyClient;
    }
}
