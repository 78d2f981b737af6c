/*
 * Response adding a single long familyUid to the RetcodeMessage status fields; it reads 0 when the
 * value was never set.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.user;

import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;

public class FamilyReturnMessage extends RetcodeMessage {

	private long familyUid;

	public long getFamilyUid() {
		return familyUid;
	}

	public void setFamilyUid(long familyUid) {
		this.familyUid = familyUid;
	}

	

}
