/*
 * Declares an empty class with no fields or methods.
 */
package com.telrevio.healthy.reactnative.weight;

public class RCTWeightManager {
}
