/*
 * Binds each Family record to a row of the family list. It picks which side of the relation to
 * show, fetches that person's nickname and portrait over the network, and sets a status label. The
 * profile request is asynchronous, so the Family object is stored as a tag on the row's edit view,
 * and a response is applied only if the row still holds that same object. On success the fetched
 * nickname and portrait URL are also written back into the Family itself.
 */
package com.telrevio.healthy.activity.family;

import android.content.Context;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.homepage_4.adapter.MyBaseAdapter;
import com.telrevio.healthy.homepage_4.adapter.MyViewHolder;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.pojo.family.Family;
import com.telrevio.healthy.network.respPojo.returnmessage.user.Account;
import com.telrevio.healthy.network.respPojo.returnmessage.user.AccountProfileMessage;
import com.telrevio.healthy.view.RoundImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.bravevel.app.util.ImageDisplayUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MyAdapter extends MyBaseAdapter<Family> {


    /**
     * Kept for the image loader that runs in the profile callback.
     */
    private Context context;

    public MyAdapter(List<Family> mDatas, Context mContext, int layoutId) {
        super(mDatas, mContext, layoutId);
        context = mContext;
    }

    @Override
    public void convert(final MyViewHolder holder, final Family familyBean) {

        final TextView tv_edit = holder.getView(R.id.tv_edit);
        TextView tv_relation = holder.getView(R.id.relation_nickname);
        final TextView tv_nick = holder.getView(R.id.account_nickname);
        final RoundImageView imageView = holder.getView(R.id.family_photo);

        Map<String, Object> map = new HashMap<>();
        // When the current user is the family side of the record, the row shows familyRelation and
        // looks up the initiating uid; otherwise it shows relation and looks up familyUid. For a
        // record with uid 5 and familyUid 9 viewed by user 9, the request sends uid 5.
        if (UserConfig.getInstance().getNewUID() == familyBean.getFamilyUid()) {
            tv_relation.setText(familyBean.getFamilyRelation());
            map.put("uid", familyBean.getUid());
        } else {
            map.put("uid", familyBean.getFamilyUid());
            tv_relation.setText(familyBean.getRelation());
        }
        // Status 0 rows get no profile lookup, and their nickname and photo are cleared so a
        // recycled row does not keep the previous person's data.
        if (familyBean.getStatus() != 0) {
            Call<AccountProfileMessage> call = APIFactory.getInstance().getAccountNick(map);
            call.enqueue(new Callback<AccountProfileMessage>() {
                @Override
                public void onResponse(Call<AccountProfileMessage> call, Response<AccountProfileMessage> response) {
                    AccountProfileMessage profiles = response.body();
                    // The tag check drops a late response when the row has been rebound to another
                    // Family in the meantime.
                    if (profiles != null && profiles.getRetCode() == 0 && tv_edit.getTag(R.id.first_tag) == familyBean) {
                        Account account = profiles.getData();
                        try {
                            ImageDisplayUtil.showCirCleView(context, imageView, account.getPortrait_url(), UserConfig.getInstance().getAvatarLastModifiTime());
                            tv_nick.setText(account.getNickname());
                            familyBean.setPortrait_url(account.getPortrait_url());
                            familyBean.setNickName(account.getNickname());
                        } catch (Exception E) {

                        }
                    }

                }

                @Override
                public void onFailure(Call<AccountProfileMessage> call, Throwable throwable) {

                }
            });
        } else {
            tv_nick.setText("");
            imageView.setImageDrawable(null);
            familyBean.setPortrait_url("");
        }

        // This runs after enqueue but on the main thread, before any callback can run, so the
        // check in onResponse sees it.
        tv_edit.setTag(R.id.first_tag, familyBean);
        // Status 1 shows a pending-confirmation label with no icon, status 2 shows a linked label
        // with the agree icon, and any other status shows an empty label.
        if (familyBean.getStatus() == 1) {
            tv_edit.setText("等待对方确认");
            tv_edit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (familyBean.getStatus() == 2) {
            tv_edit.setText("已关联");
            tv_edit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.family_status_agree, 0, 0, 0);
        } else {
            tv_edit.setText("");
            tv_edit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }


    }
}
