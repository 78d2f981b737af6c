/*
 * Downloads the health questionnaire and stores each question as local database rows. A Retrofit
 * call fetches the list of items. On a zero retCode it either clears the question and answer
 * tables and reloads everything, or loads without clearing when TargetFileBiz accepts the item
 * count. getQuestion then fetches each item's content URL with OkHttp, one at a time. Each
 * callback parses the JSON and passes it to setSqlQuestion before starting the next index. When
 * the index passes the end, the SaveSqlOk listener registered through setSqlLisster is notified.
 */
package com.telrevio.healthy.task;

import com.google.gson.Gson;
import com.telrevio.healthy.SQLiteTable.TB_scheme_answertwo;
import com.telrevio.healthy.SQLiteTable.TB_scheme_qustion;
import com.telrevio.healthy.biz.TargetDataBiz.TargetFileBiz;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.voice.moldel.HealthListItem;
import com.telrevio.healthy.voice.moldel.HealthListdd;
import com.telrevio.healthy.voice.moldel.HealthMustBraQuestion;
import com.telrevio.healthy.voice.moldel.HealthMustQuestion;
import com.telrevio.healthy.voice.moldel.HealthQueBraOption;
import com.telrevio.healthy.voice.moldel.HealthQueTwoOption;
import com.telrevio.healthy.voice.moldel.HealthQuestionTwo;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownHealthQueTask implements ITask {
    private SaveSqlOk saveSqlOk;
    private String TGA="DownHealthQueTask";
    @Override
    public void task() {
        try {
            Call<HealthListdd> call = APIFactory.getInstance().getHealthPapersAll();
            call.enqueue(new Callback<HealthListdd>() {
                @Override
                public void onResponse(Call<HealthListdd> call, Response<HealthListdd> response) {
                    if (response != null && response.body() != null) {
                        final HealthListdd health = response.body();
                        // Only a non-null body with retCode 0 goes on. Any other response, or a
                        // network failure (onFailure is empty), leaves the tables untouched and
                        // never notifies the listener.
                        if (health.getRetCode() == 0) {
                            LogUtil.d(TGA,"mHealthItem的真实的size--"+health.getQuestions().size()+"-->"+health.toString());
                            // Both tables must be emptied before reloading: setSqlQuestion skips
                            // any questionid that is already stored, so without these deletes no
                            // updated item would be rewritten.
                            if(TargetFileBiz.getInstance().isUpadteQuestion(health.toString())){//表示更新题目
                                DataSupport.deleteAll(TB_scheme_qustion.class);
                                DataSupport.deleteAll(TB_scheme_answertwo.class);
                                getQuestion(health.getQuestions(),health.toString(),0);
                            }else{
                                // Without clearing, items whose questionid already exists are
                                // skipped by setSqlQuestion, and only new ones are added.
                                if(TargetFileBiz.getInstance().isSavaHealth(health.getQuestions().size())){
                                    getQuestion(health.getQuestions(),health.toString(),0);
                                }
                            }

                        }

                    }

                }

                @Override
                public void onFailure(Call<HealthListdd> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * type is the index into mList. The next call is made from inside each OkHttp callback, so
     * downloads run strictly one after another in list order. For example, with three items,
     * indexes 0, 1 and 2 are fetched, and index 3 reaches the listener branch.
     */
    private void getQuestion(final List<HealthListItem> mList, final String jsonString, final int type){
        if(type<mList.size()){
            final OkHttpClient mOkHttpClient = new OkHttpClient();
            final Request request = new Request.Builder()
                    .url(mList.get(type).getContent_url())
                    .build();
            mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    e.printStackTrace();
                    // A failed download skips this item, and the chain goes on with the unchanged
                    // jsonString.
                    getQuestion(mList,jsonString,type+1);
                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    String rdd = response.body().string();
                    try {
                        JSONObject jb=new JSONObject(rdd);
                        final Gson gson = new Gson();
                        // The presence of a branch_question key picks the branched model; any
                        // other body is read as a plain question.
                        if(jb.has("branch_question")){
                            HealthMustBraQuestion braQuestion =gson.fromJson(rdd, HealthMustBraQuestion.class);
                            setSqlQuestion(mList.get(type),true,null,braQuestion,jsonString);
                        }else{
                            HealthMustQuestion mustque=gson.fromJson(rdd, HealthMustQuestion.class);
                            setSqlQuestion(mList.get(type),false,mustque,null,jsonString);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // After a successful download the following items receive an empty string. A
                    // plain question therefore stores the list's string as its content only while
                    // every earlier download in the chain has failed.
                    getQuestion(mList,"",type+1);
                }
            });
        }else{
            // For an empty list this runs at once inside the Retrofit callback. Otherwise it runs
            // on an OkHttp callback thread.
            if(saveSqlOk!=null){
                saveSqlOk.savaSqlOkLister();
            }
        }
    }
    /**
     * Callback fired once the download chain has gone past the last item.
     */
    public  interface  SaveSqlOk{
        void savaSqlOkLister();
    }
    /**
     * Writes one main row per questionid, plus one extra row per sub-question for branched items.
     */
    private void setSqlQuestion(final HealthListItem mList,final boolean braQue, final HealthMustQuestion mustque, final HealthMustBraQuestion braQuestion,final String jsonString) {
        List<TB_scheme_qustion> mshList = DataSupport.where("questionid=? ", mList.getQuestionid() + "").find(TB_scheme_qustion.class);
        // An existing row for this questionid means the item was already stored, so nothing is
        // written.
        if(mshList.size()>0){
            LogUtil.i("DownHealthQueTask","return false---");
            return;
        }
        TB_scheme_qustion tbQustion = new TB_scheme_qustion();
        tbQustion.setQuestionid(mList.getQuestionid());
        tbQustion.setType(mList.getType());
        tbQustion.setContent_url(mList.getContent_url());
        tbQustion.setContent(jsonString);
        if (braQue) {
            tbQustion.setQuestion(braQuestion.getQuestion());
            tbQustion.setMultitype(braQuestion.getMultitype());
            tbQustion.setOther(braQuestion.getOther());
            // -1 marks the main row. Sub-question rows use their position instead.
            tbQustion.setBranch_type(-1);
            // Option numbers and contents are joined with "_". For example, numbers 1, 2, 3 become
            // "1_2_3".
            String number = "", couone = "";
            for (int i = 0; i < braQuestion.getOption().size(); i++) {
                if (i == 0) {
                    number = braQuestion.getOption().get(i).getNumber() + "";
                    couone = braQuestion.getOption().get(i).getContent();
                } else {
                    number = number + "_" + braQuestion.getOption().get(i).getNumber();
                    couone = couone + "_" + braQuestion.getOption().get(i).getContent();
                }
            }
            tbQustion.setOption(number);
            // This replaces the jsonString set earlier, so a branched main row keeps the joined
            // option texts instead.
            tbQustion.setContent(couone);
            tbQustion.save();

            // Sub-question rows share the parent's questionid and set no question text, type or
            // content URL.
            int size1 = braQuestion.getBranch_question().size();
            for (int j = 0; j < size1; j++) {//子问卷的题目
                TB_scheme_qustion twoQuestion = new TB_scheme_qustion();
                twoQuestion.setQuestionid(mList.getQuestionid());
                twoQuestion.setMultitype(braQuestion.getBranch_question().get(j).getMultitype());
                twoQuestion.setOther(braQuestion.getBranch_question().get(j).getOther());
                twoQuestion.setBranch_type(j);
                int size2 = braQuestion.getBranch_question().get(j).getOption().size();
                String optin = "", conte = "";
                for (int z = 0; z < size2; z++) {
                    HealthQueBraOption brque = braQuestion.getBranch_question().get(j).getOption().get(z);
                    int size3 = brque.getContent().size();
                    String conte1 = "";
                    for (int c = 0; c < size3; c++) {
                        if (c == 0) {
                            conte1 = brque.getContent().get(c);
                        } else {
                            conte1 = conte1 + "_" + brque.getContent().get(c);
                        }
                    }
                    // Within an option the content texts are joined with "_", and options are
                    // separated by "#". For example, types a and b with contents [x, y] and [z]
                    // give option "a#b" and content "x_y#z".
                    if (z == 0) {
                        optin = brque.getType();
                        conte = conte1;
                    } else {
                        optin = optin + "#" + brque.getType();
                        conte = conte + "#" + conte1;
                    }
                }
                twoQuestion.setOption(optin);
                twoQuestion.setContent(conte);
                boolean vb = twoQuestion.save();
                LogUtil.d("DownHealthQueTask", "twoQuestion---" + vb);
            }
        } else {
            tbQustion.setQuestion(mustque.getQuestion());
            tbQustion.setMultitype(mustque.getMultitype());
            tbQustion.setOther(mustque.getOther());
            // A plain question keeps jsonString as its content, and only its option texts are
            // joined with "_".
            tbQustion.setBranch_type(-1);
            String option = "";
            int count = mustque.getOption().size();
            for (int i = 0; i < count; i++) {
                if (i == 0) {
                    option = mustque.getOption().get(i);
                } else {
                    option = option + "_" + mustque.getOption().get(i);
                }

            }
            tbQustion.setOption(option);
            boolean vb = tbQustion.save();
            LogUtil.d("DownHealthQueTask", "twoQuestion11111---" + vb);
        }
    }

    /**
     * Set this before task() so the listener is in place when the chain finishes.
     */
    public void setSqlLisster(SaveSqlOk saveSqlOk) {
        this.saveSqlOk = saveSqlOk;
    }
}
