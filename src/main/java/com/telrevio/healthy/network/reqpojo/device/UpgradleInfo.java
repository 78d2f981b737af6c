/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.telrevio.healthy.network.reqpojo.device;

public class UpgradleInfo {

}
