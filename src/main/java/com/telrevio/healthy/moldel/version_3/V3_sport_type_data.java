package com.telrevio.healthy.moldel.version_3;

/**
 * Data of the app's screens and requests, as its callers read and write it.
 */
public class V3_sport_type_data {
}
