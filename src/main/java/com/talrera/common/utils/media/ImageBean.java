/*
 * Serializable holder for a large, a small and a local image location, each starting as an empty
 * string rather than null, with plain getters and setters.
 */
package com.talrera.common.utils.media;

import java.io.Serializable;

public class ImageBean implements Serializable {

	/**
	 * Fixed so serialized copies stay readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = -735008519254928567L;
	private String largeimageUrl = "";
	private String samllImageUrl = "";
	private String localImageUrl = "";
	public String getLargeimageUrl() {
		return largeimageUrl;
	}
	public void setLargeimageUrl(String largeimageUrl) {
		this.largeimageUrl = largeimageUrl;
	}
	public String getSamllImageUrl() {
		return samllImageUrl;
	}
	public void setSamllImageUrl(String samllImageUrl) {
		this.samllImageUrl = samllImageUrl;
	}
	public String getLocalImageUrl() {
		return localImageUrl;
	}
	public void setLocalImageUrl(String localImageUrl) {
		this.localImageUrl = localImageUrl;
	}
	

}
