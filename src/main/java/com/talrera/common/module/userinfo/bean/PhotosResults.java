/*
 * Reply bean for a photo list. The more and allphotocount attributes of the query element describe
 * the list's extent, and photos holds the returned Photo entries.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

@XMLElement("query")
public class PhotosResults extends BaseIQResults {
	
	/**
	 * Unlike the fields below, jid and vauth carry no XML annotation.
	 */
	private String jid;
	private Vauth vauth; // 认证状态
	@XMLAttr
	private boolean more;
	@XMLAttr
	private int allphotocount;
	@XMLElement
	private List<Photo> photos;

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public Vauth getVauth() {
		return vauth;
	}

	public void setVauth(Vauth vauth) {
		this.vauth = vauth;
	}
	
	public boolean isMore() {
		return more;
	}

	public void setMore(boolean more) {
		this.more = more;
	}

	public int getAllphotocount() {
		return allphotocount;
	}

	public void setAllphotocount(int allphotocount) {
		this.allphotocount = allphotocount;
	}

	public List<Photo> getPhotos() {
		return photos;
	}

	public void setPhotos(List<Photo> photos) {
		this.photos = photos;
	}
	
	
}
