package com.u7u9.android.update;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Adds download progress reporting to an OkHttpClient by wrapping each response body.
 */
public class ProgressHelper {

    /**
     * Returns a copy of the client whose response bodies report every read to the listener.
     */
    public static OkHttpClient addProgressResponseListener(OkHttpClient client, ProgressListener listener) {
        // newBuilder shares the pool and dispatcher with the given client, and leaves the given
        // client without the listener.
        return client.newBuilder()
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder()
                            .body(new ProgressResponseBody(response.body(), listener))
                            .build();
                })
                .build();
    }

    /**
     * A response body that counts the bytes read from its source.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        /**
         * The wrapped source is built once, so the count survives repeated source() calls.
         */
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            // -1 when the length is unknown, and the listener then receives -1 as the total.
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(body.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                // Each body keeps its own count.
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // -1 means the source is exhausted, which is reported as done.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    // The listener is called on the reading thread for every read, including the
                    // final one. For 1000 bytes read as 600 and 400, it gets 600, then 1000, then
                    // 1000 with done set.
                    listener.onProgress(totalBytesRead, body.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }
    }
}
