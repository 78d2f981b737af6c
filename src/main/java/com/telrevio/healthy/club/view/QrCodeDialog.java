/*
 * Shows a club's name, member count and logo together with a QR code that encodes the club. The
 * constructor turns the club ID, creator ID and a reason string into JSON via ClubQrcode and
 * prepares qrText. initView fills the labels and the logo, and initData starts a background task
 * that builds the QR bitmap from qrText with EncodingHandler. The task stores the bitmap in qrBmp
 * and sends a message to mHandlerUpdateView, whose callback hides the progress bar and shows the
 * image.
 */
package com.telrevio.healthy.club.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.club.utils.PortraitUtil;
import com.telrevio.healthy.club.utils.WeakHandler;
import com.telrevio.healthy.moldel.Qrcode.ClubInfo;
import com.telrevio.healthy.moldel.Qrcode.ClubQrcode;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.widgets.dialog.AbsCustomDialog;
import com.telrevio.healthy.zxing.encoding.EncodingHandler;

import net.bravevel.app.util.ImageDisplayUtil;

/**
 * 俱乐部二维码对话框
 */

public class QrCodeDialog extends AbsCustomDialog {
    private long clubID;
    private String clubLogo;
    private String clubName;
    private long creatorID;
    private int memberCount;
    private Context mContext;
    private String peopleUnit;
    private ProgressBar progressBar;
    private ImageView imgvPhoto, imgvQrCode;
    /**
     * JSON payload for the code, after the byte re-decoding done in the constructor.
     */
    private String qrText;
    /**
     * Written by the background task and read by the handler callback; stays null if encoding
     * throws.
     */
    private Bitmap qrBmp;
    private TextView textClubName, textMemberCount;
    //二维码生成后刷新界面
    private WeakHandler mHandlerUpdateView = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // If the bitmap is null the progress bar stays visible and nothing else changes.
            if (qrBmp != null) {
                progressBar.setVisibility(View.GONE);
                imgvQrCode.setVisibility(View.VISIBLE);
                imgvQrCode.setImageBitmap(qrBmp);
            }
            return false;
        }
    });

    public QrCodeDialog(Context context, long clubID, long creatorID, String reason, String clubName, int memberCount, String clubLogo) {
        super(context);
        mContext = context;
        this.clubID = clubID;
        this.creatorID = creatorID;
        this.clubName = clubName;
        this.memberCount = memberCount;
        this.clubLogo = clubLogo;
        peopleUnit = context.getResources().getString(R.string.club_units_people);

        //根据俱乐部ID，创建者ID和 reason ，生成二维码内容
        ClubQrcode clubQrcode = new ClubQrcode();
        clubQrcode.setClub(new ClubInfo(clubID, creatorID, reason));
        qrText = clubQrcode.toJson();

        //转换字符编码，失败时使用原始字符串
        try {
            // The UTF-8 bytes are read back as ISO-8859-1, which maps each byte to one char. A
            // 3-byte UTF-8 character therefore becomes 3 chars, while plain ASCII JSON comes out
            // unchanged.
            qrText = new String(qrText.getBytes("UTF-8"), "ISO-8859-1");
        } catch (Exception e) {
            // On failure the plain JSON string is used again.
            qrText = clubQrcode.toJson();
        }
    }

    @Override
    public int getWindowAnimationsResId() {
        return R.style.MyDialogStyleBottom;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.layout_club_dialog_qrcode;
    }

    @Override
    public void initView() {
        imgvPhoto = (ImageView) findViewById(R.id.imgvPhoto);
        textClubName = (TextView) findViewById(R.id.textClubName);
        textMemberCount = (TextView) findViewById(R.id.textMemberCount);
        imgvQrCode = (ImageView) findViewById(R.id.imgvQrCode);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        textClubName.setText(clubName);
        // The unit string is appended with no separator, e.g. 12 followed directly by the
        // localized unit text.
        textMemberCount.setText(memberCount + peopleUnit);
        // If ClubUtil reports the club in the stored my-club table, the logo comes from
        // PortraitUtil's cache path, with the configured logo time passed along when one is set. A
        // null cache path leaves imgvPhoto unchanged. Otherwise the clubLogo value given to the
        // constructor is shown.
        if (ClubUtil.isHasMyClubListTB(clubID)) {
            String imgvLogoUrl = PortraitUtil.getLogoCachePath(clubID);
            if (imgvLogoUrl != null) {
                if (V3_userConfig.getInstance(mContext).getClubLogoTime() != null) {
                    ImageDisplayUtil.showCirCleView(mContext, imgvPhoto, imgvLogoUrl, V3_userConfig.getInstance(mContext).getClubLogoTime(), false);
                } else {
                    ImageDisplayUtil.showCirCleView(mContext, imgvPhoto, imgvLogoUrl);
                }
            }
        } else {
            ImageDisplayUtil.showCirCleView(mContext, imgvPhoto, clubLogo);
        }
    }

    @Override
    public void initData() {
        // Starts the QR task each time initData runs; AsyncTask runs the encoding off the main
        // thread.
        new FinishcreateQrAsyncTask().execute();
    }

    @Override
    public int getWidth() {
        return android.view.ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void initListener() {

    }

    //调用二维码生成工具EncodingHandler后，发送消息刷新UI
    private class FinishcreateQrAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPostExecute(Void aVoid) {
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Any exception skips the message, leaving the progress bar showing.
                qrBmp = EncodingHandler.createQRCode(qrText, 500);
                mHandlerUpdateView.sendEmptyMessage(0);
            } catch (Exception e) {
            }
            return null;
        }
    }
}
