// Part of the missing sport_module network layer: the server's stress days (NetClient.getStressData).
package com.pelmenex.sport_module.net;

import com.pelmenex.data_link.base.RetCode;
import com.pelmenex.data_link.fatigue.FatigueNet;

import java.util.List;

public class StressCode extends RetCode {
    private List<FatigueNet> data;

    public List<FatigueNet> getData() {
        return data;
    }
}
