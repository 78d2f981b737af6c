/*
 * Looks up stored device records for a model in LitePal and picks the one with the highest version
 * that does not exceed a given version, using Utils.compareVersion both to sort the rows and to
 * test each one.
 */
package com.telrevio.healthy.biz.device;

import com.telrevio.healthy.SQLiteTable.TB_DeviceInfo;
import com.telrevio.healthy.util.Utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.litepal.crud.DataSupport;

public class DeviceInfoBiz {
    /**
     * Orders records ascending by version as Utils.compareVersion ranks them; it holds no state,
     * so one shared instance serves every call.
     */
    static Comparator<TB_DeviceInfo> mComparator = new Comparator<TB_DeviceInfo>() {
        @Override
        public int compare(TB_DeviceInfo o1, TB_DeviceInfo o2) {
            return Utils.compareVersion(o1.getVersion(), o2.getVersion());
        }
    };
    public static TB_DeviceInfo getDeviceInfo(String model,String version) {
        List<TB_DeviceInfo> tb_deviceInfos = DataSupport.where("model=?", model).find(TB_DeviceInfo.class);
        if (!tb_deviceInfos.isEmpty()) {
            Collections.sort(tb_deviceInfos,mComparator);
            // Walking back from the end of the ascending list makes the first match the newest
            // version not above the caller's: if stored versions rank 1.0 < 1.2 < 2.0 and version
            // is 1.5, this returns 1.2.
            for (int i = tb_deviceInfos.size()-1; i >= 0; i--) {
                TB_DeviceInfo tb_deviceInfo=tb_deviceInfos.get(i);
                if (Utils.compareVersion(version,tb_deviceInfo.getVersion())>=0) {
                    return tb_deviceInfo;
                }
            }
        }
        // Null when the model has no rows or every stored version ranks above the given one.
        return null;
    }
}
