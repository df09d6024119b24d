package com.facebook;

/**
 * Stand-in for the Facebook SDK's GraphResponse (facebook-core): the answer to a GraphRequest,
 * handed to the app's callbacks as it is.
 */
public class GraphResponse {
}
