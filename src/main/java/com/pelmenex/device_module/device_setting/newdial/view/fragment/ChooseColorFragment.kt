/*
 * Shows a chosen image in a crop view and, when the select icon is tapped, pulls a palette of
 * colors from its bitmap and passes them as JSON to the next navigation destination. onCreate
 * reads the image URL from the fragment arguments, and onViewCreated then sets up the toolbar,
 * views and listeners. initListener loads the image with Glide and starts an RxJava chain that
 * extracts colors on a computation thread, switches back to the main thread and navigates. The
 * lifecycle scope ends that chain with the fragment.
 */
package com.pelmenex.device_module.device_setting.newdial.view.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.palette.graphics.Palette

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.pelmenex.device_module.R
import com.pelmenex.device_module.common.utils.JsonUtils
import com.pelmenex.device_module.common.utils.PrefUtil
import com.pelmenex.device_module.device_setting.newdial.model.PaletteColors
import com.pelmenex.device_module.device_setting.newdial.viewmodel.DialAiViewModel
import com.pelmenex.lib_common.CustomPopWindow
import com.pelmenex.lib_common.DensityUtil
import com.pelmenex.lib_common.base.BaseActivity
import com.pelmenex.lib_common.base.BaseFragment
import com.pelmenex.lib_common.utils.BitmapUtils
import com.pelmenex.lib_common.views.cropimageview.MyChooseImageView
import com.pelmenex.lib_common.views.cropimageview.OnBorderSelectedListener
import com.uber.autodispose.AutoDispose

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChooseColorFragment : BaseFragment() {

    private var imageUrl: String? = null
    private var image: MyChooseImageView? = null
    private var iv_select_photo: ImageView? = null
    private lateinit var rootView: View
    private var iv_take_camera: ImageView? = null
    private lateinit var viewModel: DialAiViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel comes from the hosting activity, so the cast fails if that activity is not
        // a BaseActivity.
        viewModel = ViewModelProvider(mContext as BaseActivity, ViewModelProvider.NewInstanceFactory()).get(
            DialAiViewModel::class.java
        )
        arguments?.let {
            // The bundle is parsed with CameraFragmentArgs; with no arguments, imageUrl stays
            // null.
            val safeArgs = CameraFragmentArgs.fromBundle(it)
            imageUrl = safeArgs.imageUrl
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_choose_color, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initToolBar()
        // rootView must be set before initView and before any popup call, because both read this
        // lateinit field.
        rootView = view;
        initView()
        initListener()

        // The flag is saved before the popup shows, so the tip appears automatically only while
        // the stored preference is still false; the toolbar's right icon can reopen it later.
        val hasShow = PrefUtil.getBoolean(mContext, "DIAL_SHOW_TIPS", false)
        if (!hasShow) {
            PrefUtil.save(mContext, "DIAL_SHOW_TIPS", true)
            showPopUpWindow()
        }
    }

    private fun initToolBar() {
        (mContext as BaseActivity).apply {
            setNotNeedToolBar(false)
            setStatusColor(R.color.color_186EDC)
            setToolBarColor(R.color.color_186EDC)
            setToolBarTitle(getString(R.string.dial_store_my_style))
            setNeedBack(true)
            setNeedRightView(true)
            setRightIcon(R.drawable.dial_pop_icon)
            setLeftClick() {
                findNavController().navigateUp()
            }
            setRightClick() {
                showPopUpWindow()
            }
        }
    }

    private fun showPopUpWindow() {
        // The popup is inflated without a parent, so its width is set explicitly below: 310dp,
        // converted to pixels, with wrap-content height.
        val contentView = layoutInflater.inflate(R.layout.popup_window_bg, null, false)
        val customPopWindow = CustomPopWindow.PopupWindowBuilder(mContext)
            .setBgDarkAlpha(0.7f)
            .enableBackgroundDark(true)
            .size(DensityUtil.dip2px(Utils.getApp(), 310f), ViewGroup.LayoutParams.WRAP_CONTENT)
            .enableOutsideTouchableDissmiss(true)
            .setView(contentView).create()
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            customPopWindow.dissmiss()
        }
        // The popup is centered over the whole fragment view, not anchored to the icon that opened
        // it.
        customPopWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
    }

    private fun initView() {
        image = rootView.findViewById(R.id.choose_img)
        iv_select_photo = rootView.findViewById(R.id.iv_select_photo)
        iv_take_camera = rootView.findViewById(R.id.iv_take_camera)
    }

    private fun initListener() {
        iv_take_camera?.setOnClickListener({
            findNavController().navigateUp()
        })
        // Uses image!!, so initView must already have found choose_img; that is why initView runs
        // before initListener.
        Glide.with(requireActivity()).load(imageUrl).crossFade(
            500
        ).centerCrop().into(image!!)
        image?.onBorderSelectedListener =
            object : OnBorderSelectedListener {
                override fun onBorderStatu(isInBorder: Boolean) {
                }

                override fun onSingleTapIn() {
                }
            }
        iv_select_photo?.setOnClickListener {
            // Emits only when the bitmap exists and yields at least two colors; otherwise it shows
            // a toast and completes without emitting, so no navigation happens.
            Observable.create(ObservableOnSubscribe<List<PaletteColors>> { p ->
                val colorList: List<PaletteColors>? = image?.bitmap?.let { it1 ->
                    getColors(it1, 0)
                }
                if (colorList != null) {
                    if (colorList.size >= 2) {
                        p.onNext(colorList)
                        p.onComplete()
                    } else {
                        ToastUtils.showShort(R.string.dial_ai_choose_color)
                        p.onComplete()
                    }
                } else {
                    ToastUtils.showShort("bitmap is null")
                    p.onComplete()
                }
            }).map {
                // The list is turned into a JSON string so it can travel as a navigation argument
                // through setImageColors.
                JsonUtils.toJson(it)
            }.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(scopeProvider)).subscribe {
                    findNavController().navigate(
                        R.id.device_module_action_device_module_choosecolorfragment_to_device_module_senddialfragment,
                        ChooseColorFragmentArgs.Builder().setImageColors(it).build().toBundle()
                    )
                }
        }
    }

    /**
     * A type of 1 selects the BitmapUtils path, and any other value selects the Palette path; the
     * only caller passes 0.
     */
    private fun getColors(bitMap: Bitmap, type: Int): List<PaletteColors> {
        if (type == 1)
            return transferBitmapToListByCpp(bitMap)
        return transferBitmapToListBySystem(bitMap)
    }

    /**
     * C++ 提取RGB
     */
    private fun transferBitmapToListByCpp(bitMap: Bitmap): MutableList<PaletteColors> {
        val colors = mutableListOf<PaletteColors>()
        BitmapUtils.chooseColors(bitMap).forEach { color ->
            val destColor = color.let {
                // Transparent black 0x00000000 and opaque black 0xFF000000 (-0x1000000) both
                // become opaque white 0xFFFFFFFF (-0x1), and every entry gets population 1.
                if (it == 0x00000000 || it == -0x1000000)
                    -0x1
                else
                    it
            }
            colors.add(PaletteColors(destColor!!, 1))
        }
        return colors
    }

    /**
     * 系统提供的Palette
     */
    private fun transferBitmapToListBySystem(bitMap: Bitmap): List<PaletteColors> {
        val p0 = Palette.Builder(bitMap)
        // Allows up to 100 colors. Clearing the filters stops Palette's default filter from
        // dropping near-black and near-white swatches.
        p0.maximumColorCount(100)
        p0.clearFilters()
        val palette = p0.generate()
        // 1. 返回swatches
        val allSwatches = palette.swatches
        // Null swatches are skipped, and the rest are copied into a mutable list so they can be
        // sorted.
        val swatches = mutableListOf<Palette.Swatch>().apply {
            allSwatches.forEach { swatch ->
                swatch?.let {
                    add(it)
                }
            }
        }
        // The insertion-ordered set keeps the population order, and it drops any entry equal to an
        // earlier one.
        val returnList = mutableSetOf<PaletteColors>()
        if (swatches.size > 1) {
            // Largest population first; for example, populations 50, 300 and 120 become 300, 120
            // and 50.
            swatches.sortWith(compareByDescending { it.population })
        }
        swatches.forEach {
            val hsv = floatArrayOf(1f, 1f, 1f)
            Color.colorToHSV(it.rgb, hsv)
            // HSVToColor clamps out-of-range values, so 255 acts as full brightness. For example,
            // dark red (128,0,0) has HSV (0,1,0.5) and becomes pure red 0xFFFF0000. The stored hsv
            // array keeps 255.
            hsv[2] = 255f
            val population = it.population
            returnList.add(PaletteColors(Color.HSVToColor(hsv), population, hsv))
        }
        return returnList.toList()
    }
}
