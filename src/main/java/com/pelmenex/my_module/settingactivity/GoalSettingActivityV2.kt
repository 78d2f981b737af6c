/*
 * Lets the user set a daily step goal, a target weight and a calorie goal with three sliders, then
 * stores them locally, passes step and calorie to the device service and uploads them. onCreate
 * reads the preferred unit, registers slider listeners that write into mGoalEntity, and then
 * initData fills the sliders from the intent's view status. The sources are defaults derived from
 * the stored user profile, a goal already saved in the local database, or a goal fetched from one
 * of two endpoints chosen by AppConfigUtil.isHealthy. mGoalEntity keeps weight in kilograms, so
 * imperial slider values are converted from pounds. After the first weight callback, each weight
 * change recomputes the calorie goal from a BMR-style formula.
 */
package com.pelmenex.my_module.settingactivity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.pelmenex.awlog.AwLog
import com.pelmenex.data_link.data.GlobalDataUpdater
import com.pelmenex.data_link.data.GlobalUserDataFetcher
import com.pelmenex.data_link.device.ModuleRouteDeviceInfoService
import com.pelmenex.data_link.enumtype.EnumMeasureUnit
import com.pelmenex.data_link.user_pre.UserConfig
import com.pelmenex.data_link.utils.AppConfigUtil
import com.pelmenex.lib_common.date.DateUtil
import com.pelmenex.my_module.R
import com.pelmenex.my_module.data.HealthGoalEntity
import com.pelmenex.my_module.data.UserInfoEntity
import com.pelmenex.my_module.databinding.MyModuleActivityGoalSettingV2Binding
import com.pelmenex.my_module.healthy.network.request.GoalSend
import com.pelmenex.my_module.healthy.network.response.HealthyGoalCode
import com.pelmenex.my_module.model.response.Goal
import com.pelmenex.my_module.model.response.ReturnCode
import com.pelmenex.my_module.network.UserService
import com.pelmenex.my_module.utility.CommonUtility
import com.pelmenex.my_module.utility.MeasureTransform
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import org.litepal.crud.DataSupport
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.ranges.coerceAtLeast

class GoalSettingActivityV2 : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key read by initData; when it is absent, getIntExtra falls back to 1, so
         * the initial-setup flow is used.
         */
        const val GOAL_VIEW_STATUS = "GOAL_VIEW_STATUS"
        const val GOAL_INITIAL_STATUS = 1
        const val GOAL_EDIT_STATUS = 2

        /**
         * Slider ranges as (min, max, step interval) triples: steps 3000–30000 by 500, calories
         * 200–1000 by 50, weight 25–255 kg by 5 or 50–560 lbs by 10.
         */
        private const val MAX_STEP = 30000
        private const val MIN_STEP = 3000
        private const val SUGGESTION_STEP = 10000
        private const val INTERVAL_STEP = 500

        private const val MAX_CALORIE = 1000
        private const val MIN_CALORIE = 200
        private const val INTERVAL_CALORIE = 50

        private const val METRIC_MAX_WEIGHT = 255
        private const val METRIC_MIN_WEIGHT = 25
        private const val METRIC_INTERVAL_WEIGHT = 5

        private const val IMPERIAL_MAX_WEIGHT = 560
        private const val IMPERIAL_MIN_WEIGHT = 50
        private const val IMPERIAL_INTERVAL_WEIGHT = 10
    }

    private lateinit var binding: MyModuleActivityGoalSettingV2Binding

    /**
     * Set in onCreate before initView and initData, both of which branch on it; a unit that is
     * neither Metric nor Imperial leaves the weight slider and its labels untouched.
     */
    private lateinit var mUnitMode: EnumMeasureUnit
    private var mViewStatus: Int? = null
    private var mUid: Long? = null
    private var mUserInfoEntity: UserInfoEntity? = null

    /**
     * Created in initData and replaced by setLocalGoalData; the slider listeners and
     * uploadGoalData all read and write whichever instance is current.
     */
    private lateinit var mGoalEntity: HealthGoalEntity
    /**
     * Every network subscription is bound to this provider, so it is disposed when the activity
     * reaches ON_DESTROY.
     */
    private val scopeProvider = AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
    private val mUserService: UserService by lazy(UserServiceInitializer)

    private var needFollowWeight = false
    private var isInit = true
    /**
     * Makes the first weight-slider callback skip the calorie recalculation, so the calorie value
     * set during initialisation is kept; every later weight change overwrites it.
     */
    private var isFirst= true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(this)
        binding = MyModuleActivityGoalSettingV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        mUnitMode = GlobalUserDataFetcher.getPreferredMeasureUnit(this)

        // Listeners are registered before initData fills the sliders; they write into mGoalEntity,
        // which initData creates.
        initListener()
        initView()
        initData()
    }

    private fun initView() {
        if (mUnitMode == EnumMeasureUnit.Metric) {
            binding.tvWeightUnit.text = getString(R.string.my_module_unit_kg)
        } else if (mUnitMode == EnumMeasureUnit.Imperial) {
            binding.tvWeightUnit.text = getString(R.string.unit_lbs)
        }

    }

    private fun initListener() {
        binding.lottieSave.setOnClickListener {
            // The save button is disabled at once so a second tap cannot start another save while
            // the first is in progress.
            it.isEnabled = false
            uploadGoalData()
        }
        binding.sbSport.setValueChangedListener {
            // The stored step is truncated while the label is rounded, e.g. 9999.6 is stored as
            // 9999 and shown as 10000.
            mGoalEntity.target_step = it.toInt()
            binding.tvStepValue.text = "${it.roundToInt()}"
        }
        binding.sbWeight.setValueChangedListener {
            if (mUnitMode == EnumMeasureUnit.Metric) {
                // Shows one decimal rounded half-up through the value's string form, e.g. 62.45 is
                // shown as 62.5; the unrounded kilogram value is stored.
                binding.tvWeightValue.text = "${BigDecimal(it.toString()).setScale(1, RoundingMode.HALF_UP).toFloat()}"
                mGoalEntity.target_weight = it
            } else if (mUnitMode == EnumMeasureUnit.Imperial) {
                binding.tvWeightValue.text = "${it.roundToInt()}"
                // The slider works in pounds here, but the entity always receives kilograms.
                mGoalEntity.target_weight = MeasureTransform.lbs2Kg(it)
            }

            if (!isFirst) {
                AwLog.i("Dana","一来就就改变了？？"+it +" == "+needFollowWeight)
                binding.sbCalorie.setValue(getMyTarget(), MIN_CALORIE, MAX_CALORIE, INTERVAL_CALORIE)
            }
            isFirst = false
        }
        binding.sbCalorie.setValueChangedListener {
            AwLog.i("Dana","一来就走了？？？"+it +" == "+needFollowWeight)
            mGoalEntity.target_calorie = it.roundToInt()
            binding.tvCalorieValue.text = "${it.roundToInt()}"
        }
    }

    private fun initData() {
        // A missing extra yields GOAL_INITIAL_STATUS; a value other than 1 or 2 leaves every
        // slider unset.
        mViewStatus = intent.getIntExtra(GOAL_VIEW_STATUS, 1)
        mUid = GlobalUserDataFetcher.getCurrentUid(this)
        // May be null when no profile row exists for this uid; setDefaultGoalData then returns
        // early.
        mUserInfoEntity = DataSupport.where("uid=?", "$mUid").findFirst(UserInfoEntity::class.java)
        mGoalEntity = HealthGoalEntity()
        mGoalEntity.uid = mUid!!
        if (mViewStatus != null && mViewStatus == GOAL_INITIAL_STATUS) {
            setDefaultGoalData()
        } else if (mViewStatus != null && mViewStatus == GOAL_EDIT_STATUS) {
            val localGoalEntity = DataSupport.where("uid=?", "$mUid").findFirst(HealthGoalEntity::class.java)
            if (localGoalEntity != null) {
                needFollowWeight = localGoalEntity.target_calorie.toFloat() == getMyTarget()
                setLocalGoalData(localGoalEntity)
            } else {
                // No local goal exists yet, so it is fetched from the server; both fetches fall
                // back to setDefaultGoalData on a non-zero retCode or an error.
                if (AppConfigUtil.isHealthy()) {
                    setChinaNetGoalData()
                } else {
                    setNetGoalData()
                }
            }
        }
    }

    /**
     *  按用户资料和当前目标体重计算目标卡路里
     */
    private fun getMyTarget():Float{
        // Rounds the profile weight to whole kilograms before the formula (70.6 becomes 71),
        // derives age from the yyyyMMdd birthday, and treats gender 1 as male; a non-null profile
        // is required.
        return getTargetCalories(mUserInfoEntity!!.weight.roundToInt().toFloat(), mGoalEntity.target_weight, mUserInfoEntity!!.height, DateUtil.getAgeByBirthday(DateUtil.parse(mUserInfoEntity!!.birthday, DateUtil.DateFormater.dFyyyyMMdd).toDate()), mUserInfoEntity!!.gender == 1)
    }

    private fun setDefaultGoalData() {
        needFollowWeight = true

        // Without a profile, no slider is given a value.
        if (mUserInfoEntity == null) {
            return
        }
        binding.sbSport.setValue(SUGGESTION_STEP.toFloat(), MIN_STEP, MAX_STEP, INTERVAL_STEP)
        val mUserInfoEntity = mUserInfoEntity!!
        // Without a birthday no age can be derived, so the calorie goal falls back to 200, the
        // slider minimum; here the weight is used unrounded, unlike in getMyTarget.
        val targetCalories = if (mUserInfoEntity.birthday != null) {
            getTargetCalories(mUserInfoEntity.weight,mGoalEntity.target_weight,mUserInfoEntity!!.height,DateUtil.getAgeByBirthday(DateUtil.parse(mUserInfoEntity.birthday, DateUtil.DateFormater.dFyyyyMMdd).toDate()), this.mUserInfoEntity!!.gender == 1)
        } else{
            200f
        }
        binding.sbCalorie.setValue(targetCalories, MIN_CALORIE, MAX_CALORIE, INTERVAL_CALORIE)
        if (mUnitMode == EnumMeasureUnit.Metric) {
            // The returned array is [min, max], and the tip shows the current weight with that
            // range.
            val maxAndMinWeight = getMaxAndMinWeight(mUserInfoEntity.weight, mUserInfoEntity.height)
            binding.sbWeight.setValue(mUserInfoEntity.weight, METRIC_MIN_WEIGHT, METRIC_MAX_WEIGHT, METRIC_INTERVAL_WEIGHT)
            binding.tvWeightTip.text = getString(R.string.lib_common_weight_tip, String.format("%.1fkg", mUserInfoEntity.weight), String.format("%.1fkg-%.1fkg", maxAndMinWeight[0], maxAndMinWeight[1]))
        } else if (mUnitMode == EnumMeasureUnit.Imperial) {
            val maxAndMinWeightLBS = getMaxAndMinWeightLBS(getMaxAndMinWeight(mUserInfoEntity.weight, mUserInfoEntity.height))
            binding.sbWeight.setValue(MeasureTransform.kg2Lbs(mUserInfoEntity.weight), IMPERIAL_MIN_WEIGHT, IMPERIAL_MAX_WEIGHT, IMPERIAL_INTERVAL_WEIGHT)
            binding.tvWeightTip.text = getString(R.string.lib_common_weight_tip, String.format("%dlbs", MeasureTransform.kg2Lbs(mUserInfoEntity.weight).roundToInt()), String.format("%dlbs-%dlbs", maxAndMinWeightLBS[0], maxAndMinWeightLBS[1]))
        }
    }

    /**
     * 范围值，用BMI 范围区间换算体重
     * 18.5 <= BMI <= 24.9
     * 返回 [最小体重, 最大体重]
     */
    private fun getMaxAndMinWeight(weight: Float, height: Float): FloatArray {
        // Converts BMI 18.5–24.9 into a kilogram range for a height in centimetres and widens it
        // to include the current weight. For 170 cm, 1.7² = 2.89 gives 53.465–71.961 kg; at 65 kg
        // both bounds go through getHalfFloat, at 50 kg the minimum becomes 50, and at 80 kg the
        // maximum becomes 80.
        var max = 0f
        var min = 0f
        //BMI 18.5-24.9 变成体重
        val kg = (height / 100.0).pow(2.0)
        val minKg = 18.5 * kg
        val minWeight = CommonUtility.doubleToFloat(1, minKg)
        val maxKg = 24.9 * kg
        val maxWeight = CommonUtility.doubleToFloat(1, maxKg)
        //当前体重在正常区间，用正常范围的上下限
        if (weight > minKg && weight <= maxKg) {
            min = getHalfFloat(minWeight)
            max = getHalfFloat(maxWeight)
        }
        //当前体重小于正常范围直接用当前体重作为最小体重
        if (weight <= minKg) {
            min = weight
            max = getHalfFloat(maxWeight)
        }
        //当前体重大于正常范围直接用当前体重作为最大正常体重
        if (weight > maxKg) {
            min = getHalfFloat(minWeight)
            max = weight
        }
        // These final clamps guarantee min ≤ weight ≤ max, even when rounding moves a bound past
        // the weight.
        if (min > weight) {
            min = weight
        }
        if (max < weight) {
            max = weight
        }
        return floatArrayOf(min, max)
    }

    private fun getMaxAndMinWeightLBS(weightArr: FloatArray): IntArray {
        // Converts the [min, max] kilogram pair from getMaxAndMinWeight into whole pounds, keeping
        // the order.
        return intArrayOf(CommonUtility.kgToLbs(weightArr[0]), CommonUtility.kgToLbs(weightArr[1]))
    }

    /**
     * Rounds to a whole number based on the tenths part: yu is the tenths digit plus the smaller
     * digits. A value of 0 < yu ≤ 5 rounds down because the expression uses integer division (53.5
     * → 53.0), yu above 5 rounds up (71.96 → 72.0), and an exact whole number is returned
     * unchanged.
     */
    private fun getHalfFloat(num: Float): Float {
        var result = num
        val i = 10
        val scaled = num * i
        val yu = scaled % i
        if (yu > 0 && yu <= 5) {
            result = CommonUtility.doubleToFloat(1, (((num * i).toInt() / i * i + 5) / i * 1.0))
        } else if (yu > 5) {
            result = CommonUtility.doubleToFloat(1, ((((num * i).toInt()) / i + 1) * 10 / 10 * 1.0))
        }
        return result
    }

    /**
     *  计算目标卡路里
     *  weight: 体重
     *  targetWeight: 目标体重
     *  height: 身高
     *  isMale: 是否是男性
     *  age: 年龄
     */
    private fun getTargetCalories(weight:Float,targetWeight:Float,height: Float,age: Int,isMale:Boolean): Float {
        // Uses the Harris-Benedict BMR, multiplied by 1.3 and then by 0.15, and adds 256 only when
        // a positive target is below the current weight. For example, a 70 kg, 175 cm, 30-year-old
        // male gives BMR 1696 and 1696 × 0.195 = 330.72; that is 331 without weight loss and 587
        // with it.
        var targetCalories:Double = 0.0
        if (targetWeight>0 && weight- targetWeight>0) {
            targetCalories = if (isMale) {
                (66+13.7*weight+5*height-6.8*age)*1.3*0.15+256
            }else{
                (655+9.6*weight+1.7*height-4.7*age)*1.3*0.15+256
            }
        }else{
            targetCalories = if (isMale) {
                (66+13.7*weight+5*height-6.8*age)*1.3*0.15
            }else{
                (655+9.6*weight+1.7*height-4.7*age)*1.3*0.15
            }
        }
        // Rounded to the nearest whole calorie, and the slider receives this value without further
        // clamping here.
        return targetCalories.roundToLong().toFloat()
    }

    private fun setLocalGoalData(goalEntity: HealthGoalEntity) {
        // From here on, edits and the later save act on this entity, whether it came from the
        // database or from a network response.
        mGoalEntity = goalEntity
        // The tip and the healthy range use weight and height from UserConfig rather than
        // mUserInfoEntity.
        val weight = UserConfig.instance.weight
        val height = UserConfig.instance.height
        // Keeps a stored step below the slider minimum inside the range, e.g. 0 becomes 3000.
        val step = goalEntity.target_step.coerceAtLeast(MIN_STEP)
        binding.sbSport.setValue(step, MIN_STEP, MAX_STEP, INTERVAL_STEP)
        binding.sbCalorie.setValue(goalEntity.target_calorie, MIN_CALORIE, MAX_CALORIE, INTERVAL_CALORIE)
        if (mUnitMode == EnumMeasureUnit.Metric) {
            val maxAndMinWeight = getMaxAndMinWeight(weight.toFloat(), height.toFloat())
            binding.sbWeight.setValue(goalEntity.target_weight, METRIC_MIN_WEIGHT, METRIC_MAX_WEIGHT, METRIC_INTERVAL_WEIGHT)
            // Formats the current weight half-up to one decimal through BigDecimal, while the
            // range uses %.1f.
            binding.tvWeightTip.text = getString(R.string.lib_common_weight_tip, String.format("%skg", BigDecimal(weight.toString()).setScale(1, RoundingMode.HALF_UP).toString()), String.format("%.1fkg-%.1fkg", maxAndMinWeight[0], maxAndMinWeight[1]))
        } else if (mUnitMode == EnumMeasureUnit.Imperial) {
            val maxAndMinWeightLBS = getMaxAndMinWeightLBS(getMaxAndMinWeight(weight.toFloat(), height.toFloat()))
            binding.sbWeight.setValue(MeasureTransform.kg2Lbs(goalEntity.target_weight), IMPERIAL_MIN_WEIGHT, IMPERIAL_MAX_WEIGHT, IMPERIAL_INTERVAL_WEIGHT)
            binding.tvWeightTip.text = getString(R.string.lib_common_weight_tip, String.format("%dlbs", MeasureTransform.kg2Lbs(weight.toFloat()).roundToInt()), String.format("%dlbs-%dlbs", maxAndMinWeightLBS[0], maxAndMinWeightLBS[1]))
        }
    }

    private fun setNetGoalData() {
        mUserService.getGoalV2(mUid!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribe(object : Observer<Goal> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    // A retCode of 0 means the response carries a goal, which is copied into a
                    // fresh entity and shown; any other code falls back to defaults.
                    override fun onNext(value: Goal) {
                        if (value.retCode == 0) {
                            val goalEntity = HealthGoalEntity()
                            goalEntity.let {
                                it.target_step = value.target_step
                                it.target_weight = value.target_weight
                                it.target_calorie = value.target_calorie
                            }
                            setLocalGoalData(goalEntity)
                        } else {
                            setDefaultGoalData()
                        }
                    }

                    override fun onError(e: Throwable) {
                        setDefaultGoalData()
                    }

                })
    }

    private fun setChinaNetGoalData() {
        mUserService.getHealthyGoalV2(mUid!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribe(object : Observer<HealthyGoalCode> {
                    override fun onNext(value: HealthyGoalCode) {
                        if (value.retCode == 0) {
                            val goalEntity = HealthGoalEntity()
                            goalEntity.let {
                                // Here the goal values are nested under data and read through
                                // getters instead of direct fields.
                                it.target_step = value.data.getTarget_step()
                                it.target_weight = value.data.getTarget_weight()
                                it.target_calorie = value.data.getTarget_calorie()
                            }
                            setLocalGoalData(goalEntity)
                        } else {
                            setDefaultGoalData()
                        }
                    }

                    override fun onError(e: Throwable) {
                        setDefaultGoalData()
                    }

                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }
                })
    }

    private fun uploadGoalData() {
        // Writes the goal into the local row for this uid before any network call, so the local
        // copy holds even if the upload fails.
        mGoalEntity.saveOrUpdate("uid=?", "$mUid")
        UserConfig.getInstance().saveInfoFromMyModule()
        try {
            // An exception from the device service is only printed, so the local save and upload
            // still go ahead.
            ModuleRouteDeviceInfoService.getInstance().updateTargetStep(mGoalEntity.target_step, mGoalEntity.target_calorie)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // For a local email-based uid outside the healthy configuration, nothing is uploaded and
        // the screen closes at once.
        if (AppConfigUtil.isLocalUidFromEmail(GlobalUserDataFetcher.getEmail(this)) && !AppConfigUtil.isHealthy()) {
            exit()
        } else {
            binding.lottieSave.playAnimation()
            getUpDataObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(scopeProvider))
                    .subscribe(object : Observer<ReturnCode> {
                        override fun onComplete() {

                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        // Success and failure are handled the same way: the animation stops and
                        // the screen closes without reporting the result.
                        override fun onNext(value: ReturnCode) {
                            binding.lottieSave.cancelAnimation()
                            exit()
                        }

                        override fun onError(e: Throwable) {
                            binding.lottieSave.cancelAnimation()
                            exit()
                        }
                    })
        }
    }

    private fun getUpDataObservable(): Observable<ReturnCode> {
        // Picks the endpoint and request type by configuration; only the healthy request carries
        // goal_type, set to 2.
        return if (!AppConfigUtil.isHealthy()) {
            mUserService.updateGoalV2(Goal().apply {
                uid = mUid!!
                target_step = mGoalEntity.target_step
                target_weight = mGoalEntity.target_weight
                target_calorie = mGoalEntity.target_calorie
            })
        } else {
            mUserService.updateHealthyGoalV2(GoalSend().apply {
                uid = mUid!!
                target_step = mGoalEntity.target_step
                target_weight = mGoalEntity.target_weight
                target_calorie = mGoalEntity.target_calorie
                goal_type = 2
            })
        }
    }

    private fun exit() {
        // Only the initial-setup flow sets login status 3 and opens MainActivity with a cleared
        // task stack; the edit flow just finishes.
        if (mViewStatus != null && mViewStatus == GOAL_INITIAL_STATUS) {
            GlobalDataUpdater.setLoginStatus(this, 3)
            ARouter.getInstance().build("/app/MainActivity")
                    .withInt("/app/Device_List_Key", 1)
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
        }
        finish()
    }
}
