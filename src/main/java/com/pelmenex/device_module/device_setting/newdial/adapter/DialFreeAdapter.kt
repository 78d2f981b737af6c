/*
 * Binds three kinds of dial-editor tiles in one multi-type list: single images, rows holding up to
 * two images, and color swatches, each with the layout registered for its view type in init. Image
 * tiles are sized from mWidth and mHeight and drawn as a rectangle or an oval according to mShape,
 * with Glide loading the mark URL and cropping it round when the shape is not square. Selection
 * allows one choice at a time. Binding a chosen item records its position in lastSelectPosition,
 * and for paired rows also the slot in lastSelectPosition2. A click on a different tile flags the
 * new model, clears the model at the recorded position, redraws the whole list and passes the Mark
 * with mNameId to onImgClickListener. Because every bind of a chosen item rewrites
 * lastSelectPosition, the recorded position follows whichever chosen item was bound last.
 */
package com.pelmenex.device_module.device_setting.newdial.adapter

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.pelmenex.awlog.AwLog
import com.pelmenex.device_module.R
import com.pelmenex.device_module.device_setting.newdial.model.DialFreeColorModel
import com.pelmenex.device_module.device_setting.newdial.model.DialFreeImageModel
import com.pelmenex.device_module.device_setting.newdial.model.DialFreeImageScaleModel
import com.pelmenex.device_module.device_setting.newdial.model.Mark
import com.pelmenex.device_module.device_setting.newdial.model.Shape

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation

class DialFreeAdapter(data: MutableList<MultiItemEntity>, val mNameId: String) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data){
    /**
     * View-type ids: init maps each one to a layout, and convert uses it to decide which model
     * class to cast the item to.
     */
    companion object {
        @JvmStatic
        val IMG_ITEM = 1
        @JvmStatic
        val IMG_SCALE_ITEM = 2
        @JvmStatic
        val COLOR_ITEM = 3
    }
    /**
     * Offset subtracted from adapter positions for single-image tiles only, so that their recorded
     * position can be passed straight to getItem.
     */
    var headNum = 0
    var lastTime: Long = 0
    /**
     * Position of the currently chosen item, or -1 when none has been recorded. The image, paired
     * and color branches all read and write this one field.
     */
    var lastSelectPosition: Int = -1
    /**
     * Which slot of a paired row is chosen: 1 or 2, or -1 before any paired selection.
     */
    var lastSelectPosition2: Int = -1
    var mWidth : Int = 320// 宽度
    var mHeight : Int = 360// 高度
    var mShape : Shape = Shape.SQUARE
    //添加里面的元素
    init {
        addItemType(IMG_ITEM, R.layout.adapter_dial_free_child_item) // 头图
        addItemType(IMG_SCALE_ITEM, R.layout.adapter_dial_free_scale_item) // 双圆
        addItemType(COLOR_ITEM, R.layout.adapter_dial_free_clolr_item) // 背景颜色
    }
    /**
     * Only stores the values. Rows pick up the new size and shape on their next bind, because this
     * method does not notify the adapter.
     */
    fun setWidthAndHeight(width : Int, height : Int, shape: Shape){
         mWidth = width
        mHeight = height
        mShape = shape
    }

    /**
     * The item is cast to the model class that matches the holder's view type, so each item's type
     * and model class must agree or the cast throws.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        when (helper.itemViewType) {
            IMG_ITEM -> {
                showImgView(helper, item as DialFreeImageModel)
            }
            IMG_SCALE_ITEM -> {
                showImgScaleView(helper, item as DialFreeImageScaleModel)
            }
            COLOR_ITEM -> {
                showColorView(helper, item as DialFreeColorModel)
            }
            else -> {
                AwLog.i("LinHaoRan","表盘图形没有匹配内容")
            }
        }
    }
    private fun showImgScaleView(helper: BaseViewHolder, imageScaleModel: DialFreeImageScaleModel) {
        // 1显示
        val root1 = helper.getView<ConstraintLayout>(R.id.scale_image_1)
        // The size is applied again on every bind, because recycled views keep whatever layout
        // params they had.
        root1.layoutParams.width = mWidth
        root1.layoutParams.height = mHeight
        // The root background in the layout must be a GradientDrawable. Its shape and fill are
        // changed below to show the tile outline and the selection.
        val bg1 = root1.background as GradientDrawable
        val image = root1.findViewById<ImageView>(R.id.image_inside_layout)
        // Square dials get a rectangular frame on a flat background color, and any other shape
        // gets an oval frame with a circular backdrop image.
        if (mShape == Shape.SQUARE){
            bg1.shape = GradientDrawable.RECTANGLE
            image.setBackgroundColor(ContextCompat.getColor(mContext, R.color.device_module_dial_bg))
        }else {
            bg1.shape = GradientDrawable.OVAL
            image.setBackgroundResource(R.drawable.dial_img_up_circle)
        }

        val name1 = helper.getView<TextView>(R.id.scale_name_1)
        // An empty or null URL leaves the first slot invisible, hiding its name and the divider
        // view as well, but the slot still takes up its space.
        if (TextUtils.isEmpty(imageScaleModel.mark1.img_url)) {
            root1.visibility = View.INVISIBLE
            name1.visibility = View.INVISIBLE
            helper.getView<View>(R.id.scale_line_view).visibility = View.INVISIBLE
        } else {
            // For non-square shapes the picture is cropped to a circle with a zero-width border,
            // so it matches the oval frame.
            if (mShape == Shape.SQUARE){
                Glide.with(mContext)
                    .load(imageScaleModel.mark1.img_url)
                    .into(image)
            }else {
                Glide.with(mContext)
                    .load(imageScaleModel.mark1.img_url)
                    .bitmapTransform(CropCircleWithBorderTransformation(0, 0xFFFFFF))
                    .into(image)
            }
            root1.visibility = View.VISIBLE
            image.visibility = View.VISIBLE
            name1.visibility = View.VISIBLE
            helper.getView<View>(R.id.scale_line_view).visibility = View.VISIBLE
            name1.text = imageScaleModel.mark1.name
            // The first slot is highlighted only when the row is chosen and chooseType is 1.
            // Binding it records this row and slot as the current selection.
            if (imageScaleModel.choose && imageScaleModel.chooseType == 1) {
                // 0xFF44CEFC exceeds Int.MAX_VALUE, so it is a Long literal. toInt() keeps its low
                // 32 bits as the ARGB int that setColor expects.
                bg1.setColor(0xFF44CEFC.toInt())
                lastSelectPosition = helper.adapterPosition
                lastSelectPosition2 = 1
            } else {
                bg1.setColor(0xFF324984.toInt())
            }
            // A click counts only when it targets another row or another slot. For example, with
            // row 4 slot 1 recorded, tapping slot 2 of row 4 switches chooseType to 2 and leaves
            // no other row to clear.
            image.setOnClickListener {
                if (lastSelectPosition != helper.adapterPosition || lastSelectPosition2 != 1) {
                    imageScaleModel.choose = true
                    imageScaleModel.chooseType = 1
                    lastSelectPosition2 = 1
                    // -1 means nothing has been recorded yet, so there is no previous item to
                    // clear.
                    if (lastSelectPosition != -1 as Int) {
                        if (lastSelectPosition != helper.adapterPosition) {
                            // The recorded position must hold a paired-row model, or this cast
                            // throws.
                            val model = getItem(lastSelectPosition) as DialFreeImageScaleModel
                            model.choose = false
                            model.chooseType = 0
                        }
                    }
                    // Redraws every row so the highlights move. During that rebind,
                    // lastSelectPosition is recorded again from whichever item is now flagged.
                    notifyDataSetChanged()
                    onImgClickListener.imgClickBack(mNameId, imageScaleModel.mark1)
                }
            }
        }
        // 2显示
        val root2 = helper.getView<ConstraintLayout>(R.id.scale_image_2)
        root2.layoutParams.width = mWidth
        root2.layoutParams.height = mHeight
        val bg2 = root2.background as GradientDrawable
        val image2 = root2.findViewById<ImageView>(R.id.image_inside_layout)
        if (mShape == Shape.SQUARE){
            bg2.shape = GradientDrawable.RECTANGLE
            image2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.device_module_dial_bg))
        }else {
            bg2.shape = GradientDrawable.OVAL
            image2.setBackgroundResource(R.drawable.dial_img_up_circle)
        }
        val name2 = helper.getView<TextView>(R.id.scale_name_2)
        // The second slot has no divider, so only the slot and its name are hidden.
        if (TextUtils.isEmpty(imageScaleModel.mark2.img_url)) {
            root2.visibility = View.INVISIBLE
            name2.visibility = View.INVISIBLE
        } else {
            root2.visibility = View.VISIBLE
            image2.visibility = View.VISIBLE
            name2.visibility = View.VISIBLE
            name2.text = imageScaleModel.mark2.name
            if (mShape == Shape.SQUARE){
                Glide.with(mContext).load(imageScaleModel.mark2.img_url).into(image2)
            }else {
                Glide.with(mContext)
                    .load(imageScaleModel.mark2.img_url)
                    .bitmapTransform(CropCircleWithBorderTransformation(0, 0xFFFFFF))
                    .into(image2)
            }
            // This mirrors the first slot with chooseType 2. A row with both slots filled
            // highlights at most one of them.
            if (imageScaleModel.choose && imageScaleModel.chooseType == 2) {
                bg2.setColor(0xFF44CEFC.toInt())
                lastSelectPosition = helper.adapterPosition
                lastSelectPosition2 = 2
            } else {
                bg2.setColor(0xFF324984.toInt())
            }
            // This uses the same rule as the first slot, with slot number 2.
            image2.setOnClickListener {
                if (lastSelectPosition != helper.adapterPosition || lastSelectPosition2 != 2) {
                    imageScaleModel.choose = true
                    imageScaleModel.chooseType = 2
                    lastSelectPosition2 = 2
                    // Clearing is skipped when the previous choice was the other slot of this same
                    // row, because chooseType was already overwritten above.
                    if (lastSelectPosition != -1 as Int) {
                        if (lastSelectPosition != helper.adapterPosition) {
                            val model = getItem(lastSelectPosition) as DialFreeImageScaleModel
                            model.choose = false
                            model.chooseType = 0
                        }
                    }
                    notifyDataSetChanged()
                    onImgClickListener.imgClickBack(mNameId, imageScaleModel.mark2)
                }
            }
        }
    }



    /**
     * Returns false when less than 600 ms have passed since the last accepted call. lastTime moves
     * only on acceptance, so repeated rejected taps do not extend the wait.
     */
    private fun canClick(): Boolean {
        if (System.currentTimeMillis() - lastTime < 600) {
            return false
        }
        lastTime = System.currentTimeMillis()
        return true
    }

    /**
     * 显示头图
     */
    private fun showImgView(helper: BaseViewHolder, dialFreeImageModel: DialFreeImageModel) {
        // The image view and the root are fetched from the holder separately, unlike the paired
        // row, which looks the image up inside each root.
        val image1 = helper.getView<ImageView>(R.id.image_inside_layout)
        val root1 = helper.getView<ConstraintLayout>(R.id.dial_free_head_img_item)
        root1.layoutParams.width = mWidth
        root1.layoutParams.height = mHeight
        val bg1 = root1.background as GradientDrawable
        if (mShape == Shape.SQUARE){
            bg1.shape = GradientDrawable.RECTANGLE
            image1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.device_module_dial_bg))
            Glide.with(mContext).load(dialFreeImageModel.mark.img_url).into(image1)
        }else {
            bg1.shape = GradientDrawable.OVAL
            image1.setBackgroundResource(R.drawable.dial_img_up_circle)
            Glide.with(mContext)
                .load(dialFreeImageModel.mark.img_url)
                .bitmapTransform(CropCircleWithBorderTransformation(0, 0xFFFFFF))
                .into(image1)
        }
        image1.visibility = View.VISIBLE
        helper.getView<TextView>(R.id.name).visibility = View.VISIBLE
        helper.getView<TextView>(R.id.name).text = dialFreeImageModel.mark.name
        // Only the choose flag decides the highlight here. There is no slot, unlike the paired
        // row.
        if (dialFreeImageModel.choose) {
            // The position is stored minus headNum. For example, with headNum 1, a chosen item at
            // adapter position 3 records 2, which getItem then uses directly.
            lastSelectPosition = helper.adapterPosition - headNum
            bg1.setColor(0xFF44CEFC.toInt())
        } else {
            bg1.setColor(0xFF324984.toInt())
        }
        image1.setOnClickListener {
            // The comparison uses the same headNum offset that binding applies when recording, so
            // tapping the chosen tile does nothing.
            if (lastSelectPosition != helper.adapterPosition - headNum) {
                dialFreeImageModel.choose = true
                // When no previous choice exists, the new item is only flagged. Otherwise the
                // model at the recorded position is cast to the single-image model and unflagged.
                if (lastSelectPosition != -1 as Int) {
                    (getItem(lastSelectPosition) as DialFreeImageModel).choose = false
                }
                // The rebind that follows refreshes the highlights and records the new position.
                notifyDataSetChanged()
                onImgClickListener.imgClickBack(mNameId, dialFreeImageModel.mark)
            }
        }
    }

    /**
     * Color swatches use the check flag instead of choose and show selection with a stroke ring
     * rather than a fill color.
     */
    private fun showColorView(helper: BaseViewHolder, dialFreeColorModel: DialFreeColorModel) {
        val image = helper.getView<ImageView>(R.id.dial_free_color_image)
        // The swatch's drawable is filled with the model's color int on every bind.
        val bg = image.background as GradientDrawable
        bg.setColor(dialFreeColorModel.color)
        // A checked swatch records its raw adapter position with no headNum offset, and shows the
        // ring. The two log calls only print the holder's position details.
        if (dialFreeColorModel.check) {
            lastSelectPosition = helper.adapterPosition
            AwLog.i(
                "LinHaoRan",
                "选中的id: " + helper.itemId + " - " + helper.adapterPosition + " - " + helper.oldPosition
            )
            AwLog.i(
                "LinHaoRan",
                "选中的id: " + helper.itemViewType + " - " + helper.layoutPosition + " - " + helper.position
            )
            helper.getView<ImageView>(R.id.dial_free_color_stroke_image).visibility = View.VISIBLE
        } else {
            helper.getView<ImageView>(R.id.dial_free_color_stroke_image).visibility = View.GONE
        }
        // The click always logs the recorded and current positions, then proceeds only when the
        // tapped swatch differs from the recorded one.
        image.setOnClickListener {
            AwLog.i("LinHaoRan","点击了什么: $lastSelectPosition - ${helper.adapterPosition}")
            if (lastSelectPosition != helper.adapterPosition) {
                dialFreeColorModel.check = true
                // The model at the recorded position must be a color model, or this cast throws.
                if (lastSelectPosition != -1 as Int) {
                    (getItem(lastSelectPosition) as DialFreeColorModel).check = false
                }
                notifyDataSetChanged()
                // The color int travels as its decimal string in the Mark's first argument. For
                // example, a color of -1 becomes "-1", and the other arguments are fixed as "", 0
                // and 0.
                onImgClickListener.imgClickBack(
                    mNameId,
                    Mark(dialFreeColorModel.color.toString(), "", 0, 0)
                )
            }
        }
    }

    /**
     * Delegates to the base adapter's getItem without adding anything.
     */
    override fun getItem(position: Int): MultiItemEntity? {
        return super.getItem(position)
    }

    //接口回调处理数据
    interface ImgClickListener {
        /**
         * Called through onImgClickListener after each accepted click, with mNameId as type. That
         * lateinit field must be assigned before the first click, or reading it throws
         * UninitializedPropertyAccessException.
         */
        fun imgClickBack(type : String, mark: Mark)
    }

    //回调对象初始化
    lateinit var onImgClickListener: ImgClickListener
}
