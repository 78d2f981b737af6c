/*
 * Turns scale packets into TB_Weight records and decides whose weight each one is.
 * dataFromWristband sends type 0x24 (stable reading) and type 0x25 (history record) to
 * parseData24Or25, which parses the bytes. It compares each reading with the user's last stored
 * weight, or with the configured weight when nothing is stored. A gap of 3 or more goes to the
 * family-member check; a smaller gap is saved for the current user. History records also go
 * through saveToDB, which uses mLastTbWeight to catch repeats by data id.
 */
package com.telrevio.healthy.bluetooth.data;

import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.activity.weight.model.WeightDataServer;
import com.telrevio.healthy.activity.weight.model.WeightUserConfig;
import com.telrevio.healthy.util.LogUtil;

/**
 * 体重秤数据解析
 */
public class ScalesDataParseReceiver extends DataParseReceiver {

    /**
     * Last history record that was not a repeat; a later record with the same data id is passed to
     * processHeartData together with this one instead of being saved again.
     */
    private TB_Weight mLastTbWeight;

    @Override
    protected void dataFromWristband(int dataType, byte[] datas) {
        super.dataFromWristband(dataType, datas);
        LogUtil.d_no("dataType" +dataType);

        // Any other packet type is only logged and ignored.
        switch (dataType){
            case 0x24://稳定数据
                parseData24Or25(datas, false);
                break;

            case 0x25://历史数据
                parseData24Or25(datas, true);
                break;
        }
    }

    private void parseData24Or25(byte[] datas, boolean isData25) {
        // If parsing gives null, the packet is dropped without saving anything.
        TB_Weight tbWeight = TB_Weight.parse(datas);
        if (tbWeight != null) {
            if (isData25) {// 历史数据
                saveToDB(tbWeight);
            } else { // 稳定数据
                float weight = tbWeight.getWeight();
                TB_Weight lastTbWeight = WeightDataServer.getInstance().getLastWeight(WeightUserConfig.getInstance().getUid());
                float lastWeight = 0;

                // With no stored weight for this uid yet, the weight from the user config is the
                // baseline.
                if (lastTbWeight == null) {
                    lastWeight = WeightUserConfig.getInstance().getWeight();
                } else {
                    lastWeight = lastTbWeight.getWeight();
                }

                // Example: a baseline of 60.0 and a reading of 63.5 differ by 3.5, so the family
                // list check handles it; a reading of 61.2 differs by 1.2 and is saved as the
                // user's own.
                if (Math.abs(lastWeight - weight) >= 3) {//此处说明抱别人了
                    //展示体重保存体重
                    WeightDataServer.getInstance().checkHistoryDataFamilyList(tbWeight);
                } else {
                    //保存体重
                    WeightDataServer.getInstance().saveHistoryDataDefault(tbWeight);
                }
            }
        }
    }

    private void saveToDB(TB_Weight tbWeight) {
        // Only the previous history record is remembered, so a repeat is caught only when it
        // directly follows the record it repeats.
        if (mLastTbWeight != null
                && (mLastTbWeight.getDataId() == tbWeight.getDataId())) {//判断是否重复数据
            WeightDataServer.getInstance().processHeartData(mLastTbWeight, tbWeight);
        } else {
            // Set before the weight check so the next record with the same id is seen as a repeat,
            // whichever save path this one takes.
            mLastTbWeight = tbWeight;
            float weight = tbWeight.getWeight();
            TB_Weight lastTbWeight = WeightDataServer.getInstance().getLastWeight(WeightUserConfig.getInstance().getUid());
            float lastWeight = 0;

            if (lastTbWeight == null) {
                lastWeight = WeightUserConfig.getInstance().getWeight();
            } else {
                lastWeight = lastTbWeight.getWeight();
            }

            // Same 3-unit rule as for stable readings, but history records go to
            // checkDataFamilyList or saveDataDefault rather than the History-named methods.
            if (Math.abs(lastWeight - weight) >= 3) {//此处说明抱别人了
                //展示体重保存体重
                WeightDataServer.getInstance().checkDataFamilyList(tbWeight);
            } else {
                //保存体重
                WeightDataServer.getInstance().saveDataDefault(tbWeight);
            }
        }
    }
}
