package com.pelmenex.my_module.model.response;

import com.pelmenex.data_link.base.RetCode;

/**
 * Answer of the feedback service with the shop link for a device serial number.
 */
public class ShopUrlCode extends RetCode {
    private String data;

    public String getData() {
        return data;
    }
}
