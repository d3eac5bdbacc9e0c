/*
 * One leaderboard section for RankingFragmentAdatper: the section type plus the RankItem list
 * whose first three entries fill the row's slots.
 */
package com.talrera.common.module.rankinglist.bean;

import com.talrera.common.module.main.fragment.RankingFragment.RankingTYpe;

import java.util.List;

public class FragmentRankItem {
	
	List<RankItem>	items;
	private RankingTYpe type;
	
	
	public List<RankItem> getItems() {
		return items;
	}


	public void setItems(List<RankItem> items) {
		this.items = items;
	}


	public RankingTYpe gettYpe() {
		return type;
	}


	public void settYpe(RankingTYpe type) {
		this.type = type;
	}


	/**
	 * Equality looks only at the type, so two sections of the same type are equal whatever their
	 * items. This lets list lookups such as indexOf find a section by type alone.
	 */
	@Override
	public boolean equals(Object o) {
		if(o instanceof FragmentRankItem && ((FragmentRankItem)o).gettYpe() == type){
			return true;
		}
		return false;
	}
	
}
