package com.pelmenex.sport_module.net;

import com.pelmenex.data_link.base.RetCode;
import com.pelmenex.data_link.fatigue.FatigueNet;

import java.util.List;

/**
 * Answer of the sport service with the user's stress days.
 */
public class StressCode extends RetCode {
    private List<FatigueNet> data;

    public List<FatigueNet> getData() {
        return data;
    }
}
