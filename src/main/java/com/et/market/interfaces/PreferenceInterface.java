/*
 * Declares no methods, so any class can implement it freely.
 */
package com.et.market.interfaces;

public interface PreferenceInterface {
}
