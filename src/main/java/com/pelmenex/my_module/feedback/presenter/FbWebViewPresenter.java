/*
 * Lets a WebView file chooser receive one picked image. selectPicture opens the gallery picker
 * with this object as its result listener. onResult then hands the cropped or compressed image
 * back through mUploadCallbackAboveL, and deleteMyComFile later removes the produced files. The
 * caller must set mUploadCallbackAboveL before the result arrives, or the image is neither
 * delivered nor recorded. Each delivered file stays in comFilePath until deleteMyComFile clears
 * it.
 */
package com.pelmenex.my_module.feedback.presenter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.pelmenex.lib_common.GlideEngine;
import com.pelmenex.my_module.feedback.network.FeedbackNetServiceImpl;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.UCropOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FbWebViewPresenter implements OnResultCallbackListener<LocalMedia> {

  public boolean hasChoose = false;
  public List<File> comFilePath = new ArrayList<>();

  public ValueCallback<Uri[]> mUploadCallbackAboveL;
  private FeedbackNetServiceImpl feedbackNetService;

  /**
   * Held weakly so the presenter does not keep a finished activity alive; selectPicture needs the
   * activity to still exist when it runs.
   */
  private WeakReference<Activity> activityWeakReference;

  public FbWebViewPresenter(Activity activity) {
    activityWeakReference = new WeakReference<Activity>(activity);
  }

  public void selectPicture(){

    // Picks exactly one image with no camera and no video, crops it, then compresses it as JPEG at
    // quality 70. forResult(this) routes the outcome to onResult or onCancel.
    PictureSelector.create(activityWeakReference.get())
        .openGallery(PictureMimeType.ofImage())
        .imageEngine(GlideEngine.createGlideEngine())
        .setLanguage(2)
        .isWithVideoImage(false)
        .isMaxSelectEnabledMask(true)
        .basicUCropConfig(new UCropOptions())
        .maxSelectNum(1)
        .minSelectNum(1)
        .imageSpanCount(4)
        .isReturnEmpty(false)
        .selectionMode(1)
        .isSingleDirectReturn(true)
        .isPreviewImage(false)
        .isCamera(false)
        .isZoomAnim(true)
        .circleDimmedLayer(false)
        .setCircleStrokeWidth(3)
        .showCropFrame(true)
        .showCropGrid(false)
        .isCompress(true)
        .imageFormat(".jpeg")
        .isEnableCrop(true)
        .compressQuality(70)
        .cutOutQuality(100)
        .synOrAsy(true)
        .isGif(false)
        .scaleEnabled(true)
        .rotateEnabled(false)
        .forResult(this);
  }

  @Override
  public void onResult(List<LocalMedia> list) {
    if (list != null && list.size() > 0) {
      // Set for any non-empty result, even when no file is delivered below.
      hasChoose = true;
      LocalMedia localMedia1 = list.get(0);
      String compressPath;
      // The compressed file is preferred. When compression produced no path, the cropped file is
      // used, and cropping is always enabled in selectPicture.
      if (TextUtils.isEmpty(localMedia1.getCompressPath())) {
        //没有压缩图时使用裁剪图
        compressPath = localMedia1.getCutPath();
      } else {
        compressPath = localMedia1.getCompressPath();
      }

      // An empty path would name no file. Without a pending chooser callback, the file is neither
      // delivered nor added to comFilePath for later deletion.
      if (!TextUtils.isEmpty(compressPath) && mUploadCallbackAboveL != null) {
        File file = new File(compressPath);
        comFilePath.add(file);
        Uri result = Uri.fromFile(file);
        Uri[] uris = new Uri[]{result};
        mUploadCallbackAboveL.onReceiveValue(uris);
      }
    }
  }

  @Override
  public void onCancel() {

  }

  public void deleteMyComFile(){
    for (File file : comFilePath) {
      if (file.exists()) {
        file.delete();
      }
    }
    // The list is cleared after the loop, so a second call deletes nothing, even for files whose
    // delete failed.
    comFilePath.clear();
  }
}
