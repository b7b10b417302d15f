/*
 * Returns fresh random byte arrays of any length, all drawn from one SecureRandom.
 */
package com.lanviza.util;

import java.security.SecureRandom;

public class RandomBytes {

	private SecureRandom random;

	public RandomBytes() {
		this.random = new SecureRandom();
	}

	public byte[] randomBytes(int nBytes) {
		byte[] data = new byte[nBytes];
		random.nextBytes(data);
		return data;
	}
}
