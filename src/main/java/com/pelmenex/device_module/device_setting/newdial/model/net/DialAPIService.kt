/*
 * Declares Retrofit endpoints that fetch watch dial catalogues and dial JSON descriptions, each as
 * an RxJava Observable of the parsed model. The custom list comes in two forms: listv2 takes
 * device, version and country, and list also takes an integer open parameter. The AI dial and AI
 * background lists need only device and version.
 */
package com.pelmenex.device_module.device_setting.newdial.model.net

import com.pelmenex.device_module.device_setting.mtkdial.model.DialJsonBean
import com.pelmenex.device_module.device_setting.newdial.model.DialAiBgModel
import com.pelmenex.device_module.device_setting.newdial.model.DialAiModel
import com.pelmenex.device_module.device_setting.newdial.model.DialCustomModel

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface DialAPIService {

    @GET("watchdial/custom/listv2")
    fun getCustomListV2(@Query("device") device: String, @Query("version") version: String, @Query("country") country: String): Observable<DialCustomModel>

    @GET("watchdial/custom/list")
    fun getCustomList(@Query("device") device: String, @Query("version") version: String,@Query("country") country: String,@Query("open") open: Int): Observable<DialCustomModel>

    @GET("watchdial/ai/list")
    fun getAiList(@Query("device") device: String, @Query("version") version: String): Observable<DialAiModel>

    @GET("watchdial/ai/bnd/list")
    fun getAiBgList(@Query("device") device: String, @Query("version") version: String): Observable<DialAiBgModel>


    /**
     * There is no fixed path, so the request address comes entirely from file_url; a relative
     * value is resolved against the base URL.
     */
    @GET
    fun getJsonDataByStream(@Url file_url: String): Observable<DialJsonBean>
}
