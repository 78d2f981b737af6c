/*
 * Supplies settings to the BlockCanary main-thread stall monitor, one override per value the
 * library asks for: a version-based qualifier, the user id, the network type, the log directory,
 * watched packages and the stall threshold. The log directory is created under the base storage
 * path when needed.
 */
package com.pelmenex.healthy;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.github.moduth.blockcanary.BlockCanaryContext;
import com.github.moduth.blockcanary.internal.BlockInfo;
import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.data_link.utils.AppConfigUtil;
import com.pelmenex.lib_common.file.FileUtils;

import java.io.File;
import java.util.List;

/**
 * 卡顿监控组件上下文信息
 */

public class AppBlockCanaryContext extends BlockCanaryContext {

    @Override
    public String provideQualifier() {
        // Appends a fixed suffix to the version name, so version 2.1 gives "2.1healthy".
        return AppUtils.getAppVersionName() + "healthy";
    }

    @Override
    public String provideUid() {
        // Concatenating with an empty string turns the id into text whatever its type.
        return UserConfig.getInstance().getNewUID() + "";
    }

    @Override
    public String provideNetworkType() {
        return NetworkUtils.getNetworkType().toString();
    }

    @Override
    public String providePath() {
        // Creates the directory only when it is absent, so later calls skip creation.
        if (!FileUtils.checkFilePathExists(AppConfigUtil.getBaseSdPath() + "//Melsavia/healthy/blockcanary/")) {
            FileUtils.creatSDDir(AppConfigUtil.getBaseSdPath() + "//Melsavia/healthy/blockcanary/");
        }
        return "//Melsavia/healthy/blockcanary/";
    }

    @Override
    public void upload(File file) {
        throw new UnsupportedOperationException();
    }


    @Override
    public List<String> concernPackages() {
        // The parent's list is changed in place, then returned with the app's own package added.
        List<String> list = super.provideWhiteList();
        list.add(AppUtils.getAppPackageName());
        return list;
    }

    @Override
    public boolean displayNotification() {
        return true;
    }

    @Override
    public boolean stopWhenDebugging() {
        return true;
    }

    @Override
    public int provideBlockThreshold() {
        // Main-thread stalls longer than 500 milliseconds count as blocks.
        return 500;
    }

    @Override
    public int provideMonitorDuration() {
        return -1;
    }

    @Override
    public void onBlock(Context context, BlockInfo blockInfo) {
    }


}
