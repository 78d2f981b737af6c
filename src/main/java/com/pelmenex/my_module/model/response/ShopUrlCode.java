// Stands in for the missing com.pelmenex.my_module.model.response.ShopUrlCode (FeedbackNetServiceImpl's getShopUrl):
// the shop link for a device serial number.
package com.pelmenex.my_module.model.response;

import com.pelmenex.data_link.base.RetCode;

public class ShopUrlCode extends RetCode {
    private String data;

    public String getData() {
        return data;
    }
}
