/*
 * Response extending RetCode with a relatives list of RelationListPojo, the same type the
 * notification screen parses from stored notification content; the accessors hand out the list
 * itself.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.relation;

import com.telrevio.healthy.network.respPojo.pojo.relation.RelationListPojo;
import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

import java.util.List;

public class RelationListReturnMessage extends RetCode {
	private List<RelationListPojo> relatives;

	public List<RelationListPojo> getRelatives() {
		return relatives;
	}

	public void setRelatives(List<RelationListPojo> relatives) {
		this.relatives = relatives;
	}
	
}
