/*
 * Response extending RetCode with a list of AdUrl images; the getter and setter pass the same list
 * reference through with no copy.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.ad;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

import java.util.List;

public class AdReturnMessage extends RetCode {
	private List<AdUrl> images;

	public List<AdUrl> getImages() {
		return images;
	}

	public void setImages(List<AdUrl> images) {
		this.images = images;
	}
	
	
}
