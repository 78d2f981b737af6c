/*
 * Builds a picker dialog that shares one image to a fixed set of apps. shareContent queries the
 * installed activities that accept ACTION_SEND and keeps only those whose class names match five
 * known targets. It turns each match into an explicit image/jpeg send intent that carries the
 * image URI and a display label in the extra "name". The query result and the intent list are
 * cached in static fields, so they are built once and reused until destory clears them. MyAdapter
 * shows one labelled icon per intent in a grid, and tapping one starts that intent and then
 * dismisses the dialog through a callback.
 */
package com.telrevio.healthy.homepage_4.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.homepage_4.adapter.MyBaseAdapter;
import com.telrevio.healthy.homepage_4.adapter.MyViewHolder;
import com.telrevio.healthy.homepage_4.dokhttp.tools.DFileUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareUtils {
    /**
     * Display labels stored in each intent's "name" extra; MyAdapter compares the extra against
     * these same constants to pick the icon, so text and icon stay paired.
     */
    private static final String WX ="微信好友";
    private static final String WXQ= "朋友圈" ;
    private static final String XL = "新浪微博";
    private static final String QQ  = "QQ";
    private static final String QZ = "埃微圈子";
    /**
     * Public file name that destory asks DFileUtil to remove.
     */
    public static  final String Pic_Name = "sharePic.jpg";
    /**
     * Static caches shared by every call: null means not yet built, and only destory sets them
     * back to null.
     */
    private static ArrayList<Intent> targetedShareIntents;
    private static List<ResolveInfo> resInfo;

    public static void shareContent(Context context,Uri uri_image) {
        // The installed-app query runs only on the first call, or on the first call after destory.
        if(resInfo==null)
            resInfo = getShareApps(context);
        if (!resInfo.isEmpty()) {//判断不为空后 ，开始初始化 intent
            // Intents are built only once, and the image URI is put into them here, so later calls
            // reuse the URI from the call that built the list until destory resets it.
            if (targetedShareIntents == null) {
                targetedShareIntents = new ArrayList<Intent>();
                // Resolved activities that match none of the substrings below are dropped; each
                // match yields one intent, so two activities matching the same substring give two
                // entries with the same label.
                for (ResolveInfo info : resInfo) {
                    Intent targeted = new Intent(Intent.ACTION_SEND);
                    targeted.setType("image/jpeg");
                    ActivityInfo activityInfo = info.activityInfo;
                    String name = activityInfo.name;
                    // Matching uses contains on the full class name and the first matching branch
                    // wins; setClassName makes the intent explicit, so it opens that one activity
                    // without a system chooser.
                    if (name.contains("TeamNewActiveActivity")) {
                        // 判断埃微圈子
                        targeted.putExtra(Intent.EXTRA_STREAM, uri_image);
                        targeted.setClassName(activityInfo.packageName, activityInfo.name);
                        targeted.putExtra("name", QZ);
                        targetedShareIntents.add(targeted);
                    } else if (name.contains("com.tencent.mobileqq.activity.JumpActivity")) {
                        // 判断QQ
                        targeted.putExtra(Intent.EXTRA_STREAM, uri_image);
                        targeted.putExtra("name", QQ);
                        targeted.setClassName(activityInfo.packageName, activityInfo.name);
                        targetedShareIntents.add(targeted);
                    } else if (name.contains("com.tencent.mm.ui.tools.ShareToTimeLineUI")) {
                        // 判断微信朋友圈
                        targeted.putExtra("name", WXQ);
                        targeted.putExtra(Intent.EXTRA_STREAM, uri_image);
                        targeted.setClassName(activityInfo.packageName, activityInfo.name);
                        targetedShareIntents.add(targeted);
                    }else if (name.contains("com.tencent.mm.ui.tools.ShareImgUI")) {
                        // 判断微信好友
                        targeted.putExtra("name", WX);
                        targeted.putExtra(Intent.EXTRA_STREAM, uri_image);
                        targeted.setClassName(activityInfo.packageName, activityInfo.name);
                        targetedShareIntents.add(targeted);
                    } else if (name.contains("com.sina.weibo.composerinde.ComposerDispatchActivity")) {
                        // 判断新浪微博
                        targeted.putExtra("name", XL);
                        targeted.putExtra(Intent.EXTRA_STREAM, uri_image);
                        targeted.setClassName(activityInfo.packageName, activityInfo.name);
                        targetedShareIntents.add(targeted);
                    }

                }
            }
        }

        // The dialog and adapter are rebuilt on every call even though the intent list is cached;
        // the adapter receives the cached list itself.
        View view = View.inflate(context, R.layout.item_dialog_share, null);
        GridView listview = (GridView) view.findViewById(R.id.lv_show);
        MyAdapter myAdapter = new MyAdapter(targetedShareIntents, context,R.layout.item_share);
        listview.setAdapter(myAdapter);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(view);
        final AlertDialog alertDialog = builder.create();
        // Touches outside the dialog do not close it; a tap on an item closes it through the
        // callback set below.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        myAdapter.setCallBack(new MyAdapter.CallBack() {
            @Override
            public void callBack() {
                alertDialog.dismiss();
            }
        });
    }
    /**
     * Returns every activity that answers ACTION_SEND for the MIME type set below; flags 0
     * requests no extra filtering, and shareContent then narrows this list by class name.
     */
    public static List<ResolveInfo> getShareApps(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent mediaIntent = new Intent(Intent.ACTION_SEND);
        mediaIntent.setType("image/text");
        return pm.queryIntentActivities(mediaIntent, 0);
    }

    /**
     * Clears both caches so the next shareContent call queries the apps again and rebuilds the
     * intents with its new URI, then asks DFileUtil to remove the file named Pic_Name.
     */
    public static void destory() {
        resInfo = null;
        targetedShareIntents = null;
        DFileUtil.removeFile(Pic_Name);
    }

    /**
     * Grid adapter over the cached intents; it is also the one click listener for every row and
     * finds the clicked intent through a view tag rather than a position.
     */
    static class MyAdapter  extends MyBaseAdapter<Intent> implements View.OnClickListener{
        /**
         * Holds only the most recently bound label view; each convert call overwrites it.
         */
        private TextView tv_name;
        private Context mContext;
        public MyAdapter(List<Intent> mDatas, Context mContext, int layoutId) {
            super(mDatas, mContext, layoutId);
            this.mContext = mContext;
        }

        @Override
        public void convert(MyViewHolder holder, Intent intent) {
            tv_name = (TextView) holder.getView(R.id.tv_name);
            // Tagging the view with its own intent lets the shared onClick start the right target,
            // whichever row the view is showing.
            tv_name.setTag(R.id.first_tag, intent);
            tv_name.setOnClickListener(this);
            String tag = intent.getStringExtra("name");
            if (QQ.equals(tag)){
                tv_name.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.qq1_icon, 0, 0);
            }else if(WX.equals(tag)){
                tv_name.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.wx_icon, 0, 0);
            }else if(WXQ.equals(tag)){
                tv_name.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.wxq_icon, 0,0);
            }else if (QZ.equals(tag)){
                tv_name.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.iw_icon,0,0);
            }else if(XL.equals(tag)){
                tv_name.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.xl_icon,0,0);
            }
            // Concatenating with an empty string turns a missing extra into the text "null"
            // instead of throwing.
            tv_name.setText(""+tag);
        }

        @Override
        public void onClick(View v) {
            // Reads the intent stored by convert; startActivity runs first and the callback
            // second, so the dialog closes after the target is launched.
            Intent intent = (Intent) v.getTag(R.id.first_tag);
            mContext.startActivity(intent);
            if (callBack != null) {
                callBack.callBack() ;
            }
        }
        /**
         * Set by shareContent to dismiss the dialog; while it is null a tap only starts the
         * intent.
         */
        CallBack callBack ;

        public void setCallBack(CallBack callBack) {
            this.callBack = callBack;
        }

        public interface CallBack {
            void callBack() ;
        }
    }

}
