/*
 * Parses server JSON strings with org.json, mapping plan payloads into entity objects and offering
 * small field getters. Plan parsing reads the summary fields directly, then sorts each planList
 * entry by its type: types 1 and 2 go through Gson into their classes, type 3 keeps the raw entry
 * text with its name. Most helpers catch JSONException and signal failure with -1, false, null or
 * a partial list; the tag getters throw it to the caller instead.
 */
package com.telrevio.healthy.homepage_4.dokhttp.tools;

import com.google.gson.Gson;
import com.telrevio.healthy.homepage_4.entity.PlanBean1;
import com.telrevio.healthy.homepage_4.entity.PlanBeanSearch;
import com.telrevio.healthy.homepage_4.entity.PlanList1;
import com.telrevio.healthy.homepage_4.entity.PlanList2;
import com.telrevio.healthy.homepage_4.entity.PlanListAction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DJsonUtils {



    public static JSONObject getJsonObject(String json) throws JSONException {
        return new JSONObject(json);
    }

    /**
     * -1 error   其他无error
     * @param cachetr
     * @return
     */
    public static int getRetCode(String cachetr) {
        // Unparsable input or a missing or non-numeric retCode yields -1, the same value a
        // response that really carries -1 produces.
        int retCode = -1;
        try {
            JSONObject jsonObject = new JSONObject(cachetr);
             retCode = jsonObject.getInt("retCode");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return retCode;
    }
    /**
     * True only for a parsable object whose retCode is 0; any other value and any parse failure
     * give false.
     */
    public static boolean getRetCode1(String cachetr) {
        int retCode = -1;
        try {
            JSONObject jsonObject = new JSONObject(cachetr);
            retCode = jsonObject.getInt("retCode");
            if (retCode ==0){
                return true;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 解析方案 json
     * @param strJson
     *
     * "name" ---方案名称
     * "id" ---主方案id
     * "consumptionPerWeek" ---已消耗热量
     * "intakePerWeek" ---摄入热量
     */
    public static PlanBean1 prasePlanJson(String strJson){
        PlanBean1 planBean = new PlanBean1();
        Gson gson = new Gson();
        JSONObject jsonObject;
        try {

            // A missing summary field or a malformed planList entry aborts parsing and returns
            // null, discarding entries already added.
            jsonObject = new JSONObject(strJson);
             planBean.setName(jsonObject.getString("name"));
             planBean.setConsumptionPerWeek(jsonObject.getDouble("consumptionPerWeek"));
             planBean.setIntakePerWeek(jsonObject.getDouble("intakePerWeek"));
             planBean.setSolutionid(jsonObject.getString("id"));
            JSONArray info = jsonObject.getJSONArray("planList");
            for (int i = 0; i < info.length(); i++) {
                JSONObject obj =  info.getJSONObject(i);
                int type = obj.getInt("type");
                // Entries whose type is not 1, 2 or 3 are skipped without error.
                if(type ==1){
                    PlanList1 list1 = gson.fromJson(obj.toString(), PlanList1.class);
                    planBean.getPlanList1().add(list1);
                }else if(type ==2){
                    PlanList2 list2 = gson.fromJson(obj.toString(), PlanList2.class);
                    planBean.getPlanList2().add(list2);

                }else if(type ==3){
                    PlanListAction action = new PlanListAction();
                    // Type 3 entries are stored as their raw JSON text with only the name
                    // extracted; getString parses that text a second time.
                    action.setName(getString(obj.toString(), "name"));
                    action.setJson(obj.toString());
                    planBean.getPlanList3().add(action);
                }
            }
        } catch (JSONException e) {
            planBean =null;
            e.printStackTrace();
        }

        return planBean;
    }

    /**
     * 获取 json 中的名为 tag 的 int 值
     * @param json  原始json字符串
     * @param tag   json中需要获取值的字段
     * @return
     */
    public static int getIntTag(String json, String tag)throws JSONException{

            JSONObject jsonObject = getJsonObject(json);
            return jsonObject.getInt(tag);
    }

    public static float getFloatTag(String json, String tag)throws JSONException{

        JSONObject jsonObject = getJsonObject(json);
        // Narrowing to float keeps only about seven significant digits of the double.
        double aDouble = jsonObject.getDouble(tag);
        return (float) aDouble;
    }

    public static String getString(String json, String tag) throws JSONException {
        JSONObject jsonObject = getJsonObject(json);
        String string = jsonObject.getString(tag);
        return  string;
    }
    public static JSONArray getJsonArray(String json, String tag) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        JSONArray array = jsonObject.getJSONArray(tag);
        return  array;
    }

    /**
     * 获取方案列表
     * @param strJson
     * @return
     */
    public static List<PlanBeanSearch> prasePlanListJson(String strJson){
        List<PlanBeanSearch>  lists = new ArrayList<>();
        try {
            // Entries that prasePlanSearchJson rejects are skipped; a non-object element stops the
            // loop and returns the items collected so far, and input that is not an array gives an
            // empty list.
            JSONArray jsonArray =  new JSONArray(strJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                PlanBeanSearch planBean = prasePlanSearchJson(jsonObject);
                if (planBean != null) {
                    lists.add(planBean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lists;
    }

    /**
     * 解析单个方案
     * @param jsonObject
     *
     * "name"                ---方案名称
     * "consumptionPerWeek"  --- 本周期已经消耗掉的热量
     * "intakePerWeek"       --- 本周期摄入热量
     * "id"                  --- 方案ID
     * "json"                ---详细的json数据
     *
     */
    public static PlanBeanSearch prasePlanSearchJson(JSONObject jsonObject){
        // Returns null when any of name, consumptionPerWeek, intakePerWeek or id is missing or of
        // the wrong type.
        PlanBeanSearch planBean = new PlanBeanSearch();
        try {
            planBean.setName(jsonObject.getString("name"));
            planBean.setConsumptionPerWeek(jsonObject.getDouble("consumptionPerWeek"));
            planBean.setIntakePerWeek(jsonObject.getDouble("intakePerWeek"));
            planBean.setSolutionid(jsonObject.getString("id"));
            planBean.setJson(jsonObject.toString());

        } catch (JSONException e) {
            planBean = null;
            e.printStackTrace();
        }

        return planBean;
    }

}
