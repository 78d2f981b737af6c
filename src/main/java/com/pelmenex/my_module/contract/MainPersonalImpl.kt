/*
 * Loads the profile, the shop link and the feedback-unread state and publishes them through
 * MainPersonViewModel. getUserInfo builds UserViewData from the local database and stored email on
 * the io scheduler, then delivers it on the main thread. checkShopNeedShow reads the device serial
 * in the background before requesting the shop URL. getFeedbackNoReadType asks the network service
 * for the unread flag. Shop and feedback failures publish an empty string or false, so the view
 * still gets a value.
 */
package com.pelmenex.my_module.contract

import android.content.Context

import com.pelmenex.data_link.data.GlobalUserDataFetcher
import com.pelmenex.data_link.device.ModuleRouteDeviceInfoService
import com.pelmenex.data_link.user_pre.UserConfig
import com.pelmenex.data_link.utils.AppConfigUtil
import com.pelmenex.lib_common.toast.IvUtils
import com.pelmenex.my_module.data.UserInfoEntity
import com.pelmenex.my_module.data.UserViewData
import com.pelmenex.my_module.feedback.network.FeedbackNetCallback
import com.pelmenex.my_module.feedback.network.FeedbackNetServiceImpl
import com.pelmenex.my_module.feedback.network.response.NewFqaCode

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.litepal.crud.DataSupport

class MainPersonalImpl (val context: Context, private val dataViewModel: MainPersonViewModel){
    var shopTime = 0L
    var feedbackNetServiceImpl = FeedbackNetServiceImpl()
    var ivServiceBackPresenter: IvServiceBackPresenter? =null
    init {
        // The network layer is initialised at construction, before any of the requests below can
        // run.
        feedbackNetServiceImpl.initNetWork()
    }

    fun getUserInfo(){
        // The just("") emission only triggers the chain. observeOn(io) moves the database and
        // preference reads in map off the main thread.
        Observable.just("").observeOn(Schedulers.io()).map {
            val uid = GlobalUserDataFetcher.getCurrentUid(context)
            val userViewData = UserViewData()
            val userInfoEntity = DataSupport.where("uid=?", uid.toString()).find(UserInfoEntity::class.java)
            if (userInfoEntity != null && userInfoEntity.isNotEmpty()){
                val entity = userInfoEntity[0]
                if (!entity.nickname.isNullOrEmpty()){
                    userViewData.name =entity.nickname
                }
                userViewData.gender = entity.gender
            }
            userViewData.uid = uid
            val email = GlobalUserDataFetcher.getEmail(context)
            if (email != null && !email.isBlank()) {
                userViewData.email = email
            }

            // A missing nickname, or one stored as the literal text "(null)", falls back to the
            // email field.
            if (userViewData.name.isNullOrEmpty() || userViewData.name.equals("(null)")) {
                userViewData.name = userViewData.email
            }
            // loginType is 0 only when isLocalUidFromEmail(email) is true and isHealthy() is
            // false. Every other case gives 1.
            userViewData.loginType =
                if (AppConfigUtil.isLocalUidFromEmail(email) && !AppConfigUtil.isHealthy()) 0 else 1
            // This call runs on the io thread inside map, before the result reaches the main
            // thread.
            ivServiceBackPresenter?.getServiceCallBack(uid)
            userViewData
        }.observeOn(AndroidSchedulers.mainThread()).subscribe{
            dataViewModel.refreshMainPersonView(it)
        }
    }

    fun checkShopNeedShow(){
        // In this mode the method returns without publishing, so shopSubject keeps whatever value
        // it already held.
        if (AppConfigUtil.isHealthy()){
            return
        }
        Observable.just("").observeOn(Schedulers.io()).map { ModuleRouteDeviceInfoService.getInstance().deviceInfo.snCode
        }.observeOn(AndroidSchedulers.mainThread()).subscribe ({ sn ->
            if (sn != null && sn.isNotEmpty()) {
                getShopUrl(sn)
            } else {
                // A null or empty serial publishes "", as does an error while reading it.
                dataViewModel.refreshShopView("")
            }

        },{ e ->
            dataViewModel.refreshShopView("")
            e.printStackTrace()
        })
    }

    private fun getShopUrl(sn: String) {
        // Records the wall-clock time in milliseconds when the shop request starts.
        shopTime = System.currentTimeMillis()
        feedbackNetServiceImpl.getShopUrl(sn, IvUtils.getCountryCode1(),
            object : FeedbackNetCallback<String>() {
            override fun success(t: String) {
                // Only answers starting with "http" (which includes "https") are passed on.
                // Anything else publishes "".
                if (t.startsWith("http")){
                    dataViewModel.refreshShopView(t)
                } else{
                    dataViewModel.refreshShopView("")
                }
            }

            override fun error(code: Int) {
                dataViewModel.refreshShopView("")
            }
        })
    }

    fun getFeedbackNoReadType(){
        // Uses UserConfig's newUID, not the uid from GlobalUserDataFetcher that getUserInfo uses.
        val serviceUID = UserConfig.getInstance().newUID
        feedbackNetServiceImpl.getFeedbackNoRead(serviceUID,object : FeedbackNetCallback<NewFqaCode>(){
            override fun success(t: NewFqaCode) {
                // Only read_flag 1 means unread. Any other value, or a request error, publishes
                // false.
                if (t.data.read_flag ==1){
                    dataViewModel.refreshFeedbackView(true)
                } else{
                    dataViewModel.refreshFeedbackView(false)
                }
            }

            override fun error(code: Int) {
                dataViewModel.refreshFeedbackView(false)
            }

        })
    }

}
