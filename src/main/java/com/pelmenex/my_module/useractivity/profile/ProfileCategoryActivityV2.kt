/*
 * Collects gender, height, weight and birthday during profile setup and passes them on to the
 * goal-setting screen. The height and weight sliders work in the preferred unit, but their
 * listeners turn each reading back into the metric values held in mHeight and mWeight. initHeight
 * and initWeight rebuild the sliders from those fields whenever the unit changes. Saving first
 * writes a local record. Then it either opens GoalSettingActivityV2 at once or sends the data to
 * the server and opens it when the call finishes.
 */
package com.pelmenex.my_module.useractivity.profile

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.pelmenex.data_link.data.GlobalDataUpdater
import com.pelmenex.data_link.data.GlobalUserDataFetcher
import com.pelmenex.data_link.enumtype.EnumMeasureUnit
import com.pelmenex.data_link.utils.AppConfigUtil
import com.pelmenex.lib_common.date.DateUtil
import com.pelmenex.my_module.R
import com.pelmenex.my_module.common.BaseActivity
import com.pelmenex.my_module.data.UserInfoEntity
import com.pelmenex.my_module.databinding.MyModuleActivityProfileCategoryV2Binding
import com.pelmenex.my_module.dialog.BirthdayDialogV2
import com.pelmenex.my_module.dialog.LengthUnitDialogV2
import com.pelmenex.my_module.dialog.WeightUnitDialogV2
import com.pelmenex.my_module.model.response.ReturnCode
import com.pelmenex.my_module.model.response.UserInfo
import com.pelmenex.my_module.network.UserService
import com.pelmenex.my_module.settingactivity.GoalSettingActivityV2
import com.pelmenex.my_module.utility.MeasureTransform
import com.uber.autodispose.AutoDispose
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

class ProfileCategoryActivityV2 : BaseActivity() {

    private lateinit var binding: MyModuleActivityProfileCategoryV2Binding

    private val mUserService: UserService by lazy {
        createUserService()
    }

    /**
     * Moves the DateUtil's year back 21 and sets month and day to 1. The same instance goes to the
     * birthday dialog and is read back when the dialog closes, so it also holds the user's choice.
     */
    private val dateUtil = DateUtil().apply {
        year -= 21
        month = 1
        day = 1
    }
    private val mDefaultHeight = 170.0f
    private val mDefaultWeight = 50.0f
    /**
     * Dotted form for display only; mBirthday keeps the y_M_D form that gets saved.
     */
    private val mDefaultBirthday = "${dateUtil.year}.${dateUtil.month}.${dateUtil.day}"

    /**
     * Stays null until initHeight or initWeight runs. The unit-dialog click handlers use !!, so
     * they depend on initView having run in onCreate.
     */
    private var unitMode: EnumMeasureUnit? = null
    /**
     * Decimal places used when rounding height and weight for saving, for example 170.26 becomes
     * 170.3. Nothing shown here changes them.
     */
    private var mCurrentHeightScale = 1
    private var mCurrentWeightScale = 1

    private var mHeight = mDefaultHeight
    private var mWeight = mDefaultWeight
    private var mBirthday = dateUtil.y_M_D

    /**
     * Minimum, maximum and interval values for the sliders' setValue, one set per unit system.
     */
    companion object {
        private const val METRIC_MIN_HEIGHT = 90
        private const val METRIC_MAX_HEIGHT = 270
        private const val METRIC_INTERVAL_HEIGHT = 10

        private const val METRIC_MIN_WEIGHT = 25
        private const val METRIC_MAX_WEIGHT = 255
        private const val METRIC_INTERVAL_WEIGHT = 5

        private const val IMPERIAL_MIN_HEIGHT = 3
        private const val IMPERIAL_MAX_HEIGHT = 8
        private const val IMPERIAL_INTERVAL_HEIGHT = 1

        private const val IMPERIAL_MIN_WEIGHT = 50
        private const val IMPERIAL_MAX_WEIGHT = 560
        private const val IMPERIAL_INTERVAL_WEIGHT = 10
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        BarUtils.transparentStatusBar(this)

        hideTitleBar()
        binding = MyModuleActivityProfileCategoryV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        initListener()
        initView()
    }

    private fun initListener() {
        binding.layoutGender.cbMale.setOnClickListener {
            binding.layoutGender.cbMale.isChecked = true
            binding.layoutGender.cbFemale.isChecked = false
        }
        binding.layoutGender.cbFemale.setOnClickListener {
            binding.layoutGender.cbFemale.isChecked = true
            binding.layoutGender.cbMale.isChecked = false
        }

        // In Metric the reading is stored as is and shown as a whole number. In Imperial it is
        // converted with feet2Cm and shown to one decimal, so 5.67 shows as "5.7". In both cases
        // mHeight stays in the metric unit.
        binding.sbHeight.setValueChangedListener { value ->
            if (unitMode == EnumMeasureUnit.Metric) {
                mHeight = value
                binding.tvHeight.text = value.roundToInt().toString()

            } else if (unitMode == EnumMeasureUnit.Imperial) {
                mHeight = MeasureTransform.feet2Cm(value)
                binding.tvHeight.text = BigDecimal(value.toString()).setScale(
                    1,
                    RoundingMode.HALF_UP
                ).toFloat().toString()
            }
        }

        // The chosen unitName is ignored. Both initHeight and initWeight read the preferred unit
        // again, so the labels, ranges and slider positions follow whatever the preference now
        // holds.
        binding.tvHeightUnit.setOnClickListener {
            val dialog = LengthUnitDialogV2(this, unitMode!!)
            dialog.setItemClickListener(object : LengthUnitDialogV2.OnItemClickListener {
                override fun onItemClicked(unitName: String) {
                    initHeight()
                    initWeight()
                }
            })
            dialog.show()
        }

        // Shows metric weight to one decimal and imperial weight as a whole number. In both cases
        // mWeight ends up converted to the metric value.
        binding.sbWeight.setValueChangedListener { value ->
            if (unitMode == EnumMeasureUnit.Metric) {
                mWeight = value
                binding.tvWeight.text = BigDecimal(value.toString()).setScale(
                    1,
                    RoundingMode.HALF_UP
                ).toFloat().toString()

            } else if (unitMode == EnumMeasureUnit.Imperial) {
                mWeight = MeasureTransform.lbs2Kg(value)
                binding.tvWeight.text = value.roundToInt().toString()
            }
        }

        // Changing the weight unit also rebuilds height, because one preference drives both
        // sliders.
        binding.tvWeightUnit.setOnClickListener {
            val dialog = WeightUnitDialogV2(this, unitMode!!)
            dialog.setItemClickListener(object : WeightUnitDialogV2.OnItemClickListener {
                override fun onItemClicked(unitName: String) {
                    initHeight()
                    initWeight()
                }
            })
            dialog.show()
        }

        // The label and mBirthday refresh on every dismiss, even if the date was not changed. They
        // then show the date the dialog left in dateUtil.
        binding.tvBirthday.setOnClickListener {
            val dialog = BirthdayDialogV2(this, dateUtil)
            dialog.setOnDismissListener {
                binding.tvBirthday.text = "${dateUtil.year}.${dateUtil.month}.${dateUtil.day}"
                mBirthday = dateUtil.y_M_D
            }
            dialog.show()
        }

        // Disabling the button stops repeated saves. startGoalSettingActivity turns it back on.
        binding.lottieSave.setOnClickListener {
            it.isEnabled = false
            saveProfileCategory()
        }
    }

    private fun initView() {
        initHeight()
        initWeight()
        binding.tvBirthday.text = mDefaultBirthday
    }

    /**
     * Converts the stored metric height only for display in Imperial mode; mHeight itself is left
     * unchanged. If the preference is neither unit, the label and slider are not touched.
     */
    fun initHeight() {
        unitMode = GlobalUserDataFetcher.getPreferredMeasureUnit(this)
        if (unitMode == EnumMeasureUnit.Metric) {
            binding.tvHeightUnit.text = getString(R.string.sport_module_unit_cm)
            binding.sbHeight.setValue(
                mHeight,
                METRIC_MIN_HEIGHT,
                METRIC_MAX_HEIGHT,
                METRIC_INTERVAL_HEIGHT
            )

        } else if (unitMode == EnumMeasureUnit.Imperial) {
            binding.tvHeightUnit.text = getString(R.string.lib_common_feet)
            val value = MeasureTransform.cm2Feet(mHeight)
            binding.sbHeight.setValue(
                value, IMPERIAL_MIN_HEIGHT, IMPERIAL_MAX_HEIGHT,
                IMPERIAL_INTERVAL_HEIGHT
            )
        }
    }

    /**
     * Works the same way as initHeight: reads the preference again, then sets up the slider from
     * mWeight, converting it to pounds in Imperial mode.
     */
    fun initWeight() {
        unitMode = GlobalUserDataFetcher.getPreferredMeasureUnit(this)
        if (unitMode == EnumMeasureUnit.Metric) {
            binding.tvWeightUnit.text = getString(R.string.my_module_unit_kg)
            binding.sbWeight.setValue(
                mWeight,
                METRIC_MIN_WEIGHT,
                METRIC_MAX_WEIGHT,
                METRIC_INTERVAL_WEIGHT
            )

        } else if (unitMode == EnumMeasureUnit.Imperial) {
            binding.tvWeightUnit.text = getString(R.string.unit_lbs)
            val value = MeasureTransform.kg2Lbs(mWeight)
            binding.sbWeight.setValue(
                value, IMPERIAL_MIN_WEIGHT, IMPERIAL_MAX_WEIGHT,
                IMPERIAL_INTERVAL_WEIGHT
            )
        }
    }

    private fun saveProfileCategory() {
        val uid = GlobalUserDataFetcher.getCurrentUid(this)
        // Any state other than male checked, including neither box checked, is saved as 2.
        val gender = if (binding.layoutGender.cbMale.isChecked) 1 else 2

        // The local write happens before the branch, so both paths store the profile locally.
        saveBaseUserInfo2Db(uid, gender)

        // the local (offline) account skips the server update
        if (AppConfigUtil.localUser == GlobalUserDataFetcher.getEmail(this)) {
            startGoalSettingActivity()
        } else {
            updateUserInfo(uid, gender)
        }
    }

    /**
     * Builds a local entity with the rounded metric values. saveOrUpdate matches the row by uid,
     * so running setup again updates that user's record.
     */
    private fun saveBaseUserInfo2Db(uid: Long, gender: Int) {
        val userInfo = UserInfoEntity()
        userInfo.uid = uid
        userInfo.gender = gender

        userInfo.height =
            BigDecimal(mHeight.toString()).setScale(mCurrentHeightScale, RoundingMode.HALF_UP)
                .toFloat()
        userInfo.weight =
            BigDecimal(mWeight.toString()).setScale(mCurrentWeightScale, RoundingMode.HALF_UP)
                .toFloat()

        userInfo.birthday = mBirthday
        userInfo.saveOrUpdate("uid=?", uid.toString())

    }

    private fun updateUserInfo(uid: Long, gender: Int) {
        val userInfo = UserInfo()
        userInfo.uid = uid
        userInfo.gender = gender

        userInfo.height =
            BigDecimal(mHeight.toString()).setScale(mCurrentHeightScale, RoundingMode.HALF_UP)
                .toFloat()
        userInfo.weight =
            BigDecimal(mWeight.toString()).setScale(mCurrentWeightScale, RoundingMode.HALF_UP)
                .toFloat()

        // Adds a fixed time and a zero offset so the date becomes the timestamp string the request
        // carries.
        userInfo.birthday = "${mBirthday}T16:05:20.000+0000"

        // The request runs on the io scheduler and its results come back on the main thread.
        // AutoDispose drops the subscription when scopeProvider's scope ends, so callbacks do not
        // reach an activity that has gone away.
        mUserService.updateUserInfoV2(userInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<ReturnCode>(scopeProvider))
            .subscribe(object : Observer<ReturnCode> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: ReturnCode) {
                    startGoalSettingActivity()
                }

                // An error also moves on to goal setting. A failed upload does not block the user,
                // and the profile is already saved locally.
                override fun onError(e: Throwable) {
                    startGoalSettingActivity()
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Turns the save button back on in case the user comes back to this screen. The activity is
     * not finished, so it stays on the back stack.
     */
    private fun startGoalSettingActivity() {
        binding.lottieSave.isEnabled = true
        GlobalDataUpdater.setLoginStatus(this, 2)
        val intent = Intent(this, GoalSettingActivityV2::class.java).apply {
            putExtra("GOAL_VIEW_STATUS", 1)
        }
        startActivity(intent)
    }
}
