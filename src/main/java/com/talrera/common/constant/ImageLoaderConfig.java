/*
 * Sets up the Universal Image Loader singleton and builds the display presets used across the app,
 * all from the constructor through initImageLoader. The presets cover gender-specific
 * placeholders, circular, rounded-corner, chat, system, gift and title images, and getters hand
 * them out by shape and gender. The display helpers turn a local file reference into a
 * PhotoServlet download URL, then pass it with a preset to displayImage, the single point that
 * calls the loader. Because the loader is a process-wide singleton, the clear methods and
 * getLoader act on the same shared loader for every instance.
 */
package com.talrera.common.constant;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.application.VersionConfig;
import com.talrera.common.utils.formater.FileIdParser;
import com.talrera.common.utils.img.CycleBitmapDisplayer;
import com.talrera.common.utils.log.DebugLog;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;

/**
 * UIL图片加载
 */
public class ImageLoaderConfig {
	/**
	 * This and the other instance presets stay null until initImageLoader has run in the
	 * constructor.
	 */
	private DisplayImageOptions systemPicOptions;

	private DisplayImageOptions largeIconOptions;

	private DisplayImageOptions manOptions;

	private DisplayImageOptions womanOptions;

	private DisplayImageOptions cycleMaleOptions;

	private DisplayImageOptions cycleFemaleOptions;

	private DisplayImageOptions titleIconOptions;

	private DisplayImageOptions roundManOptions;

	private DisplayImageOptions roundWomanOptions;

	/**
	 * Built with the same settings as roundManOptions: roundman placeholder and 16 px corners.
	 */
	public DisplayImageOptions roundOptions;

	/**
	 * Corner radius comes from the string resource chat_imageRounde, parsed in initImageLoader.
	 */
	public DisplayImageOptions imageRoundOptions;

	public DisplayImageOptions giftIconDisPlayOption;

	/**
	 * Built at class load, independent of any instance. ARGB_8888 uses 4 bytes per pixel. The 200
	 * ms fade runs only for images fetched from the network, not from disk or memory.
	 */
	public static final DisplayImageOptions defaultDisplayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisc(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.ARGB_8888)
			.showImageOnLoading(R.drawable.img_loading)
			.showImageOnFail(R.drawable.img_loading)
			.showImageForEmptyUri(R.drawable.img_loading)
			.displayer(new FadeInBitmapDisplayer(200, true, false, false))
			.build();

	/**
	 * Used for the cache directory, the loader configuration and the downloader.
	 */
	private Context context;

	/**
	 * The presets are ready only because initImageLoader runs here.
	 */
	public ImageLoaderConfig(Context context) {
		this.context = context;
		initImageLoader();
	}

	public ImageLoader getLoader() {
		return ImageLoader.getInstance();
	}

	/**
	 * 下载图片使用插件
	 * 
	 * @param localurl
	 * @param imageview
	 * @param settings
	 */
	public void displayImagePluginServerlet(String localurl,
			ImageView imageview, DisplayImageOptions settings) {
		// Delegates with no loading listener.
		this.displayImagePluginServerlet(localurl, imageview, settings, null);
	}

	/**
	 * 下载图片使用插件
	 * 
	 * @param localurl
	 * @param imageview
	 * @param settings
	 * @param listener
	 */
	public void displayImagePluginServerlet(String localurl,
			ImageView imageview, DisplayImageOptions settings,
			ImageLoadingListener listener) {
		// The view is forced to CENTER_CROP, overriding its layout scale type. The chat variant
		// below leaves the scale type alone.
		String downUrl = this.createPhotoDownloadUrl(localurl);
		imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
		DebugLog.debug("下载url " + downUrl);
		this.displayImage(downUrl, imageview, settings, listener);

	}

	public String createPhotoDownloadUrl(String localurl) {
		String fileid = FileIdParser.extractFileId(localurl);
		VersionConfig ver = TalreraApplication.getLocalTalrera()
				.getVersionConfig();
		String downUrl = ver.isDebugVersion() ? ("http://"
				+ ver.getServerInfo().getIp() + ":" + ver.getServerInfo()
				.getPort() + "/fastdfs/oversea/PhotoServlet.php?type=download&fileid=" + fileid)
				: "http://"
						+ ver.getServerInfo().getIp()
						+ ":"
						+ ver.getServerInfo().getPort()
						+ "/fastdfs/oversea/PhotoServlet.php?type=download&fileid=" + fileid;
		return downUrl;
	}

	/**
	 * 最底层调用：显示图片
	 * 
	 * @param url
	 * @param imageview
	 * @param options
	 * @param listener
	 */
	public void displayImage(String url, ImageView imageview,
			DisplayImageOptions options, ImageLoadingListener listener) {
		// Every display helper in this class ends here.
		this.getLoader().displayImage(url, imageview, options, listener);
	}

	/**
	 * 获取--圆形图像配置
	 * 
	 * @param male
	 */
	public DisplayImageOptions getCycleImageDisplayOptions(boolean male) {
		// true selects the cyclemale placeholder preset, false the cyclefemale one.
		return male ? cycleMaleOptions : cycleFemaleOptions;
	}

	/**
	 * 获取圆角图片配置
	 * 
	 * @param male
	 */
	public DisplayImageOptions getRoundImageDisplayOption(boolean male) {
		// true selects the roundman preset, false the roundwoman one.
		return male ? roundManOptions : roundWomanOptions;
	}

	/**
	 * 普通矩形面片
	 * 
	 * @param male
	 */
	public DisplayImageOptions getNormalRectImageDisplayOption(boolean male) {
		// true selects the man placeholder preset, false the woman one.
		return male ? manOptions : womanOptions;
	}

	/**
	 * 大头像配置
	 */
	public DisplayImageOptions getLargeIconImageDisplayOption() {
		return largeIconOptions;
	}

	/**
	 * Title Icon
	 */
	public DisplayImageOptions getTitleIconDisplayOption() {
		return titleIconOptions;
	}

	/**
	 * ImageLoader Memory
	 */
	public void clearImageLoaderMemoryCache() {
		// Clears the shared singleton's memory cache, affecting every screen that uses it.
		ImageLoader.getInstance().clearMemoryCache();
	}

	/**
	 * 获取系统图片配置
	 */
	public DisplayImageOptions getSystemPicDisplayOptions() {
		return systemPicOptions;
	}

	/**
	 * ImageLoader DISK
	 */
	public void clearImageLoaderDiskCache() {
		ImageLoader.getInstance().clearDiscCache();
	}

	/**
	 * UIL加载图库
	 */
	private void initImageLoader() {
		// Images are cached in a "hotchat/cache" directory that UIL's StorageUtils resolves for
		// this context.
		File cacheDir = StorageUtils.getOwnCacheDirectory(context,
				"hotchat/cache");
		DiskCache discCache;
		try {
			// Bounded cache: 60 * 1024 * 1024 = 62,914,560 bytes and at most 1000 files, with
			// MD5-hashed names. If the constructor throws IOException, the fallback below has no
			// size or count limit.
			discCache = new LruDiscCache(cacheDir, null, new Md5FileNameGenerator(), 60 * 1024 * 1024, 1000);
		} catch (IOException e) {
			discCache = new UnlimitedDiscCache(cacheDir);
		}

		// 初始化
		ImageLoader.getInstance();
		// Three normal-priority threads take tasks in FIFO order. A weak-reference memory cache is
		// used, and each URI is kept in memory at only one decoded size.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPoolSize(3)
				.threadPriority(Thread.NORM_PRIORITY)
				.tasksProcessingOrder(QueueProcessingType.FIFO)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache())
				.memoryCacheSize(1024 * 1024)
				.memoryCacheSizePercentage(13)
				.discCache(discCache)
				.discCacheSize(60 * 1024 * 1024)
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.discCacheFileCount(1000)
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.imageDownloader(new BaseImageDownloader(this.context))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.writeDebugLogs().build();

		// Display calls on the singleton are only valid after this init. The presets built below
		// do not depend on it.
		ImageLoader.getInstance().init(config);

		// 圆形头像头像
		cycleMaleOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.showImageOnLoading(R.drawable.cyclemale)
				.showImageForEmptyUri(R.drawable.cyclemale)
				.showImageOnFail(R.drawable.cyclemale)
				.imageScaleType(ImageScaleType.EXACTLY)
				.displayer(new CycleBitmapDisplayer(1000))
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		cycleFemaleOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.showImageOnLoading(R.drawable.cyclefemale)
				.showImageForEmptyUri(R.drawable.cyclefemale)
				.showImageOnFail(R.drawable.cyclefemale)
				.imageScaleType(ImageScaleType.EXACTLY)
				.displayer(new CycleBitmapDisplayer(1000))
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// 圆角头像
		roundManOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.roundman) // resource or
															// drawable
				.showImageForEmptyUri(R.drawable.roundman) // resource or
															// drawable
				.showImageOnFail(R.drawable.roundman) // resource or drawable
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).cacheInMemory(
						true).cacheOnDisc(true).displayer(
						new RoundedBitmapDisplayer(16)).build();

		roundWomanOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.roundwoman) // resource or
															// drawable
				.showImageForEmptyUri(R.drawable.roundwoman) // resource or
																// drawable
				.showImageOnFail(R.drawable.roundwoman) // resource or drawable
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).cacheInMemory(
						true).cacheOnDisc(true).displayer(
						new RoundedBitmapDisplayer(16)).build();

		roundOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.roundman) // resource or
															// drawable
				.showImageForEmptyUri(R.drawable.roundman) // resource or
															// drawable
				.showImageOnFail(R.drawable.roundman) // resource or drawable
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).cacheInMemory(
						true).cacheOnDisc(true).displayer(
						new RoundedBitmapDisplayer(16)).build();

		// 系统图片
		systemPicOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_loading) // resource or
															// drawable
				.showImageForEmptyUri(R.drawable.img_loading) // resource or
																// drawable
				.showImageOnFail(R.drawable.img_loading) // resource or drawable
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).cacheInMemory(
						true).cacheOnDisc(true).displayer(
						new RoundedBitmapDisplayer(32)).build();

		// 聊天圆角
		int radius = Integer.parseInt(TalreraApplication.getLocalTalrera()
				.getResources().getString(R.string.chat_imageRounde));
		DebugLog.debug("chat_imageRounde-->>:" + radius);
		// The second displayer call replaces the first in the builder, so chat images are rounded
		// with no fade. While loading, only a transparent color shows.
		imageRoundOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.color.transparent)
				.showImageOnFail(R.drawable.timeline_image_loading)
				.showImageForEmptyUri(R.drawable.timeline_image_loading)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).cacheInMemory(
						true).cacheOnDisc(true).displayer(
						new FadeInBitmapDisplayer(200)).displayer(
						new RoundedBitmapDisplayer(radius)).build();

		// 普通矩形头像配置
		manOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.man) // resource or drawable
				.showImageForEmptyUri(R.drawable.man) // resource or drawable
				.showImageOnFail(R.drawable.man) // resource or drawable
				.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();

		// Same settings as manOptions with woman placeholders. The different order of builder
		// calls does not change the result.
		womanOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.woman) // resource or drawable
				.showImageForEmptyUri(R.drawable.woman) // resource or
														// drawable
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.woman) // resource or drawable
				.cacheInMemory(true).cacheOnDisc(true).bitmapConfig(
						Bitmap.Config.RGB_565).build();

		// 大头像配置
		largeIconOptions = new DisplayImageOptions.Builder().cacheInMemory(
				false).cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// 标题Icon
		titleIconOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).displayer(
						new FadeInBitmapDisplayer(500, true, true, false))
				.build();

		// 礼物图标
		giftIconDisPlayOption = new DisplayImageOptions.Builder().cacheInMemory(
				true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).displayer(
						new FadeInBitmapDisplayer(500, true, true, false))
				.build();
	}

	/**
	 * @Description chat使用此方法
	 * @param localurl
	 * @param imageview
	 * @param settings
	 */
	public void displayImagePluginServerletByChat(String localurl,
			ImageView imageview, DisplayImageOptions settings) {
		// Unlike displayImagePluginServerlet, this keeps the view's own scale type and uses no
		// listener.
		String downUrl = this.createPhotoDownloadUrl(localurl);
		DebugLog.debug("下载url " + downUrl);
		this.displayImage(downUrl, imageview, settings, null);
	}

	/**
	 * Returns the static preset shared by all instances.
	 */
	public DisplayImageOptions getDefaultDisplayOptions() {
		return defaultDisplayOptions;
	}
}
