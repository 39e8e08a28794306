/*
 * Network kinds, each tied to a fixed int code returned by value().
 */
package com.bralaren.framework.net;

/**
 * 网络类型
 */
public enum NetType {
	None(0), Wifi(1), Mobile(2);

	private final int value;

	NetType(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}
}
