// Stand-in for the Facebook SDK (com.facebook.GraphResponse): the answer of a Graph API request,
// passed along with its JSON object.
package com.facebook;

/**
 * Carries no error or JSON here, unlike the SDK's GraphResponse.
 */
public final class GraphResponse {

    GraphResponse() {
    }
}
