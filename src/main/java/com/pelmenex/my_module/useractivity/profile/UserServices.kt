/*
 * Top-level helper whose every call creates a new UserService on the shared RetrofitFactory
 * Retrofit.
 */
package com.pelmenex.my_module.useractivity.profile

import com.pelmenex.my_module.network.RetrofitFactory
import com.pelmenex.my_module.network.UserService

fun createUserService(): UserService = RetrofitFactory.getInstence().create(UserService::class.java)
