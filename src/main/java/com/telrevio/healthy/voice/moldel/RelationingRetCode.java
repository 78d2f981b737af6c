/*
 * Extends RetCode with a list of RelationFamilies records, kept by reference and null until
 * setFamilies is called.
 */
package com.telrevio.healthy.voice.moldel;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

import java.util.List;

/*
 * 关注中的家庭成员
 *
 */

public class RelationingRetCode extends RetCode {
	
	
	private List<RelationFamilies> families;
	
	

	public List<RelationFamilies> getFamilies() {
		return families;
	}

	public void setFamilies(List<RelationFamilies> families) {
		this.families = families;
	}

	
	
	
	

}
