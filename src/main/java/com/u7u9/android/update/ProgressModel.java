package com.u7u9.android.update;

/**
 * One progress report: bytes read so far, the total length and whether the transfer is done.
 */
public class ProgressModel {
    /**
     * All fields are final, so one report can be handed to another thread as it is.
     */
    private final long currentBytes;
    private final long contentLength;
    private final boolean done;

    public ProgressModel(long currentBytes, long contentLength, boolean done) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.done = done;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    public boolean isDone() {
        return done;
    }
}
