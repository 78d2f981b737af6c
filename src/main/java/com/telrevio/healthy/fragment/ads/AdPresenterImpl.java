/*
 * Fetches banner images and discount links asynchronously through the shared API factory and
 * passes the results to the callback given at construction. Each request is enqueued with
 * Retrofit, so results arrive later through the callback. A missing body, an empty list or a
 * failed request produces no callback at all, and the receiver keeps whatever data it already has.
 */
package com.telrevio.healthy.fragment.ads;

import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.ad.AdReturnMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.ad.DiscountsReturnMessage;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdPresenterImpl implements AdContract.AdPresenter {
    /**
     * Receiver of both result lists; set once in the constructor and used from inside the Retrofit
     * response handlers.
     */
    private AdContract.Callback callback;
    public AdPresenterImpl(AdContract.Callback callback){
            this.callback=callback;
    }
    @Override
    public void adsList() {
        Call<AdReturnMessage> call= APIFactory.getInstance().adsList();
        call.enqueue(new Callback<AdReturnMessage>() {
            @Override
            public void onResponse(Call<AdReturnMessage> call, Response<AdReturnMessage> response) {
                if(response!=null&&response.body()!=null){
                    AdReturnMessage ads=response.body();
                    // An empty image list is dropped, so the receiver keeps its existing banner
                    // instead of being asked to show nothing.
                    if(ads.getImages().size()>0){
                        callback.ads(ads.getImages());
                    }
                }
            }

            @Override
            public void onFailure(Call<AdReturnMessage> call, Throwable t) {

            }
        });
    }

    @Override
    public void discounts(String registerDate) {
        Map<String, Object> map = new HashMap<>();
        map.put("registerDate",registerDate);
        // The request body is a map whose only entry is the registration date passed in.
        Call<DiscountsReturnMessage> call= APIFactory.getInstance().discountUrl(map);
        call.enqueue(new Callback<DiscountsReturnMessage>() {
            @Override
            public void onResponse(Call<DiscountsReturnMessage> call, Response<DiscountsReturnMessage> response) {
                if(response!=null&&response.body()!=null){
                    DiscountsReturnMessage discounts=response.body();
                    if(response.body().getDiscounts().size()>0){
                        callback.discountsUrl(discounts.getDiscounts());
                    }
                }
            }

            @Override
            public void onFailure(Call<DiscountsReturnMessage> call, Throwable t) {

            }
        });
    }
}
