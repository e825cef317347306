/*
 * Groups a byte array with an offset and a length in public, unchecked fields.
 */
package com.zaltero.sdk.rights;

class DataBlock {
	public byte[] data;
	public int offset;
	public int length;
}
