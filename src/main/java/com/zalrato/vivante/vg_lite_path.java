package com.zalrato.vivante;

/***
 * Structure that defines a VG path buffer for VG format.
 */
public class vg_lite_path {

/***
 *   Quality definitions.
 */
	public static final int VG_LITE_HIGH = 0;   // /< High quality.
	/**
	 * A lower value means higher quality: HIGH is 0 and LOW is 3.
	 */
	public static final int VG_LITE_UPPER = 1;  // /< Upper quality.
	public static final int VG_LITE_MEDIUM = 2; // /< Medium quality.
	public static final int VG_LITE_LOW = 3;    // /< Low quality.

/*** Data format type definitions.  */
	public static final int VG_LITE_S8 = 0;     // /< 8-bit integer type.
	/**
	 * The format sets the bytes per coordinate: S8 uses 1, S16 uses 2, and S32 and FP32 use 4. The
	 * same shape therefore needs a different byte length in each format.
	 */
	public static final int VG_LITE_S16 = 1;    // /< 16-bit integer type.
	public static final int VG_LITE_S32 = 2;    // /< 32-bit integer type.
	public static final int VG_LITE_FP32 = 3;   // /< 32-bit single-precision floating-point type.
	

	public vg_lite_path() {
		throw new RuntimeException();
	}
   
	/**
	 * offset and length pick the slice of path that holds the data, so offset + length must not
	 * exceed path.length. left, top, right and bottom give the path's bounds.
	 */
	public vg_lite_path(float left, float top, float right, float bottom, int quality, int format, byte[] path, int offset, int length) {
		throw new RuntimeException();
	}
   	
	public vg_lite_path(float left, float top, float right, float bottom, int quality, int format, byte[] path) {
		throw new RuntimeException();
	}

	/**
	 * Replaces bounds, quality, format and data together. There are no setters for single fields.
	 */
	public void update(float left, float top, float right, float bottom, int quality, int format, byte[] path, int offset, int length) {
		throw new RuntimeException();
	}

	public void update(float left, float top, float right, float bottom, int quality, int format, byte[] path) {
		throw new RuntimeException();
	}
	public int getQuality() {
		throw new RuntimeException();
	}
	public int getFormat() {
		throw new RuntimeException();
	}

	public byte[] getPath() {
		throw new RuntimeException();
	}

	public int getPathOffset() {
		throw new RuntimeException();
	}
	public int getPathLength() {
		throw new RuntimeException();
	}
	public float getLeft() {
		throw new RuntimeException();
	}

	public float getRight() {
		throw new RuntimeException();
	}

	public float getTop() {
		throw new RuntimeException();
	}
	public float getBottom() {
		throw new RuntimeException();
	}
}
