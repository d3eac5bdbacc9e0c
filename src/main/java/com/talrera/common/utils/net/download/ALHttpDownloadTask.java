/*
 * Downloads one URL by HTTP GET into a file on an AsyncTask and reports start, progress,
 * completion or failure to a DownloadListener. doInBackground runs fetch, which resolves the size
 * and file name, skips a file whose length already matches, checks free storage, then has
 * copyStream write the body through ProgressRandomAccessFile, whose writes publish byte counts.
 * onProgressUpdate turns those counts into progress and speed on the UI thread, and copyStream
 * reads speed back to detect a stall. Handled failures set errorCode and cancelled instead of
 * throwing, and onPostExecute chooses the callback from cancelled and error.
 */
package com.talrera.common.utils.net.download;

import android.content.Context;
import android.net.http.AndroidHttpClient;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.talrera.common.utils.android.AndroidUtils;
import com.talrera.common.utils.android.StorageUtils;
import com.talrera.common.utils.formater.NumberParser;
import com.talrera.common.utils.log.DebugLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

public class ALHttpDownloadTask extends AsyncTask<Void, Integer, Long>{
	private final String logTag = "ALHttpDownloadTask";
	
	private String url;
	private String saveDir;
	private String filePath;
	
	private String fileName;
	
	private AndroidHttpClient httpClient = null;
	/**
	 * Set by onCancelled and by the handled failure paths in fetch and copyStream; the copy loop
	 * ends once it is true, and onPostExecute then reports an error.
	 */
	private boolean cancelled = false;
	/**
	 * Only handled paths assign this, so an exception that escapes fetch is reported with the
	 * default UNKONW.
	 */
	private ALHttpDownloadErrorCode errorCode = ALHttpDownloadErrorCode.AL_HTTP_DOWNLOAD_TYPE_ERROR_UNKONW;
	
	private final int timeoutMs = 30 * 1000;
	private final int bufferSize = 8 * 1024;
	
	private final String userAgent = "ALHttpDownloadManager";
	private final String contentDispositionHeader = "Content-Disposition";
	
	/**
	 * Bytes per millisecond, written by onProgressUpdate; copyStream only tests it for zero.
	 */
	private long speed;
	private long elapsedMillis;
	private int progress;
	private Throwable error;
	private long startTimeMillis;
	private long progressBytes;
	private long totalSize;
	private File downloadFile;
	/**
	 * Added to this run's byte count in the progress figure and the completeness check.
	 */
	private long previouslyDownloaded;
	private RandomAccessFile outputFile;
	/**
	 * When non-empty, fetch sends it as a "token" request header.
	 */
	private String token;
	
	private DownloadListener listener;
	private Context context;
	
	public ALHttpDownloadTask(Context context, String url, String pathToSaveDownloadedFileIn, String fileName, DownloadListener downloadListener ){
		this.saveDir = pathToSaveDownloadedFileIn;
		this.context = context;
		this.url = url;
		this.listener = downloadListener;
		this.fileName = fileName;
	}
	
	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}
	
	public void setToken(String token) {
		this.token = token;
	}

	public String getUrl() {
		return url;
	}
	
	public int getProgress() {
		return progress;
	}

	public String getFilePath() {
		return filePath;
	}

	@Override
	protected void onPreExecute() {
		// Starts the clock that onProgressUpdate measures elapsedMillis and speed from.
		startTimeMillis = System.currentTimeMillis();
		if (listener != null) {
			listener.onDownloadStart(fileName);

		}
	}
	
	@Override
	protected Long doInBackground(Void... params) {
		// An exception that escapes fetch closes the client, is kept in error, and returns null,
		// which onPostExecute reports as an error.
		try {
			return fetch();
		} catch (Exception e) {
			if(httpClient != null) {
				httpClient.close();
			}
			error = e;
			e.printStackTrace();
			return null;
		}
	}
	
	@Override
	protected void onProgressUpdate(Integer... values) {
		// Two values carry the total size, published once before copying; -1 when it is unknown,
		// and the download goes on. One value is the running byte count from
		// ProgressRandomAccessFile.
		if (values.length > 1) {
			totalSize = values[1];
		} else {
			elapsedMillis = System.currentTimeMillis() - startTimeMillis;
			progressBytes = values[0];
			// Percent of totalSize, so 4096 of 8192 bytes gives 50; it stays 0 while the size is
			// unknown. speed is bytes per millisecond since onPreExecute.
			if (totalSize > 0) {
				progress = (int) (((progressBytes + previouslyDownloaded) * 100L) / totalSize);
			}
			speed = progressBytes / elapsedMillis;
			
			if(listener != null) {
				listener.onDownloadProgress(this);
			}
		}
	}

	@Override
	protected void onPostExecute(Long result) {
		// cancelled is checked before error, and both call onDownloadError. A skipped download
		// returns 0 with neither set, so it counts as complete.
		if(cancelled) {
			if(listener != null) {
				listener.onDownloadError(errorCode, fileName, this);
			}
		} else {
			if(error != null) {
				if(listener != null) {
					listener.onDownloadError(errorCode, fileName, this);
				}
			} else {
				if(listener != null) {
					listener.onDownloadComplete(this);
				}
			}
		}
	}
	
	@Override
	public void onCancelled() {
		// AsyncTask calls this instead of onPostExecute after cancel, once doInBackground has
		// returned.
		super.onCancelled();
		cancelled = true;
	}

	/**
	 * Returns the bytes written in this run, or 0 when the file already matched the size or a
	 * handled failure set cancelled.
	 */
	private long fetch() throws Exception {
		httpClient = AndroidHttpClient.newInstance(userAgent);
		DebugLog.debug("下载链接 " + url);
		HttpGet request = new HttpGet(url);
		
		if(!TextUtils.isEmpty(token)) {
			request.setHeader("token", token);
		}
		HttpResponse response = httpClient.execute(request);
		// getContentLength is -1 when the server sends no length; then a "filesize" header is
		// tried, and an unparsable value keeps -1.
		totalSize = response.getEntity().getContentLength();
		
		if (totalSize == -1) {
			Header filesizeHeader = response.getFirstHeader("filesize");
			if(filesizeHeader != null) {
				DebugLog.debug("初始文件大小是多少 " + filesizeHeader.getValue());
				String filesize = filesizeHeader.getValue();
				if(!TextUtils.isEmpty(filesize)) {
					totalSize = NumberParser.parseLongOrDefault(filesize, -1);
					
					DebugLog.debug("文件大小是多少 " + filesize);
				}
			}
		}

		downloadFile = new File(saveDir); 
		if(!downloadFile.exists()) {
			downloadFile.mkdirs();
		}
		
		// Names are tried in order: the caller's fileName, the Content-Disposition filename, the
		// last URL segment, then the current millisecond count. baseName drops any directory part,
		// so ../x.apk becomes x.apk.
		if(!TextUtils.isEmpty(fileName)) {
			downloadFile = new File(saveDir,fileName);
		} 
		// 根据Content-Disposition获取fileName
		else {
			String disposition = null;
			if (response.containsHeader(contentDispositionHeader)) {
				disposition = baseName(parseFileName(response.getFirstHeader(
						contentDispositionHeader).getValue()));
			}

			if (TextUtils.isEmpty(disposition)) {
				disposition = baseName(getFileNameFromUrl(url));
			}

			if (TextUtils.isEmpty(disposition)) {
				disposition = System.currentTimeMillis() + "";
			}

			downloadFile = new File(saveDir, disposition);
			// Updated so that later error callbacks report the resolved name.
			fileName = disposition;
			DebugLog.debug("文件地址: " + downloadFile.getAbsolutePath());
			
		}
		
		filePath = downloadFile.getAbsolutePath();
		// Needed when the caller's fileName has subdirectories, such as sub/a.txt under saveDir.
		File parentFile = downloadFile.getParentFile();
		if(!parentFile.exists()) {
			parentFile.mkdirs();
		}

		// A file whose length equals totalSize counts as done; a size of -1 never matches. Any
		// other file is deleted, so each download starts at byte 0.
		if (downloadFile.exists() && totalSize == downloadFile.length())
		{
			DebugLog.debug("file already exists. Skipping download");
			httpClient.close();
			httpClient= null;
			return 0L;
		}
		else
		{
			downloadFile.delete();
		}
		
		long externalFree = StorageUtils.getExternalStorageFreeSize();
		
		DebugLog.debug("ext storage:" + externalFree + " total size:"
				+ totalSize);

		// After the delete, downloadFile.length() is 0, so the whole size is compared with free
		// external space.
		if (totalSize - downloadFile.length() > externalFree) {
			errorCode = ALHttpDownloadErrorCode.AL_HTTP_DOWNLOAD_TYPE_ERROR_EXTENAL_STORAGE_OUT_OF_RANGE;
			cancelled = true;
			httpClient.close();
			return 0L;
		}

		try {
			outputFile = new ProgressRandomAccessFile(downloadFile, "rw");
		} 
		catch (FileNotFoundException e) {
			errorCode = ALHttpDownloadErrorCode.AL_HTTP_DOWNLOAD_TYPE_ERROR_FILE_NOT_FOUND;
			cancelled = true;
			httpClient.close();
			DebugLog.debug("FileNotFoundException: " + e.toString());
			return 0L;
		}

		// The two-element array tells onProgressUpdate this is the size, not a byte count;
		// AsyncTask delivers it before the later counts.
		publishProgress(new Integer[] { 0, (int) totalSize });
		final InputStream input;
		
		try {
			input = response.getEntity().getContent();
		}
		catch (IOException e) {
			errorCode = ALHttpDownloadErrorCode.AL_HTTP_DOWNLOAD_TYPE_ERROR_IO_EXCEPTION;
			cancelled = true;
			httpClient.close();
			DebugLog.debug("get inputstream error: " + e.toString());
			return 0L;
		}
		
		int downloaded;
		try {
			downloaded = copyStream(input, outputFile);
		} catch (Exception e) {
			errorCode = ALHttpDownloadErrorCode.AL_HTTP_DOWNLOAD_TYPE_ERROR_IO_EXCEPTION;
			cancelled = true;
			if (input != null) {
				input.close();
			}

			if (outputFile != null) {
				outputFile.close();
			}
			httpClient.close();
			httpClient = null;
			return 0L;
		}

		// A known size with a mismatch and no cancel throws, and doInBackground reports it; 5000
		// of 8192 bytes after an early end of stream would do this.
		if (previouslyDownloaded + downloaded != totalSize && totalSize != -1
				&& !cancelled) {
			throw new IOException("download incomplete: " + downloaded + " != "
					+ totalSize);
		}
		outputFile.close();
		httpClient.close();
		httpClient = null;

		DebugLog.debug("download completed");

		return Long.valueOf(downloaded);
	}

	/**
	 * 复制流
	 * @param input 输入流
	 * @param output 输出流文件
	 * @return 本次写入的字节数
	 * @throws Exception
	 */
	public int copyStream(InputStream input, RandomAccessFile output) throws Exception {
		// Appends from the current end of output in blocks of bufferSize bytes until end of stream
		// or cancelled, and returns only this call's count.
		int count = 0, n = 0;
		long errorBlockTimePreviousTime = -1, expireTime = 30 * 1000;
		byte[] buffer = new byte[bufferSize];

		BufferedInputStream in = new BufferedInputStream(input, bufferSize);
		output.seek(output.length());
		try {
			while (!cancelled) {
				try {
					// A read failure is recorded as a lost connection and ends the loop instead of
					// being thrown.
					n = in.read(buffer, 0, bufferSize);
					if (n == -1) {
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
					cancelled = true;
					errorCode = ALHttpDownloadErrorCode.AL_HTTP_DOWNLOAD_TYPE_ERROR_NO_INTENET_CONNECTION;
					break;
				}

				output.write(buffer, 0, n);

				count += n;

				// Checked after every block, so a lost network ends the copy even while reads
				// still succeed.
				if (!AndroidUtils.isNetworkAvailable(context)) {
					cancelled = true;
					errorCode = ALHttpDownloadErrorCode.AL_HTTP_DOWNLOAD_TYPE_ERROR_NO_INTENET_CONNECTION;
					break;
				}

				// give up when the speed stays at zero for longer than expireTime
				if (speed == 0) {
					// errorBlockTimePreviousTime holds when speed was first seen at 0, and any
					// nonzero speed resets it to -1. Zero at t=0 and still zero at a block read at
					// t=31000 exceeds 30000 and stops.
					if (errorBlockTimePreviousTime > 0) {
						if (System.currentTimeMillis()- errorBlockTimePreviousTime > expireTime) {
							errorCode = ALHttpDownloadErrorCode.AL_HTTP_DOWNLOAD_TYPE_ERROR_NO_INTENET_CONNECTION;
							cancelled = true;
							break;
						}

					} else {
						errorBlockTimePreviousTime = System.currentTimeMillis();
					}
				} else {
					errorBlockTimePreviousTime = -1;
				}
			}
		} finally {
			try {
				// Runs on every exit; a close failure only sets errorCode, without setting
				// cancelled or throwing.
				output.close();
				in.close();
			} 
			catch (IOException e) {
				
				errorCode = ALHttpDownloadErrorCode.AL_HTTP_DOWNLOAD_TYPE_ERROR_UNKONW;
			}
		}
		return count;
	}

	/**
	 * Passed to DownloadListener.onDownloadError.
	 */
	public enum ALHttpDownloadErrorCode {
		AL_HTTP_DOWNLOAD_TYPE_ERROR_NONE,
		AL_HTTP_DOWNLOAD_TYPE_ERROR_NO_EXTENAL_STORAGE,
		AL_HTTP_DOWNLOAD_TYPE_ERROR_EXTENAL_STORAGE_OUT_OF_RANGE,
		AL_HTTP_DOWNLOAD_TYPE_ERROR_NO_INTENET_CONNECTION,
		AL_HTTP_DOWNLOAD_TYPE_ERROR_TIME_OUT,
		AL_HTTP_DOWNLOAD_TYPE_ERROR_IO_EXCEPTION,
		AL_HTTP_DOWNLOAD_TYPE_ERROR_FILE_NOT_FOUND,
		AL_HTTP_DOWNLOAD_TYPE_ERROR_UNKONW
	}

	/**
	 * Counts the bytes written through this instance and publishes the running total after each
	 * write as a single-element array, which onProgressUpdate treats as a byte count.
	 */
	private final class ProgressRandomAccessFile extends RandomAccessFile {
		private int progress = 0;

		public ProgressRandomAccessFile(File file, String mode) throws FileNotFoundException {
			super(file, mode);
		}

		@Override
		public void write(byte[] buffer, int offset, int count) throws IOException {
			super.write(buffer, offset, count);
			progress += count;
			publishProgress(new Integer[] { progress });
		}
	}

	private String baseName(String name) {
		// Keeps the trimmed part after the last '/' or platform separator, so "dir/a.txt " gives
		// a.txt. "." and ".." give an empty string, which makes fetch try the next name source,
		// and null passes through.
		if (name == null) {
			return null;
		}
		int sep = Math.max(name.lastIndexOf('/'), name.lastIndexOf(File.separatorChar));
		String base = name.substring(sep + 1).trim();
		if (".".equals(base) || "..".equals(base)) {
			return "";
		}
		return base;
	}

	private String getFileNameFromUrl(String url) {
		// Takes the text after the last '/' up to the last '?', so .../f/a.apk?x=1 gives a.apk. An
		// empty result becomes a random UUID with .apk appended.
		int begin_index = url.lastIndexOf("?");
		String name = "";
		if (begin_index > 1) {
			name = url.substring(url.lastIndexOf("/") + 1, begin_index);
		} else {
			name = url.substring(url.lastIndexOf("/") + 1);
		}

		if (name == null || "".equals(name.trim())) {
			name = UUID.randomUUID() + ".apk";
		}

		return name;
	}

	/**
	 * 解析带有Content-Disposition头域的fileName，文件名转码为utf8
	 * */
	private String parseFileName(String disposition) {
		//	demo: {attachment;filename="filename.txt"}
		String fileName = null;
		// Returns null for an empty header, the whole converted header when it lacks "filename",
		// and otherwise the extracted name.
		if (!TextUtils.isEmpty(disposition)) {
			try {
				// Reinterprets the header's ISO-8859-1 characters as UTF-8. When "filename"
				// appears, the text between the first and last double quotes is taken, so
				// attachment;filename="a.txt" gives a.txt; without quotes the value after "=" up
				// to any ";", so attachment; filename=a.txt gives a.txt too.
				fileName = new String(disposition.getBytes("ISO-8859-1"),
						"utf8");
				if(fileName.contains("filename")) {
					if (fileName.contains("\"")) {
						fileName = fileName
								.substring(fileName.indexOf("\"") + 1, fileName.lastIndexOf("\""));
					} else {
						fileName = fileName.substring(fileName.indexOf('=', fileName.indexOf("filename")) + 1)
								.split(";")[0].trim();
					}
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		DebugLog.debug("文件名是: " + fileName);
		return fileName;
	}
}
