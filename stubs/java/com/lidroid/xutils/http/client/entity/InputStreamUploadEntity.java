// Stand-in for xUtils 2 (com.lidroid.xutils) InputStreamUploadEntity: an HttpEntity streaming an
// InputStream of a given length (or to its end when the length is negative).
package com.lidroid.xutils.http.client.entity;

import org.apache.http.entity.AbstractHttpEntity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike xUtils, whose entity also implements UploadEntity and reports write progress to a
 * callback, this stub only copies the stream.
 */
public class InputStreamUploadEntity extends AbstractHttpEntity {
    private final InputStream content;
    private final long length;

    public InputStreamUploadEntity(InputStream inputStream, long length) {
        this.content = inputStream;
        this.length = length;
        setContentType("binary/octet-stream");
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }

    @Override
    public long getContentLength() {
        return length;
    }

    @Override
    public InputStream getContent() throws IOException {
        return content;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        try {
            long left = length;
            int n;
            while (left != 0
                    && (n = content.read(buffer, 0, left < 0 ? buffer.length : (int) Math.min(buffer.length, left))) != -1) {
                out.write(buffer, 0, n);
                if (left > 0) {
                    left -= n;
                }
            }
            out.flush();
        } finally {
            content.close();
        }
    }

    @Override
    public boolean isStreaming() {
        return true;
    }
}
