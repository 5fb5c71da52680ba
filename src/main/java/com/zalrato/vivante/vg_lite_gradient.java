package com.zalrato.vivante;

import vglite.VGLite;

/**
 * A gradient addressed through an int handle. Because it is AutoCloseable, close it once no draw
 * uses it, for example with try-with-resources.
 */
public class vg_lite_gradient implements AutoCloseable{
	private final int handle;

	public vg_lite_gradient() {
		handle = VGLite.newGradient();
	}

	@Override
	public void close() {
		VGLite.free(VGLite.gradientMatrix(handle));
		VGLite.free(handle);
	}

	/***
	 * @return Handle of the gradient.
	 */
	public int getHandle() {
		return handle;
	}

	public vg_lite_matrix getMatrix() {
		return new vg_lite_matrix(VGLite.gradientMatrix(handle));
	}

	/***
	 * 	Initialize the gradient.
	 * Must be followed by vg_lite_set_grad before the gradient is used by vg_lite_draw_gradient.
	 * @param gradient
	 */
	public static void vg_lite_init_grad(vg_lite_gradient gradient) {
		VGLite.vg_lite_init_grad(gradient.getHandle());
	}

	/***
	 * 	Set the gradient parameters.
	 * Must be called after vg_lite_init_grad.
	 * @param gradient
	 * @param count number of stops
	 * @param color_stops stop colors
	 * @param stops stop positions
	 */

	public static void vg_lite_set_grad(vg_lite_gradient gradient, int count, int[] color_stops, int[] stops) {
		// count is the number of stops, read pairwise from color_stops and stops.
		VGLite.vg_lite_set_grad(gradient.getHandle(), count, color_stops, stops);
	}

	/***
	 * 	Generates the gradient ramp table from the gradient stops.
	 * Must be called after vg_lite_set_grad.
	 * @param gradient
	 */
	public static void vg_lite_update_grad(vg_lite_gradient gradient) {
		VGLite.vg_lite_update_grad(gradient.getHandle());
	}
}
