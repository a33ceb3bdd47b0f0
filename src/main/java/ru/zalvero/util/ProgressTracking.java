/*
 * Wraps an OkHttp ResponseBody so that every read from its source reports cumulative bytes to a
 * ProgressListener. source lazily builds a buffered source over a ForwardingSource that adds up
 * each read's byte count and calls the listener. contentType and contentLength pass straight
 * through to the wrapped body.
 */
package ru.zalvero.util;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public final class ProgressTracking {
    
    public interface ProgressListener {
        void onProgress(long bytesRead, long contentLength, boolean done);
    }
    
    /** Wraps a response body and reports read progress to a listener.*/
    public static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource bufferedSource;
        
        public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }
        
        @Override
        public MediaType contentType() {
            return body.contentType();
        }
        
        @Override public long contentLength() {
            return body.contentLength();
        }
        
        @Override
        public BufferedSource source() {
            // Built once and cached, so repeated source() calls share one stream and one running
            // total.
            if (bufferedSource == null)
                bufferedSource = Okio.buffer(wrapSource(body.source()));
            return bufferedSource;
        }
        
        private Source wrapSource(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;
                
                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    
                    long contentLength = body.contentLength();
                    
                    // When the length is unknown (-1) or zero, no progress is reported, not even
                    // the final done call. E.g. reading 512 of 2048 bytes reports (512, 2048,
                    // false).
                    if(contentLength > 0)
                        listener.onProgress(totalBytesRead, contentLength, bytesRead == -1);
                    
                    return bytesRead;
                }
            };
        }
    }
}
