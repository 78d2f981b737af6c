/*
 * Response extending RetCode with a users list of MemberProfile entries; the getter and setter
 * store and return the list by reference without copying.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.relation;

import com.telrevio.healthy.activity.account_relating.pojo.MemberProfile;
import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

import java.util.List;

public class SearchReturnMessage extends RetCode {
	private List<MemberProfile> users;
	public List<MemberProfile> getUsers() {
		return users;
	}
	public void setUsers(List<MemberProfile> users) {
		this.users = users;
	}
	
}
