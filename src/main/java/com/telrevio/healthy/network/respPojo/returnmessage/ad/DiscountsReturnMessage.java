/*
 * Response extending RetCode with a discounts list of AdUrl entries, the same element type the ad
 * image response uses; the accessors hand over the list reference itself.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.ad;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

import java.util.List;

/**
 * 品牌优惠
 *
 */
public class DiscountsReturnMessage extends RetCode {
	
	private List<AdUrl> discounts;

	public List<AdUrl> getDiscounts() {
		return discounts;
	}

	public void setDiscounts(List<AdUrl> discounts) {
		this.discounts = discounts;
	}

}
