/*
 * File-backed HTTP entity that wraps the outgoing stream in a counting filter, so each write
 * reports the total bytes sent so far to a ProgressListener.
 */
package com.talrera.common.utils.nets;

import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.FileEntity;

public class ProgressFileEntity extends FileEntity {

	private final ProgressListener listener;

	public ProgressFileEntity(File file, String contentType, ProgressListener listener) {
		super(file, contentType);
		this.listener = listener;
	}

	@Override
	public void writeTo(OutputStream outstream) throws IOException {
		// A new counting stream is made on each call, so the count restarts at zero if the entity
		// is written again.
		super.writeTo(new ProgressOutputStream(outstream, listener));
	}


	// Progress Output Stream

	public static class ProgressOutputStream extends FilterOutputStream {

		private final ProgressListener listener;
		private long bytesWritten;

		public ProgressOutputStream(OutputStream out, ProgressListener listener) {
			super(out);
			this.listener = listener;
			bytesWritten = 0;
		}

		/**
		 * This override passes whole blocks through instead of FilterOutputStream's byte-by-byte
		 * default, and reports progress once per block.
		 */
		@Override
		public void write(byte[] b, int off, int len) throws IOException {
			out.write(b, off, len);
			// Bytes are counted only after the underlying write returns; with a null listener
			// nothing is counted.
			if(listener != null) {
				bytesWritten += len;
				listener.onProgress(bytesWritten);
			}
		}

		@Override
		public void write(int b) throws IOException {
			out.write(b);
			if(listener != null) {
				bytesWritten ++;
				listener.onProgress(bytesWritten);
			}
		}

	}

	public interface ProgressListener {
		public void onProgress(long bytesWritten);
	}


}
