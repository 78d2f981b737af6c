// Part of the missing my_module network layer: how GoalSettingActivityV2 makes its UserService (by lazy).
package com.pelmenex.my_module.settingactivity

import com.pelmenex.my_module.network.RetrofitFactory
import com.pelmenex.my_module.network.UserService

object UserServiceInitializer : () -> UserService {
    override fun invoke(): UserService = RetrofitFactory.getInstence().create(UserService::class.java)
}
