// Stands in for the missing com.pelmenex.device_module.common.network.data.resp.UpSDFileCode (LogUpUtils): the answer
// of a log file upload, with the stored file's address.
package com.pelmenex.device_module.common.network.data.resp;

import com.pelmenex.data_link.base.RetCode;

public class UpSDFileCode extends RetCode {
    private String data;

    public String getData() {
        return data;
    }
}
