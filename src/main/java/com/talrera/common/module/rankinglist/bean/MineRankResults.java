/*
 * Result bean for a "query" IQ response, extending BaseIQResults. It carries four child elements,
 * one per ranking category: popular, rich, popularflower and glamour.
 */
package com.talrera.common.module.rankinglist.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class MineRankResults extends BaseIQResults {
	
	/**
	 * The four annotations give no explicit element name. Any field not filled from the response
	 * stays null, so callers should check each getter before use.
	 */
	@XMLElement
	private Popular popular;
	
	@XMLElement
	private Rich rich;
	
	@XMLElement
	private Popularflower popularflower;
	
	@XMLElement
	private Glamour glamour;

	

	public Popular getPopular() {
		return popular;
	}

	public void setPopular(Popular popular) {
		this.popular = popular;
	}

	public Rich getRich() {
		return rich;
	}

	public void setRich(Rich rich) {
		this.rich = rich;
	}

	public Popularflower getPopularflower() {
		return popularflower;
	}

	public void setPopularflower(Popularflower popularflower) {
		this.popularflower = popularflower;
	}

	public Glamour getGlamour() {
		return glamour;
	}

	public void setGlamour(Glamour glamour) {
		this.glamour = glamour;
	}
	
	

}
