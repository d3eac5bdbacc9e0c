/*
 * Plays one clip through an ALMusicPlayer. The clip comes from a raw resource when resId is
 * nonzero, from a local file when fileReady is set, and otherwise from a download started through
 * DownloadStarter, with this task as the DownloadListener. prepareLocalFile derives localPath and
 * fileReady from saveDirectory and fileName. onDownloadComplete calls playOrDownload again only if
 * the finished URL still equals fileId and stop has not set cancelled. Player events pass through
 * AudioTaskCallback, which updates paused and forwards each event to the optional
 * AudioDownloadListener.
 */
package com.talrera.common.utils.media.player;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.utils.android.AndroidFileUtils;
import com.talrera.common.utils.log.DebugLog;
import com.talrera.common.utils.net.download.ALHttpDownloadTask;
import com.talrera.common.utils.net.download.DownloadListener;
import com.talrera.common.utils.net.download.DownloadStarter;
import com.talrera.reliao.R;

public class AudioPlayTask implements DownloadListener {
	private Context context;
	private ALMusicPlayer player;
	private String fileName;
	private String fileId;
	private String saveDirectory;
	private String localPath;
	private int resId;
	/**
	 * Set when localPath counts as present, either in prepareLocalFile or after a download.
	 * Cleared by selectSource.
	 */
	private boolean fileReady = false;
	private ALHttpDownloadTask downloadTask;
	private String downloadUrl;
	private final String logTag = "ALAudioPlayTask";
	/**
	 * Set by onDownloadStart. Cleared on completion, on error and by stop.
	 */
	private boolean downloading = false;
	/**
	 * The voice-call volume captured by enableSpeaker and restored by disableSpeaker.
	 */
	private int savedVolume;
	/**
	 * Set by stop and cleared at each play. A download that completes while it is set starts no
	 * playback.
	 */
	private boolean cancelled;
	private boolean countDown = false;
	private boolean enabled = true;
	private String amrPath;
	private String voicePath;
	private String amrUrl;
	private String url;
	boolean paused = false ;

	/**
	 * Also stored, so players created later get the same direction.
	 */
	public void setCountDown(boolean down) {
		this.countDown = down;
		if (this.player != null) {
			this.player.setCountDownRequest(down);
		}
	}

	/**
	 * Lets a single object receive both download events and player events.
	 */
	public interface AudioDownloadListener extends MusicPlayerCallback {
		public void onPreDownload();

		public void onDownloadFinish(String path);

		public void onDownloadFail(ALHttpDownloadTask.ALHttpDownloadErrorCode code);
		
		public void onUpdateProcess(int percentage);
	}

	AudioDownloadListener listener;

	/**
	 * The callback handed to every player this task creates.
	 */
	private MusicPlayerCallback musicCallback = new AudioTaskCallback(this);

	public AudioPlayTask(Context context, String fileName, String saveDirectory) {
		this.context = context;
		this.fileName = fileName;
		this.saveDirectory = saveDirectory;
	}

	public AudioPlayTask(Context context, String fileName, String saveDirectory, AudioDownloadListener listener) {
		this(context, fileName, saveDirectory);
		this.listener = listener;
	}
	
	/**
	 * A different name drops the current player reference, so the next play creates a new
	 * ALMusicPlayer. If the old name was empty, the player is kept.
	 */
	public void setFileName(String name){
		if(!TextUtils.isEmpty(this.fileName) && !this.fileName.equals(name)){
			this.player = null;
		}
		this.fileName = name;
	}
	
	public String getFileName(){
		return this.fileName;
	}

	public void setFileId(String id) {
		this.fileId = id;
	}
	
	public String getLocalPath(){
		return this.localPath;
	}
	public void setLocalPath(String path){
		this.localPath = path;
	}

	/**
	 * The clip to play: a local file path or a server file id (or URL) in one of four slots, AMR
	 * or other, path or url; callers clear the slots they do not use with "". The first slot set
	 * wins. A local file plays at once, anything else is downloaded first.
	 */
	public void setAmrPath(String path) {
		this.amrPath = path;
		selectSource();
	}

	public void setVoicePath(String path) {
		this.voicePath = path;
		selectSource();
	}

	public void setAmrUrl(String url) {
		this.amrUrl = url;
		selectSource();
	}

	public void setUrl(String url) {
		this.url = url;
		selectSource();
	}

	/**
	 * Takes the first non-empty slot in the order amrPath, voicePath, amrUrl, url. For example,
	 * with amrPath "" and voicePath set, voicePath wins.
	 */
	private void selectSource() {
		String source = null;
		for (String slot : new String[] { amrPath, voicePath, amrUrl, url }) {
			if (!TextUtils.isEmpty(slot)) {
				source = slot;
				break;
			}
		}
		this.fileId = source;
		this.fileReady = false;
		// An existing file becomes localPath, and prepareLocalFile then treats it as ready.
		// Otherwise the name derived from the source is later joined to saveDirectory.
		if (AndroidFileUtils.isFileExist(source)) {
			this.localPath = source;
		} else {
			this.localPath = null;
			setFileName(AndroidFileUtils.getFileName(source));
		}
	}

	public String getAudioId() {
		return this.fileId;
	}

	/**
	 * The download URL, kept as the fileId that the download fetches and matches on completion.
	 */
	public String getAudioUrl() {
		return this.fileId != null && this.fileId.startsWith("http") ? this.fileId : null;
	}

	/**
	 * Changes only fileId. localPath, fileName and fileReady are left as they were.
	 */
	public void setAudioUrl(String url) {
		this.fileId = url;
	}

	/**
	 * While disabled, play does nothing.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public synchronized boolean isPlaying() {
		return this.player == null ? false : this.player.isPlaying();
	}

	public void play() {
		if (!this.enabled) {
			return;
		}
		this.playOrDownload();
	}

	/**
	 * Stopping the player also fires onMusicStop. The running download task is detached from this
	 * listener.
	 */
	public void stop() {
		this.cancelDownload();
	}

	private void cancelDownload() {
		this.cancelled = true;
		if (this.player != null) {
			this.player.stop();
			// Turns off the application audio player's speaker. This is separate from the
			// AudioManager state that this class's disableSpeaker restores.
			TalreraApplication.getLocalTalrera().getAudioPlayer().disableSpeaker();
		}
		if (this.downloading) {
			this.downloading = false;
			if (this.downloadTask != null) {
				this.downloadTask.setListener((DownloadListener) null);
				this.downloadTask = null;
				DebugLog.debug("正在下载，停止");
			}

		}
	}

	/**
	 * The steps run in order: clear cancelled, resolve the local file, switch the speakerphone on,
	 * then play a resource, play a ready file, or download. An existing player is rebuilt through
	 * build instead of being replaced.
	 */
	private void playOrDownload() {
		this.cancelled = false;
		this.prepareLocalFile();
		this.enableSpeaker();
		if (this.resId != 0) {
			if (this.player == null) {
				this.player = new ALMusicPlayer(this.context, this.resId, this.musicCallback);
				player.setCountDownRequest(countDown);
			} else {
				this.player.build(this.context, this.resId, this.musicCallback);
			}
			this.player.play();
			this.downloading = false;
		} else {
			if (this.fileReady) {
				if (this.player == null) {
					this.player = new ALMusicPlayer(this.context, this.localPath, this.musicCallback);
					player.setCountDownRequest(countDown);
				} else {
					this.player.build(this.context, this.localPath, this.musicCallback);
				}
				this.player.play();
				this.downloading = false;
			} else {
				if (TextUtils.isEmpty(this.fileId)) {
					handleMissingFileId();
				}
				// This task is passed as the listener, so completion leads back into
				// playOrDownload.
				this.downloadTask = DownloadStarter.startDownload(this.context, this.fileId, this.saveDirectory, this.downloadUrl,this.fileName, this);
				DebugLog.debug("开始下载音频文件");
			}
		}
	}

	private void handleMissingFileId() {
	}

	/**
	 * If localPath is non-empty, it counts as ready without a check that the file exists.
	 * Otherwise, for example, saveDirectory "/x/voice" and fileName "a.amr" become localPath
	 * "/x/voice/a.amr", and fileReady is set only if that file already exists.
	 */
	private void prepareLocalFile() {
		if (TextUtils.isEmpty(this.localPath)) {
			if (!TextUtils.isEmpty(this.fileName) && !TextUtils.isEmpty(this.saveDirectory)) {
				if (!this.saveDirectory.endsWith("/")) {
					this.saveDirectory += "/";
				}
				// A newly created directory cannot hold the file yet, so fileReady is left
				// unchanged here.
				if (!AndroidFileUtils.exists(this.saveDirectory)) {
					AndroidFileUtils.createDirectory(this.saveDirectory);
					DebugLog.debug("音频文件保存文件夹不存在,已创建");
				} else {
					if (AndroidFileUtils.exists(this.saveDirectory + this.fileName)) {
						this.fileReady = true;
						DebugLog.debug("音频文件已经存在,不需要下载");
					} else {
						this.fileReady = false;
					}
				}
				this.localPath = this.saveDirectory + this.fileName;
			}
		} else {
			this.fileReady = true;
		}
	}

	@Override
	public void onDownloadProgress(ALHttpDownloadTask tsk) {
		DebugLog.debug(context.getString(R.string.TxtDownloadingProcess) + " " + tsk.getProgress());
		if(listener != null){
			this.listener.onUpdateProcess(tsk.getProgress());
		}
	}

	/**
	 * Comparing against fileId keeps a download for a clip that a later setter replaced from
	 * playing.
	 */
	@Override
	public void onDownloadComplete(ALHttpDownloadTask tsk) {
		DebugLog.debug("下载完成！");
		this.fileReady = true;
		this.downloading = false;
		this.downloadTask = null;
		if (!this.cancelled) {
			if (listener != null) {
				this.listener.onDownloadFinish(tsk.getFilePath());
			}
			
			if (!TextUtils.isEmpty(tsk.getUrl()) && tsk.getUrl().equals(this.fileId)) {
				playOrDownload();
			} else {
				DebugLog.debug("下载的file id " + tsk.getUrl() + " 与当前的不一致  " + fileId);
			}
		} else {
			DebugLog.debug("用户已经取消播放");
		}

	}

	@Override
	public void onDownloadStart(String id) {
		DebugLog.debug("准备开始下载");
		this.downloading = true;
		if (listener != null) {
			this.listener.onPreDownload();
		}
	}

	@Override
	public void onDownloadError(ALHttpDownloadTask.ALHttpDownloadErrorCode code, String title, ALHttpDownloadTask tsk) {
		DebugLog.debug("下载失败:"+code);
		this.downloading = false;
		this.downloadTask = null;
		if (listener != null) {
			this.listener.onDownloadFail(code);
		}
	}

	/**
	 * Saves the current voice-call volume on every call. Only when the speakerphone is off does it
	 * switch it on and raise the voice-call volume to maximum. Exceptions are printed and ignored.
	 */
	public void enableSpeaker() {

		try {
			AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

			audioManager.setMode(AudioManager.MODE_NORMAL);

			DebugLog.debug("外放模式");
			this.savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
			if (!audioManager.isSpeakerphoneOn()) {
				audioManager.setSpeakerphoneOn(true);
				audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Restores savedVolume only if the speakerphone is currently on.
	 */
	public void disableSpeaker() {
		try {
			AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

			if (audioManager != null) {
				if (audioManager.isSpeakerphoneOn()) {
					audioManager.setSpeakerphoneOn(false);
					audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, this.savedVolume, 0);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
