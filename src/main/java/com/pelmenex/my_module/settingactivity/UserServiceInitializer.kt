/*
 * A function object whose every invoke creates a new UserService on the shared RetrofitFactory
 * Retrofit.
 */
package com.pelmenex.my_module.settingactivity

import com.pelmenex.my_module.network.RetrofitFactory
import com.pelmenex.my_module.network.UserService

/**
 * Makes the goal page's UserService.
 */
object UserServiceInitializer : () -> UserService {
    override fun invoke(): UserService = RetrofitFactory.getInstence().create(UserService::class.java)
}
