package com.pelmenex.data_link.network;

/**
 * A server reply with no data: data_link's RetCode.
 */
public class RetCode extends com.pelmenex.data_link.base.RetCode {
}
