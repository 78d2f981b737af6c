package com.pelmenex.device_module.common.network.data.resp;

import com.pelmenex.data_link.base.RetCode;

/**
 * Answer of a log file upload: the stored file's address (data) when retCode is 0.
 */
public class UpSDFileCode extends RetCode {
    private String data;

    public String getData() {
        return data;
    }
}
