/*
 * Draws small paths into fresh contexts through the vg_lite wrappers and checks single pixels.
 * Most tests use draw, a 20 by 20 context filled with BLEND_NONE, so a filled pixel reads exactly
 * the colour and an untouched one is expected to read 0.
 */
package com.zalrato.vivante;

import static com.zalrato.vivante.vg_lite.*;
import static com.zalrato.vivante.vg_lite_matrix.*;
import static com.zalrato.vivante.vg_lite_path.*;
import static org.junit.Assert.*;

import ej.microui.display.GraphicsContext;
import org.junit.Test;

public class vg_liteTest {
	private static final int RED = 0xFFFF0000;
	/** S8 square from (0, 0) to (2, 2). */
	private static final byte[] SQUARE = { 2, 0, 0, 4, 2, 0, 4, 2, 2, 4, 0, 2, 0 };

	private static GraphicsContext draw(byte[] data, int fill_rule, vg_lite_matrix matrix, int color) throws vg_lite_error {
		GraphicsContext gc = new GraphicsContext(20, 20);
		vg_lite_draw_path(gc, new vg_lite_path(0, 0, 20, 20, VG_LITE_HIGH, VG_LITE_S8, data), fill_rule, matrix, VG_LITE_BLEND_NONE, color);
		return gc;
	}

	@Test
	public void a_slice_fills_its_shape_and_update_replaces_it() throws vg_lite_error {
		// Bytes 1 to 12, between the 99s, hold the square: move to (2, 2), lines to (6, 2), (6, 6)
		// and (2, 6), and no end opcode.
		vg_lite_path path = new vg_lite_path(2, 2, 6, 6, VG_LITE_HIGH, VG_LITE_S8, new byte[] { 99, 2, 2, 2, 4, 6, 2, 4, 6, 6, 4, 2, 6, 99 }, 1, 12);
		GraphicsContext gc = new GraphicsContext(20, 20);
		vg_lite_draw_path(gc, path, VG_LITE_FILL_NON_ZERO, new vg_lite_matrix(), VG_LITE_BLEND_NONE, RED);
		assertEquals(RED, gc.readPixel(5, 5));
		assertEquals(0, gc.readPixel(6, 5));
		// S16: a relative quad from (10, 10) through y = 4 back to (20, 10)
		path.update(10, 4, 20, 10, VG_LITE_LOW, VG_LITE_S16, new byte[] { 2, 0, 10, 0, 10, 0, 7, 0, 5, 0, -12, -1, 10, 0, 0, 0 });
		gc = new GraphicsContext(20, 20);
		vg_lite_draw_path(gc, path, VG_LITE_FILL_NON_ZERO, new vg_lite_matrix(), VG_LITE_BLEND_NONE, RED);
		assertEquals(0, gc.readPixel(5, 5));
		// At t = 0.5 the curve peaks: x = 2.5 + 7.5 + 5 = 15, y = 2.5 - 1 + 2.5 = 4, so row 4 is
		// filled there and row 3 is not.
		assertEquals(RED, gc.readPixel(15, 4));
		assertEquals(0, gc.readPixel(15, 3));
	}

	@Test
	public void the_fill_rules_differ_on_a_shape_that_winds_twice() throws vg_lite_error {
		byte[] twice = { 2, 2, 2, 4, 8, 2, 4, 8, 8, 4, 2, 8, 1, 2, 2, 2, 4, 8, 2, 4, 8, 8, 4, 2, 8, 1, 0 };
		// Both loops run the same way, so the winding inside is 2: non-zero fills it, even-odd
		// does not.
		assertEquals(RED, draw(twice, VG_LITE_FILL_NON_ZERO, new vg_lite_matrix(), RED).readPixel(5, 5));
		assertEquals(0, draw(twice, VG_LITE_FILL_EVEN_ODD, new vg_lite_matrix(), RED).readPixel(5, 5));
	}

	@Test
	public void src_over_mixes_a_half_transparent_colour_over_the_pixel_beneath() throws vg_lite_error {
		GraphicsContext gc = draw(SQUARE, VG_LITE_FILL_NON_ZERO, new vg_lite_matrix(), 0xFF0000FF);
		vg_lite_draw_path(gc, new vg_lite_path(0, 0, 2, 2, VG_LITE_HIGH, VG_LITE_S8, SQUARE), VG_LITE_FILL_NON_ZERO, new vg_lite_matrix(), VG_LITE_BLEND_SRC_OVER, 0x80FF0000);
		// Alpha 128/255 = 0.502: red 0.502 x 255 = 128, blue (1 - 0.502) x 255 = 127, alpha 0.502
		// + 0.498 = 1.
		assertEquals(0xFF80007F, gc.readPixel(1, 1));
	}

	@Test
	public void translate_then_scale_lands_elsewhere_than_scale_then_translate() throws vg_lite_error {
		vg_lite_matrix first = new vg_lite_matrix();
		vg_lite_translate(4, 0, first);
		// The call made last acts first: the square is scaled to 0 to 4, then shifted right by 4.
		vg_lite_scale(2, 2, first);
		GraphicsContext gc = draw(SQUARE, VG_LITE_FILL_NON_ZERO, first, RED);
		for (int x = 0; x < 20; x++) {
			for (int y = 0; y < 20; y++) {
				assertEquals(x >= 4 && x < 8 && y < 4 ? RED : 0, gc.readPixel(x, y));
			}
		}
		vg_lite_matrix second = new vg_lite_matrix();
		vg_lite_scale(2, 2, second);
		vg_lite_translate(4, 0, second);
		assertEquals(RED, draw(SQUARE, VG_LITE_FILL_NON_ZERO, second, RED).readPixel(9, 1));
	}

	@Test
	public void a_rotation_turns_x_into_y() throws vg_lite_error {
		vg_lite_matrix matrix = new vg_lite_matrix();
		vg_lite_translate(10, 10, matrix);
		vg_lite_rotate(90, matrix);
		// Scale to 8 by 2, rotate (x, y) to (-y, x), then shift: x 8 to 10, y 10 to 18.
		vg_lite_scale(4, 1, matrix);
		GraphicsContext gc = draw(SQUARE, VG_LITE_FILL_NON_ZERO, matrix, RED);
		assertEquals(RED, gc.readPixel(9, 17));
		assertEquals(0, gc.readPixel(11, 11));
	}

	@Test
	public void identity_resets_and_perspective_divides_by_w() throws vg_lite_error {
		vg_lite_matrix matrix = new vg_lite_matrix();
		vg_lite_translate(50, 0, matrix);
		vg_lite_identity(matrix);
		vg_lite_perspective(0.1f, 0, matrix);
		vg_lite_scale(8, 8, matrix);
		GraphicsContext gc = draw(SQUARE, VG_LITE_FILL_NON_ZERO, matrix, RED);
		// After the scale, w = 0.1 X + 1, so the right edge X = 16 lands at 16 / 2.6 = 6.15.
		assertEquals(RED, gc.readPixel(5, 0));
		assertEquals(0, gc.readPixel(7, 0));
	}

	@Test
	public void clear_fills_its_rectangle_in_the_context_last_drawn_into() throws vg_lite_error {
		GraphicsContext gc = draw(SQUARE, VG_LITE_FILL_NON_ZERO, new vg_lite_matrix(), RED);
		// Fills x 1 to 3, y 1 to 17 of the context draw just filled, storing the colour as given
		// despite alpha 0.
		vg_lite_clear(1, 1, 3, 17, 0x00123456);
		assertEquals(RED, gc.readPixel(0, 1));
		assertEquals(0x00123456, gc.readPixel(3, 17));
		assertEquals(0, gc.readPixel(4, 17));
		assertEquals(0, gc.readPixel(3, 18));
	}

	@Test
	public void a_bad_fill_rule_or_opcode_raises_vg_lite_error_with_code_1() {
		for (byte[] data : new byte[][] { SQUARE, { 2, 0, 0, 12 } }) {
			try {
				// SQUARE gets fill rule 2; the other path meets opcode 12 after its move.
				draw(data, data == SQUARE ? 2 : 0, new vg_lite_matrix(), RED);
				fail();
			} catch (vg_lite_error e) {
				assertEquals(1, e.getErrorCode());
			}
		}
	}

	private static GraphicsContext draw_gradient(vg_lite_gradient gradient) throws vg_lite_error {
		vg_lite_matrix matrix = new vg_lite_matrix();
		vg_lite_scale(10, 10, matrix);
		GraphicsContext gc = new GraphicsContext(20, 1);
		vg_lite_draw_gradient(gc, new vg_lite_path(0, 0, 2, 2, VG_LITE_HIGH, VG_LITE_S8, SQUARE), VG_LITE_FILL_NON_ZERO, matrix, gradient, VG_LITE_BLEND_NONE);
		return gc;
	}

	@Test
	public void a_gradient_scaled_over_a_path_runs_from_red_to_blue() throws vg_lite_error {
		try (vg_lite_gradient gradient = new vg_lite_gradient()) {
			vg_lite_gradient.vg_lite_init_grad(gradient);
			vg_lite_gradient.vg_lite_set_grad(gradient, 2, new int[] { RED, 0xFF0000FF }, new int[] { 16, 240 });
			vg_lite_gradient.vg_lite_update_grad(gradient);
			// The ramp index is 12.75 times screen x: pixel 0 gives 6, before stop 16, and pixel
			// 19 gives 248, past stop 240.
			vg_lite_scale(12.75f, 1, gradient.getMatrix());
			GraphicsContext gc = draw_gradient(gradient);
			assertEquals(RED, gc.readPixel(0, 0));
			// Centre 10.5 gives index 133.875, cut to 133; f = 117 / 224 = 0.522: red 255 x 0.478
			// = 122, blue 255 x 0.522 = 133.
			assertEquals(0xFF7A0085, gc.readPixel(10, 0));
			assertEquals(0xFF0000FF, gc.readPixel(19, 0));
		}
	}

	@Test
	public void a_gradient_drawn_before_its_update_raises_vg_lite_error_with_code_1() {
		try (vg_lite_gradient gradient = new vg_lite_gradient()) {
			vg_lite_gradient.vg_lite_init_grad(gradient);
			vg_lite_gradient.vg_lite_set_grad(gradient, 2, new int[] { RED, 0xFF0000FF }, new int[] { 0, 255 });
			draw_gradient(gradient);
			fail();
		} catch (vg_lite_error e) {
			assertEquals(1, e.getErrorCode());
		}
	}
}
