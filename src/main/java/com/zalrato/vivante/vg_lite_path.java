/*
 * Describes a path buffer for drawing: a slice of a byte array given by offset and length, its
 * data format, a quality level and a bounding box. The vg_lite drawing calls read only the array,
 * offset, length and format and pass them to VGLite. Calling update replaces every field, so one
 * instance can be reused for many paths.
 */
package com.zalrato.vivante;

/***
 * Structure that defines a VG path buffer for VG format.
 */
public class vg_lite_path {

/***
 *   Quality definitions.
 */
	public static final int VG_LITE_HIGH = 0;   // /< High quality.
	public static final int VG_LITE_UPPER = 1;  // /< Upper quality.
	public static final int VG_LITE_MEDIUM = 2; // /< Medium quality.
	public static final int VG_LITE_LOW = 3;    // /< Low quality.

/*** Data format type definitions.  */
	public static final int VG_LITE_S8 = 0;     // /< 8-bit integer type.
	public static final int VG_LITE_S16 = 1;    // /< 16-bit integer type.
	public static final int VG_LITE_S32 = 2;    // /< 32-bit integer type.
	public static final int VG_LITE_FP32 = 3;   // /< 32-bit single-precision floating-point type.
	

	/**
	 * Bounds are stored exactly as given, and no ordering between edges is enforced.
	 */
	private float left;
	private float top;
	private float right;
	private float bottom;
	private int quality;
	private int format;
	/**
	 * The array is kept by reference, so a draw after the path has been built sees any later
	 * changes to the array's contents.
	 */
	private byte[] path;
	private int offset;
	/**
	 * offset + length should stay within path.length; for example, offset 4 with length 12 needs
	 * at least 16 bytes.
	 */
	private int length;

	public vg_lite_path() {
	}
   
	public vg_lite_path(float left, float top, float right, float bottom, int quality, int format, byte[] path, int offset, int length) {
		update(left, top, right, bottom, quality, format, path, offset, length);
	}
   	
	public vg_lite_path(float left, float top, float right, float bottom, int quality, int format, byte[] path) {
		update(left, top, right, bottom, quality, format, path);
	}

	public void update(float left, float top, float right, float bottom, int quality, int format, byte[] path, int offset, int length) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.quality = quality;
		this.format = format;
		this.path = path;
		this.offset = offset;
		this.length = length;
	}

	public void update(float left, float top, float right, float bottom, int quality, int format, byte[] path) {
		// Uses the whole array, so a 40-byte path gives offset 0 and length 40.
		update(left, top, right, bottom, quality, format, path, 0, path.length);
	}
	public int getQuality() {
		return quality;
	}
	public int getFormat() {
		return format;
	}

	public byte[] getPath() {
		return path;
	}

	public int getPathOffset() {
		return offset;
	}
	public int getPathLength() {
		return length;
	}
	public float getLeft() {
		return left;
	}

	public float getRight() {
		return right;
	}

	public float getTop() {
		return top;
	}
	public float getBottom() {
		return bottom;
	}
}
