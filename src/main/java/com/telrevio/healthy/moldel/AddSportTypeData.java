/*
 * Public holder for a sport type code (default 1), a selected flag and a selection count.
 */
package com.telrevio.healthy.moldel;

public class AddSportTypeData {
	
	public int sportyType=1;
	public boolean isSelect=false;
	public int selectSize;
	
	public AddSportTypeData() {
		
	}
	public AddSportTypeData(int sportyType,boolean isSelect) {
		this.sportyType=sportyType;
		this.isSelect=isSelect;
	}
}
