/*
 * Pairs a presenter that requests banner ads and register-date-based discount links with a
 * callback that receives each resulting list.
 */
package com.telrevio.healthy.fragment.ads;

import com.telrevio.healthy.network.respPojo.returnmessage.ad.AdUrl;

import java.util.List;

public interface AdContract {
    interface AdPresenter{
        public void adsList();
        public void discounts(String registerDate);
    }

    interface Callback{
        public void ads(List<AdUrl> ads);
        public void discountsUrl(List<AdUrl> ads);
    }

}
