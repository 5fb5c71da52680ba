package com.zalrato.vivante;

import vglite.VGLite;

/**
 * A transform addressed through an int handle and closed like a gradient. The static helpers
 * change the matrix passed in, so call order matters: translate then rotate gives a different
 * result from rotate then translate.
 */
public class vg_lite_matrix implements AutoCloseable{
	private final int handle;

	public vg_lite_matrix() {
		this(VGLite.newMatrix());
	}

	public vg_lite_matrix(int handle) {
		this.handle = handle;
	}

	@Override
	public void close() {
		VGLite.free(handle);
	}

	/***
	 * @return Handle of the matrix.
	 */
	public int getHandle() {
		return handle;
	}

	/***
	 * Sets an identity matrix.
	 * @param matrix Pointer to a matrix structure to modify.
	 */
	   
	public static void vg_lite_identity(vg_lite_matrix matrix) {
		// Discards any earlier translate, scale or rotate, so call it first when building a new
		// transform.
		VGLite.vg_lite_identity(matrix.getHandle());
	}

	/***
	 * Modifies an existing matrix to add translation.
	 * @param tx The horizontal translation for the matrix.
	 * @param ty The vertical translation for the matrix.
	 * @param matrix Pointer to a matrix structure to modify.
	 */
	   
	public static void vg_lite_translate(float tx, float ty, vg_lite_matrix matrix) {
		VGLite.vg_lite_translate(tx, ty, matrix.getHandle());
	}

	/***
	 * Modifies an existing matrix to add scaling.
	 * @param scaleX The horizontal axis scale for the matrix.
	 * @param scaleY The vertical axis scale for the matrix.
	 * @param matrix Pointer to a matrix structure to modify.
	 */
	   
	public static void vg_lite_scale(float scaleX, float scaleY, vg_lite_matrix matrix) {
		// A factor of 1 leaves that axis unchanged and a negative factor mirrors it. For example,
		// (2, 1) doubles only the width.
		VGLite.vg_lite_scale(scaleX, scaleY, matrix.getHandle());
	}

	/***
	 * Modifies an existing matrix to add rotation.
	 * @param degrees The number of degrees to rotate (counterclockwise).
	 * @param matrix Pointer to a matrix structure to modify.
	 */
	   
	public static void vg_lite_rotate(float degrees, vg_lite_matrix matrix) {
		VGLite.vg_lite_rotate(degrees, matrix.getHandle());
	}

	/***
	 * Modifies an existing matrix to add perspective.
	 * @param px The horizontal pixel resolution divisor.
	 * @param py The vertical pixel resolution divisor.
	 * @param matrix Pointer to a matrix structure to modify.
	 */
	   
	public static void vg_lite_perspective(float px, float py, vg_lite_matrix matrix) {
		VGLite.vg_lite_perspective(px, py, matrix.getHandle());
	}

}
