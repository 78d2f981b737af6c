/*
 * Fetches the current weather and a 24-hour forecast and reports them to a registered
 * WeatherCallback. startGetWeather picks one of two paths through AppConfigUtil.isHealthy(). The
 * China path asks the server for the city and then posts a form request whose JSON reply is
 * parsed. The overseas path runs on an IO thread: it decides whether the cached 24-hour list is
 * still fresh, refreshes the stored coordinates from a location fix or an IP lookup, and then
 * requests the forecast. The UserConfig singleton is the shared state that every path reads and
 * writes, so set the callback before starting or the results are lost.
 */
package com.pelmenex.sport_module.Fragment.data.mvp

import android.content.Context
import android.location.Location
import android.text.TextUtils

import com.pelmenex.awlog.AwLog
import com.pelmenex.data_link.device.ModuleRouteDeviceInfoService
import com.pelmenex.data_link.temperature.Weather24hBean
import com.pelmenex.data_link.user_pre.UserConfig
import com.pelmenex.data_link.utils.AppConfigUtil
import com.pelmenex.lib_common.json.JsonTool
import com.pelmenex.lib_common.log.L
import com.pelmenex.lib_common.network.NetworkUtils
import com.pelmenex.lib_common.network.utils.JsonUtils
import com.pelmenex.sport_module.Fragment.data.model.IpWeatherLat
import com.pelmenex.sport_module.net.NetFactory
import com.pelmenex.sport_module.net.callback.MyCallback
import com.pelmenex.sport_module.net.response.Weather24h0verseasRsp
import com.pelmenex.sport_module.pojo.Weather
import com.pelmenex.sport_module.pojo.WeatherLocation
import com.pelmenex.sport_module.util.Util

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections

import okhttp3.FormBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the callback and the two network response handlers. Every result is either persisted to
 * UserConfig or pushed to mWeatherCallback, and usually both.
 */
class WeatherConfigImpl(val mContext: Context) {

    /**
     * Each report is guarded by a null check, so leaving this null silently discards successes and
     * failure codes.
     */
    private var mWeatherCallback: WeatherCallback? = null;

    fun setWeatherCallback(weatherCallback: WeatherCallback?) {
        mWeatherCallback = weatherCallback
    }

    /**
     * Entry point with no return value; the outcome arrives later through mWeatherCallback, on the
     * main thread for the overseas path.
     */
    fun startGetWeather() {

        if (AppConfigUtil.isHealthy()) {
            getChinaCity()
        } else {
            getOverSeaCity()
        }

    }

    /**
     * Emits a single canLoad value. It is -1 when supportSomeSetting(14) is false, 0 when the
     * cached forecast is fresh, and 1 when a new forecast must be requested.
     */
    private fun getOverSeaCity() {

        // observeOn(Schedulers.io()) moves both map steps off the caller's thread, because the
        // location fix, the geocoding and ip2Location all block.
        Observable.just(true)
                .observeOn(Schedulers.io())
                .map {
                    ModuleRouteDeviceInfoService.getInstance().supportSomeSetting(14)
                }
                .map {
                    var canLoad = -1
                    if (it) {
                        canLoad = 0

                        var timeOut: Boolean = false
                        val weatherTime = UserConfig.getInstance().weatherTime
                        // The cache is stale after 4 hours (14,400,000 ms), or when weatherTime
                        // lies in the future. For example, data saved at 10:00 is still fresh at
                        // 13:59 and stale at 14:01.
                        timeOut = (System.currentTimeMillis() - weatherTime > 4 * 60 * 60 * 1000
                                || System.currentTimeMillis() - weatherTime < 0)
                        // An empty cached list forces a refresh even inside the 4-hour window,
                        // since analysisLocalWeather would have nothing to read.
                        if (TextUtils.isEmpty(UserConfig.getInstance().weather24h))
                            timeOut = true

                        AwLog.i("TomBlake", "开始获取天气了timeOut2: $timeOut");
                        if (!timeOut) {
                            // Posts the cache analysis to the main thread while this map step goes
                            // on to return 0, so the subscriber does nothing further in that case.
                            AndroidSchedulers.mainThread().scheduleDirect { analysisLocalWeather() }
                        } else {

                            canLoad = 1
                            //更新经纬度城市
                            var location = Util.getOnceLocation(mContext)
                            val lat = UserConfig.getInstance().latitude;
                            // Stored coordinates are refreshed anyway once the last weather time
                            // is more than 72 hours old.
                            var locationToRefresh = (System.currentTimeMillis() - UserConfig.getInstance().weatherTime > 72 * 60 * 60 * 1000)

                            if (location != null) {
                                // distanceBetween writes metres into the one-element array. A fix
                                // 60 km from the stored point gives 60000 > 50000, so the city is
                                // looked up again. Having no stored latitude also forces a
                                // refresh.
                                if (lat.isNullOrEmpty() ||
                                        FloatArray(1).apply {
                                            Location.distanceBetween(java.lang.Double.parseDouble(UserConfig.getInstance().latitude),
                                                    java.lang.Double.parseDouble(UserConfig.getInstance().longitude),
                                                    location!!.latitude,
                                                    location!!.longitude, this)
                                        }[0] > 50000
                                        ) locationToRefresh = true

                                if (locationToRefresh) {
                                    // getCountryAndCity returns country at index 0 and city at
                                    // index 1, in the order saveLocationAndCity expects.
                                    var countryAndCity = Util.getCountryAndCity(mContext, location!!.latitude, location!!.longitude)
                                    saveLocationAndCity(location!!.latitude, location!!.longitude, countryAndCity[0], countryAndCity[1])
                                }

                            } else {//没有定位结果时，通过IP获取位置
                                AwLog.i("TomBlake", "原来返回的地理位置是空的：");
                                // The IP fallback runs only when no latitude was ever stored;
                                // otherwise the previously saved coordinates are reused for the
                                // request.
                                if (lat.isNullOrEmpty()) {
                                    val ip = NetworkUtils.getOutNetIP(0);
                                    var ip2Location = ip2Location(ip)
                                    // ip2Location already saved the service's country code and
                                    // city; on success these are overwritten with the geocoded
                                    // country and city for the same coordinates.
                                    if (ip2Location.status == "success") {
                                        var countryAndCity = Util.getCountryAndCity(mContext, ip2Location.lat, ip2Location.lon);
                                        saveLocationAndCity(ip2Location.lat, ip2Location.lon, countryAndCity[0], countryAndCity[1]);
                                    }
                                }
                            }
                        }
                    }
                    // Value of the lambda, which is what the subscriber receives.
                    canLoad
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    // Only 1 triggers a request. -1 reports Weather(8). 0 needs nothing more
                    // because the map step already posted analysisLocalWeather to the main thread.
                    if (it != null && it == 1) {
                        getOverSeaWeather();
                    } else if (it != null && it == -1) {
                        mWeatherCallback?.onSuccess(Weather(8));
                    }
                }
    }

    /**
     * Sends the overseas request using only values persisted in UserConfig. This is why
     * getOverSeaCity must have stored them first.
     */
    private fun getOverSeaWeather() {
        val longitude = UserConfig.getInstance().longitude;
        val latitude = UserConfig.getInstance().latitude;
        val locality = UserConfig.getInstance().locality
        val country = UserConfig.getInstance().country;

        // Returns without any callback when coordinates or locality are missing, or when either
        // coordinate is the string "0".
        if (longitude.isNullOrEmpty() || latitude.isNullOrEmpty()
                || locality.isNullOrEmpty() || latitude.equals("0", true) || longitude.equals("0", true))
            return;
        val deviceModel = ModuleRouteDeviceInfoService.getInstance().devicemodel;
        // Also returns silently when no device setting exists for the current model.
        val deviceSetting = ModuleRouteDeviceInfoService.getInstance().getDeviceSetting(deviceModel) ?: return;
        val timestamp = System.currentTimeMillis();
        // The key is derived from the same timestamp that is sent as the timestamp parameter, so
        // both must come from this one value.
        val key = Util.MD5ToWeather(timestamp)
        Util.getVersionName(mContext)

        // The reply is delivered to weatherBack24h.
        NetFactory.getInstance().getClient(weatherBack24h).getWeather_24h(UserConfig.getInstance().newUID,
                latitude,
                longitude,
                locality,
                key,
                "" + timestamp,
                "${AppConfigUtil.APP_NAME_FOR_WEATHER}${AppConfigUtil.VERSION}",
                country,
                AppConfigUtil.APP_TYPE,
                deviceSetting.model_dfu
        )

    }

    /**
     * Asks the server to resolve the city with empty arguments. On success it stores that location
     * and chains directly into getChinaWeather.
     */
    private fun getChinaCity() {
        NetFactory.getInstance().getClient(object : MyCallback<WeatherLocation>() {
            override fun onSuccess(o: WeatherLocation?) {
                AwLog.i("AnnaReed", "天气请求成功了---")
                if (o != null) {
                    saveLocationAndCity(o.lat, o.lng, o.country, o.city)
                    AwLog.i("AnnaReed", o)
                    getChinaWeather(o.city, "" + o.lat, "" + o.lng, o.country)

                }
            }

            // Reports code 0. The client-weather flag is cleared only when a callback is
            // registered.
            override fun onFail(e: Throwable) {
                AwLog.i("AnnaReed", "天气请求失败")
                if (mWeatherCallback != null) {
                    mWeatherCallback!!.onFail(0)
                    saveWeather(false)
                }
            }
        }).getCity("", "", "");
    }


    /**
     * Posts the form request; the reply is handled by weatherBack.
     */
    private fun getChinaWeather(city: String, lat: String,
                                lng: String, country: String) {
        val timestamp = System.currentTimeMillis()
        val key = Util.MD5ToWeather(timestamp)
        val body = FormBody.Builder()
                .add("uid", UserConfig.getInstance().newUID.toString())
                .add("lat", lat)
                .add("lon", lng)
                .add("city", city)
                .add("key", key)
                .add("timestamp", "" + timestamp)
                .add("appversion", "${AppConfigUtil.APP_NAME_FOR_WEATHER}" + AppConfigUtil.VERSION)
                .add("country", "" + country)
                .build()
        NetFactory.getInstance().getClient(weatherBack).getWeather(body)
        // The flag is set to true right after the request is queued. Every handler in weatherBack
        // sets it back to false when the reply or failure arrives.
        saveWeather(true)
    }


    /**
     * Writes the flag through setClientWeather. Callers pass true only in getChinaWeather.
     */
    private fun saveWeather(isClient: Boolean) {
        UserConfig.getInstance().setClientWeather(isClient);
    }

    /**
     * Doubles are stored as strings through templates, so 31.23 becomes "31.23". save persists all
     * four fields together.
     */
    fun saveLocationAndCity(lat: Double, lon: Double, country: String?, city: String?) {
        UserConfig.getInstance().country = country
        UserConfig.getInstance().locality = city
        UserConfig.getInstance().latitude = "$lat"
        UserConfig.getInstance().longitude = "$lon"
        L.file("----save new city----- " + UserConfig.getInstance().getLocality(), 3)
        UserConfig.getInstance().save()
    }

    /**
     * Stores only the coordinates and leaves country and locality unchanged.
     */
    private fun saveLocation(lat: Double, lon: Double) {
        UserConfig.getInstance().latitude = "$lat";
        UserConfig.getInstance().longitude = "$lon";
        UserConfig.getInstance().save();
    }

    /**
     * 海外天气解析
     */
    @Throws(JSONException::class)
    private fun handleOverseasWeather24hRsp(it: Weather24h0verseasRsp?) {
        // A null or empty reply falls back to the cached 24-hour list instead of reporting a
        // failure.
        if (it == null || it.data == null || it.data.size == 0) {
            analysisLocalWeather()
            return;
        }
        /**
         * 手环显示当前数据一定是最后一条
         */
        val last = it.data[it.data.size - 1]
        // Both values start at 0 and are always overwritten by one of the two branches below.
        var celsius = 0;
        var fahrenheit = 0;
        // The Fahrenheit value is recomputed from the truncated Celsius value.
        // For example, 78 °F becomes 25.5 °C, truncates to 25, and gives back 77 °F.
        if (last.temperature.unit == "F") {
            celsius = Util.F2C(last.temperature.value).toInt();
            fahrenheit = Util.C2F(celsius.toDouble()).toInt();

        } else {
            celsius = last.temperature.value.toInt();
            fahrenheit = Util.C2F(celsius.toDouble()).toInt();
        }
        // Builds the current reading and then fills weather24hBeans with every hour from the
        // reply.
        var weather = Weather(celsius, "");
        weather.apply {
            f_tmp = fahrenheit;
            overseas24Converter(last.weatherIcon)
            it.data.forEach {
                var weatherBean = Weather24hBean()
                weatherBean.isCentigrade = true;
                // Each hour is stored in Celsius with isCentigrade true, so analysisLocalWeather
                // later takes its Celsius branch. Unlike the current reading, these values are not
                // truncated.
                weatherBean.temperature = if (it.temperature.unit == "F") Util.F2C(it.temperature.value) else it.temperature.value;
                weatherBean.time_stamp = it.epochDateTime
                weatherBean.weather_type = Weather.overseas24WeatherTypeConverter(it.weatherIcon)
                weather24hBeans.add(weatherBean)
            }
        }
        // Setting weatherTime here starts the 4-hour freshness window that getOverSeaCity checks.
        // The serialized list is what analysisLocalWeather reads back.
        UserConfig.getInstance().temperature = "$celsius";
        UserConfig.getInstance().setClientWeather(false);
        UserConfig.getInstance().weatherTime = System.currentTimeMillis();
        UserConfig.getInstance().weather24h = JsonTool.toJson(weather.weather24hBeans);
        UserConfig.getInstance().save();
        if (mWeatherCallback != null) {
            mWeatherCallback!!.onSuccess(weather)
        }
    }

    /**
     * 国内天气解析
     */
    @Throws(JSONException::class)
    private fun handleChinaWeatherRsp(jo: JSONObject) {
        // A missing "data", "condition" or "city" object throws JSONException to weatherBack,
        // which reports code 5. A missing "aqi" only leaves aqiStr empty.
        val data = jo.getJSONObject("data")
        var aqiStr = "";
        try {
            val aqiInfo1 = data.getJSONObject("aqi")
            aqiStr = aqiInfo1.getString("value")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val info = data.getJSONObject("condition")
        val cityInfo = data.getJSONObject("city")
        val condition = info.getString("condition")
        val temperature = info.getString("temp")
        UserConfig.getInstance().setTemperature(temperature)
        UserConfig.getInstance().setCondition(condition);
        UserConfig.getInstance().setClientWeather(false);
        UserConfig.getInstance().setWeatherTime(System.currentTimeMillis());
        UserConfig.getInstance().save();
        cityInfo.getString("name")
        // "23.7" becomes 23 here. f_tmp below is converted from the unrounded 23.7, so it can
        // differ from the conversion of 23.
        val temp_c = temperature.toDouble().toInt()
        val weather = Weather(temp_c, condition, aqiStr)
        weather.f_tmp = Util.C2F(temperature.toDouble()).toInt()
        if (mWeatherCallback != null) {
            mWeatherCallback!!.onSuccess(weather)
        }
    }

    /**
     * Any exception while parsing is reported as code 5. A network failure never calls onFail; it
     * falls back to the cached list instead.
     */
    private var weatherBack24h: MyCallback<Weather24h0verseasRsp?> = object : com.pelmenex.sport_module.net.callback.MyCallback<Weather24h0verseasRsp?>() {
        public override fun onSuccess(o: Weather24h0verseasRsp?) {
            saveWeather(false)
            try {
                AwLog.i("TomBlake", "获取24小时天气成功-> ");
                handleOverseasWeather24hRsp(o)
            } catch (e: Exception) {
                AwLog.e("TomBlake", "获取24小时天气失败-> ");
                e.printStackTrace()
                if (mWeatherCallback != null) {
                    mWeatherCallback!!.onFail(5)
                }
            }
        }

        public override fun onFail(e: Throwable) {
            saveWeather(false)
            analysisLocalWeather()
            e.printStackTrace()
        }
    }

    /**
     * Maps the server's rc.c code to a callback. 0 is parsed, 10 reports 3, and any other code
     * reports 4. A JSON error reports 5, and a failure reading the body reports 2.
     */
    private var weatherBack: MyCallback<ResponseBody?> = object : MyCallback<ResponseBody?>() {
        public override fun onSuccess(response: ResponseBody) {

            saveWeather(false)
            try {
                // string() consumes the body; an IOException from it is caught below.
                val json = response.string();
                AwLog.i("AnnaReed", "获取天气结果L: $json");
                val jo = JSONObject(json);
                val errcode = jo.getJSONObject("rc").getInt("c");
                when (errcode) {
                    0 -> handleChinaWeatherRsp(jo);
                    10 -> {
                        if (mWeatherCallback != null) {
                            mWeatherCallback!!.onFail(3)
                        }
                    }
                    else -> {
                        if (mWeatherCallback != null) {
                            mWeatherCallback!!.onFail(4)
                        }
                    }
                }
            } catch (e: JSONException) {
                AwLog.i("AnnaReed", "获取天气结果L失败？JSONException: ");
                saveWeather(false)
                if (mWeatherCallback != null) {
                    mWeatherCallback!!.onFail(5)
                }
                e.printStackTrace()
            } catch (e: IOException) {
                AwLog.i("AnnaReed", "获取天气结果L失败？IOException: ");
                saveWeather(false)
                e.printStackTrace()
                if (mWeatherCallback != null) {
                    mWeatherCallback!!.onFail(2)
                }
            }
        }

        // Transport failure reports code 2 with no fallback to cached data.
        public override fun onFail(e: Throwable) {
            AwLog.i("TomBlake", "获取天气失败了");
            saveWeather(false)
            if (mWeatherCallback != null) {
                mWeatherCallback!!.onFail(2)
            }
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the current reading from the cached list. It finds the first hour whose window,
     * from its time_stamp to the next hour's time_stamp, contains now. time_stamp is in seconds,
     * hence the factor of 1000.
     */
    private fun analysisLocalWeather() {
        val weather24h = UserConfig.getInstance().weather24h ?: return;

        if (!TextUtils.isEmpty(weather24h)) {
            var hourBeans = JsonTool.getListJson(weather24h, Weather24hBean::class.java)
            var weather24hBeans = hourBeans as List<Weather24hBean>
            // Sorts ascending by time_stamp. Comparing the sign of the Long difference avoids
            // truncating it to an Int.
            Collections.sort(weather24hBeans, Comparator<Weather24hBean> { arg0, arg1 ->
                val  minus = arg0.time_stamp - arg1.time_stamp
                if (minus < 0) -1 else if (minus == 0L) 0 else 1
            });
            var weather:Weather? = null
            var findCurrentHour = false;
            for (i in 0 until weather24hBeans.size) {
                val currentHour = weather24hBeans[i];
                // 最后一条没有下一条时，与自身比较
                var nextIndex = i;
                if (i + 1 < weather24hBeans.size) {
                    nextIndex = i + 1
                }
                val nextHour = weather24hBeans[nextIndex];
                //找到本地24小时天气中适合当前系统时间的小时
                if (System.currentTimeMillis() >= currentHour.time_stamp * 1000 && System.currentTimeMillis() <= nextHour.time_stamp * 1000) {
                    findCurrentHour = true;
                    var temp = 0;
                    // The Fahrenheit branch covers entries stored with isCentigrade false. The
                    // overseas handler itself always writes Celsius.
                    if (!currentHour.isCentigrade()) {
                        //华氏度
                        temp = Util.F2C(currentHour.temperature).toInt()
                        weather = Weather(temp, "", "" + currentHour.pm_25)
                        weather.f_tmp = currentHour.temperature.toInt();
                    } else {//摄氏度
                        temp = currentHour.temperature.toInt();
                        weather = Weather(temp, "", "" + currentHour.pm_25)
                        weather.f_tmp = Util.C2F(temp.toDouble()).toInt();
                    }

                    weather.apply {
                        this.weather24hBeans.clear()
                        this.weather24hBeans.addAll(weather24hBeans)
                        // weather_type_num is assigned through the class name Weather, so it is
                        // class-level state. It must be set before
                        // setWeatherDrawAsFirmwareWeahterType runs on this instance.
                        Weather.weather_type_num = currentHour.weather_type
                        setWeatherDrawAsFirmwareWeahterType()
                    }
                    break;
                }
            }

            // When every cached hour lies in the past or the future, no callback is made at all.
            if (findCurrentHour) {
                if (mWeatherCallback != null) {
                    mWeatherCallback!!.onSuccess(weather)
                }
            }
        }
    }

    /**
     * Blocking HTTP GET with 5-second connect and read timeouts; it is called only from the
     * IO-thread map step. It returns the "fail" object on a non-200 code, a parse failure, a
     * non-success status or any exception. On success it writes country code, city and coordinates
     * to UserConfig.
     */
    fun ip2Location(ip: String): IpWeatherLat {
        val result = IpWeatherLat().apply {
            status = "fail"
        }
        var url = "http://ip-api.com/json/$ip";
        val location: IpWeatherLat = try {
            val u = URL(url);

            val urlConnection = u.openConnection() as HttpURLConnection;
            urlConnection.setRequestMethod("GET");
            urlConnection.setReadTimeout(5000)
            urlConnection.setConnectTimeout(5000)
            //设置可输入
            urlConnection.setDoInput(true)
            //不适用缓存
            urlConnection.setUseCaches(false)
            var response = StringBuilder()
            try {
                // The return inside the try still runs the finally block, so the connection is
                // disconnected on this path too.
                if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return result
                }
                //下面对获取到的输入流进行读取
                val inputStream = urlConnection.getInputStream();
                val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                reader.use {
                    var line: String? = null
                    // Lines are appended without separators, which is harmless for a JSON body.
                    while ((reader.readLine()?.apply { line = this }) != null) {
                        response.append(line)
                    }
                }
            } finally {
                urlConnection.disconnect()
            }
            // Parses the joined body into IpWeatherLat; a null result or any status other than
            // "success" yields the fail object.
            val status = JsonUtils.fromJson(response.toString(), IpWeatherLat::class.java)
            if (status == null || !status.status.equals("success")) {
                return result
            }
            UserConfig.getInstance().country = status.countryCode;
            UserConfig.getInstance().locality = status.city;
            UserConfig.getInstance().latitude = "${status.lat}";
            UserConfig.getInstance().longitude = "${status.lon}";
            UserConfig.getInstance().save();
            status
        } catch (e: Exception) {
            e.printStackTrace()
            return result
        }
        try {
            // Logs the parsed result before returning it.
            AwLog.e("TomBlake", location);
            return location;
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return location;
    }

    /**
     * 天气获取回调
     */
    interface WeatherCallback {
        /**
         * 成功
         */
        fun onSuccess(weather: Weather?)

        /**
         * 失败
         */
        fun onFail(code: Int)
    }
}
