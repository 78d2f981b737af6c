package com.pelmenex.lib_common.json;

import com.pelmenex.lib_common.network.utils.JsonUtils;

/**
 * JSON to objects and back: lib_common's JsonUtils.
 */
public class JsonTool extends JsonUtils {
}
