/*
 * Holds the data for one vcard event: an int type taken from the VcardEventManager codes, plus
 * optional fields such as thumbnails with a selected index, a flag, name, avatar, private photos,
 * a count and a remark. Each constructor fills only one group of fields, and the rest keep their
 * defaults until a setter changes them.
 */
package com.talrera.common.module.event;

import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.module.userinfo.bean.Avatar;
import com.talrera.common.module.userinfo.bean.PrivatePhoto;

import java.util.List;

public class VcardEventData {

	/**
	 * -1 means no position was given; only the thumbs-and-index constructor or setIndex changes
	 * it.
	 */
	private int index = -1;
	/**
	 * Defaults to code 0, the background-photos event, unless the type constructor or setType
	 * replaces it.
	 */
	private int type = VcardEventManager.EVENT_MYSELF_BG_PHOTOS;
	private boolean flag;
	private List<ImgThumbBean> thumbs;
	private String name;
	private Avatar avatar;
	private List<PrivatePhoto> photos;
	private int count;

	public VcardEventData() {
		super();
	}

	public VcardEventData(int type) {
		super();
		this.type = type;
	}

	public VcardEventData(List<ImgThumbBean> thumbs, int index) {
		super();
		this.thumbs = thumbs;
		this.index = index;
	}

	public VcardEventData(boolean flag) {
		super();
		this.flag = flag;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isFlag() {
		return flag;
	}

	public List<ImgThumbBean> getThumbs() {
		return thumbs;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Avatar getAvatar() {
		return avatar;
	}

	public void setAvatar(Avatar avatar) {
		this.avatar = avatar;
	}

	public List<PrivatePhoto> getPhotos() {
		return photos;
	}

	public void setPhotos(List<PrivatePhoto> photos) {
		this.photos = photos;
	}

	public int getCount() {
		return count;
	}

	private String remark;

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
