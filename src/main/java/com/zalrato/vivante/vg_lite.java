package com.zalrato.vivante;

import ej.microui.display.GraphicsContext;
import vglite.VGLite;

/**
 * Entry points for drawing with VGLite. Fill rules and blend modes are both plain ints and share
 * the values 0 and 1, so swapping the fill_rule and blend arguments still compiles but draws with
 * the wrong mode.
 */
public class vg_lite {
	/** Non-Zero rule */
	public static final int VG_LITE_FILL_NON_ZERO = 0X00;
	/** Even-Odd rule */
	public static final int VG_LITE_FILL_EVEN_ODD = 0X01;
	/** None blend */
	public static final int VG_LITE_BLEND_NONE = 0;
	/** Src over */
	public static final int VG_LITE_BLEND_SRC_OVER = 1;
	/** Dst over */
	public static final int VG_LITE_BLEND_DST_OVER = 2;
	/** Src in */
	public static final int VG_LITE_BLEND_SRC_IN = 3;
	/** Dst in */
	public static final int VG_LITE_BLEND_DST_IN = 4;
	/** Screen */
	public static final int VG_LITE_BLEND_SCREEN = 5;
	/** Multiply */
	public static final int VG_LITE_BLEND_MULTIPLY = 6;
	/** Additive */
	public static final int VG_LITE_BLEND_ADDITIVE = 7;
	/** Subtract */
	public static final int VG_LITE_BLEND_SUBTRACT = 8;

	/*************************************************************************
	 * Draw Functions
	 *************************************************************************/

	/***
	 * Clear a target rectangular area by a specified color value.
	 * @param x The horizontal left edge of the clear rectangle.
	 * @param y The vertical bottom edge of the clear rectangle.
	 * @param width The width of the clear rectangle.
	 * @param height The height of the clear rectangle.
	 * @param color Color value to clear the rectangle with, in ARGB8888 format.
	 * @throws vg_lite_error
	 */
	public static void vg_lite_clear(int x, int y, int width, int height, int color) throws vg_lite_error {
		check_error(VGLite.vg_lite_clear(x, y, width, height, color), "vg_lite_clear");
	}

	/***
	 * Draw a solid color.
	 * @param gc
	 * @param path
	 * @param fill_rule
	 * @param path_matrix 32 bit row major affine transformation (x' = ax + cy + tx)
	 * @param blend The blend mode to draw paths with to the target buffer.
	 * @param color ARGB8888 Color
	 * @throws vg_lite_error
	 */
	public static void vg_lite_draw_path(GraphicsContext gc, vg_lite_path  path, int fill_rule, vg_lite_matrix path_matrix, int blend, int color) throws vg_lite_error {
		// The color is packed ARGB8888 with alpha in the top byte, so 0xFFFF0000 is opaque red and
		// 0x00FF0000 is fully transparent.
		check_error(VGLite.vg_lite_draw_path(gc, path.getPath(), path.getPathOffset(), path.getPathLength(), path.getFormat(), fill_rule, path_matrix.getHandle(), blend, color), "vg_lite_draw_path");
	}

	/***
	 * Draw a gradient.
	 * @param gc
	 * @param path
	 * @param fill_rule
	 * @param path_matrix 32 bit row major affine transformation (x' = ax + cy + tx)
	 * @param gradient stop parameters set
	 * @param blend The blend mode to draw paths with to the target buffer.
	 * @throws vg_lite_error
	 *
	 * Note that the image matrix transform the image coordinates (u,v) to screen
	 * coordinates (x,y), while the gradient matrix is the other way around,
	 * that is the image is transformed by the inversion matrix
	 * before it used in the same fill algorithm with solid color.
	 * The gradient matrix could be the inversion of path matrix
	 * to cover the whole painting bounding box area with gradient.
	 */
	public static void vg_lite_draw_gradient(GraphicsContext gc, vg_lite_path path, int fill_rule,  vg_lite_matrix path_matrix, vg_lite_gradient gradient, int blend) throws vg_lite_error {
		// The gradient must already have gone through vg_lite_init_grad, vg_lite_set_grad and
		// vg_lite_update_grad, in that order. Without the update step there is no ramp table to
		// sample.
		check_error(VGLite.vg_lite_draw_gradient(gc, path.getPath(), path.getPathOffset(), path.getPathLength(), path.getFormat(), fill_rule, path_matrix.getHandle(), gradient.getHandle(), blend), "vg_lite_draw_gradient");
	}

	private static void check_error(int code, String function) throws vg_lite_error {
		if (code != VGLite.VG_LITE_SUCCESS) {
			throw new vg_lite_error(code, function + " failed with VGLite error " + code);
		}
	}
}
