/*
 * Holds the latest profile data, shop URL and feedback-unread flag in BehaviorSubjects. A new
 * subscriber gets the last value at once and then every later one. The refresh methods push the
 * new values.
 */
package com.pelmenex.my_module.contract

import com.pelmenex.lib_common.base.AutoDisposeViewModel
import com.pelmenex.my_module.data.UserViewData

import io.reactivex.subjects.BehaviorSubject

class MainPersonViewModel : AutoDisposeViewModel() {
    var personalSubject: BehaviorSubject<UserViewData> = BehaviorSubject.create()
    var shopSubject: BehaviorSubject<String> = BehaviorSubject.create()
    var feedbackSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    fun refreshMainPersonView(userViewData: UserViewData){
        personalSubject.onNext(userViewData)

    }

    fun refreshShopView(shopUrl: String){
        shopSubject.onNext(shopUrl)

    }

    fun refreshFeedbackView(hasData: Boolean){
        feedbackSubject.onNext(hasData)

    }

}
