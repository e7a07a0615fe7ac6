// Stand-in for RxVolley's http.RetryPolicy (the library isn't served): timeout and retry count of a
// request.
package com.kymjs.rxvolley.http;

public interface RetryPolicy {
    int getCurrentTimeout();

    int getCurrentRetryCount();

    /** Counts one more attempt; throws the given error when no attempt is left. */
    void retry(Exception error) throws Exception;
}
