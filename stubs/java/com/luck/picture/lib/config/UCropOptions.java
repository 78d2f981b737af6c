// Stand-in for PictureSelector's config.UCropOptions (missing from the served pictureselector v2.7.3-rc10): the
// crop options that basicUCropConfig takes, with uCrop's defaults.
package com.luck.picture.lib.config;

import com.yalantis.ucrop.UCrop;

public class UCropOptions extends UCrop.Options {
}
