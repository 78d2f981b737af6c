/*
 * Collects multipart form parts and, in build, sets them as the POST body of the inherited request
 * builder before DBaseParams builds the request. With a progress listener the body is wrapped so
 * that each chunk written to the network is counted and reported against the total length. Without
 * a listener, the plain multipart body is posted.
 */
package com.telrevio.healthy.homepage_4.dokhttp.params;

import com.telrevio.healthy.homepage_4.dokhttp.DConstant;
import com.telrevio.healthy.homepage_4.dokhttp.DOkHttp;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 表单协议参数: a multipart form POST of strings and files, reporting upload progress.
 */
public class DFormParams extends DBaseParams<DFormParams> {
    private final MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
    private DOkHttp.UIchangeListener listener;

    @Override
    public DFormParams returnThis() {
        return this;
    }

    public DFormParams addString(String key, String value) {
        form.addFormDataPart(key, value);
        return this;
    }

    public DFormParams addFile(String key, String fileName, File file) {
        // Sent as application/octet-stream whatever the file's type, with fileName as the part's
        // file name.
        form.addFormDataPart(key, fileName, RequestBody.create(DConstant.STREAM, file));
        return this;
    }

    public DFormParams addProgressListener(DOkHttp.UIchangeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public Request build() {
        final RequestBody body = form.build();
        // The wrapper passes the type and length through to the real body, so the request headers
        // are the same as without a listener.
        builder.post(listener == null ? body : new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Taken once per write, and it includes the multipart boundaries, so done only
                // becomes true at the very last byte.
                final long length = contentLength();
                Sink counting = new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        // For a 10000-byte body written as 8192 then 1808 bytes, the listener
                        // hears 8192/10000 false, then 10000/10000 true. It runs on the thread
                        // writing the request, not on the main thread.
                        listener.progressUpdate(written, length, written == length);
                    }
                };
                BufferedSink buffered = Okio.buffer(counting);
                body.writeTo(buffered);
                // Flushing pushes the last buffered bytes through the counting sink, which is what
                // makes the final progress call happen.
                buffered.flush();
            }
        });
        return super.build();
    }
}
