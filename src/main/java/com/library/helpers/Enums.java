/*
 * Holds ConnectionType, with three constants: WIFI, H_SPEED, L_SPEED.
 */
package com.library.helpers;

public class Enums {

	public enum ConnectionType {
		WIFI, H_SPEED, L_SPEED;
	}
}
