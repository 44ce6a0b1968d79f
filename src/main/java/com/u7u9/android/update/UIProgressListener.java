/*
 * Turns raw progress callbacks, possibly from a worker thread, into UI-thread calls through a
 * private main-looper handler. Each onProgress posts an UPDATE message, preceded by a single START
 * on the first call and followed by FINISH when done is true. Subclasses must implement
 * onUIProgress and may override onUIStart and onUIFinish, which do nothing by default.
 */
package com.u7u9.android.update;

import android.os.Handler;
import android.os.Message;

public abstract class UIProgressListener implements ProgressListener {

    /**
     * The handler keeps only a weak reference back to this listener, and UIHandler is static so it
     * holds no hidden outer reference either.
     */
    private final Handler mHandler = new UIHandler(this);

    /**
     * Never reset, so START is sent once per instance even if it is reused.
     */
    private boolean isFirst = false;

    @Override
    public void onProgress(long CurrentBytes, long contentLength, boolean done) {
        if (!isFirst) {
            isFirst = true;
            //start
            Message msg = Message.obtain();
            ProgressModel progressModel = new ProgressModel(CurrentBytes, contentLength, done);
            msg.obj = progressModel;
            msg.what = ProgressHandler.START;
            mHandler.sendMessage(msg);
        }
        //数据 Message
        Message msg = Message.obtain();
        ProgressModel progressModel = new ProgressModel(CurrentBytes, contentLength, done);
        msg.obj = progressModel;
        msg.what = ProgressHandler.UPDATE;
        mHandler.sendMessage(msg);
        // Messages on one handler are handled in send order, so calls (0,100,false) then
        // (100,100,true) yield START, UPDATE, UPDATE, FINISH.
        if (done) {
            //finish
            msg = Message.obtain();
            progressModel = new ProgressModel(CurrentBytes, contentLength, done);
            msg.obj = progressModel;
            msg.what = ProgressHandler.FINISH;
            mHandler.sendMessage(msg);
        }
    }

    public void onUIStart(long CurrentBytes, long contentLength, boolean done) {
    }

    public void onUIFinish(long CurrentBytes, long contentLength, boolean done) {
    }

    public abstract void onUIProgress(long CurrentBytes, long contentLength, boolean done);

    private static class UIHandler extends ProgressHandler {
        public UIHandler(UIProgressListener listener) {
            super(listener);
        }

        @Override
        public void start(UIProgressListener listener, long CurrentBytes, long contentLength, boolean done) {
            if (listener != null)
                listener.onUIStart(CurrentBytes, contentLength, done);
        }

        @Override
        public void progress(UIProgressListener listener, long CurrentBytes, long contentLength, boolean done) {
            if (listener != null)
                listener.onUIProgress(CurrentBytes, contentLength, done);
        }

        @Override
        public void finish(UIProgressListener listener, long CurrentBytes, long contentLength, boolean done) {
            if (listener != null)
                listener.onUIFinish(CurrentBytes, contentLength, done);
        }
    }
}
