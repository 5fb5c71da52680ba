package com.zalrato.vivante;

/**
 * A gradient addressed through an int handle. Because it is AutoCloseable, close it once no draw
 * uses it, for example with try-with-resources.
 */
public class vg_lite_gradient implements AutoCloseable{

	public vg_lite_gradient() {
		throw new RuntimeException();
	}

	@Override
	public void close() {
		throw new RuntimeException();
	}

	/***
	 * @return Handle of the gradient.
	 */
	public int getHandle() {
		throw new RuntimeException();
	}

	public vg_lite_matrix getMatrix() {
		throw new RuntimeException();
	}

	/***
	 * 	Initialize the gradient.
	 * Must be followed by vg_lite_set_grad before the gradient is used by vg_lite_draw_gradient.
	 * @param gradient
	 */
	public static void vg_lite_init_grad(vg_lite_gradient gradient) {
		throw new RuntimeException();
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
		throw new RuntimeException();
	}

	/***
	 * 	Generates the gradient ramp table from the gradient stops.
	 * Must be called after vg_lite_set_grad.
	 * @param gradient
	 */
	public static void vg_lite_update_grad(vg_lite_gradient gradient) {
		throw new RuntimeException();
	}
}
