/*
 * Receives progress as bytes so far, total content length and a completion flag.
 */
package com.u7u9.android.update;

public interface ProgressListener {
    void onProgress(long CurrentBytes, long contentLength, boolean done);
}
