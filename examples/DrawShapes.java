/*
 * Builds one 200 by 200 picture in layers and saves it as a PNG at the path in the first argument;
 * each step paints over the one before, so the order of the gradient, clear and triangle decides
 * what shows.
 */
import com.zalrato.vivante.*;
import ej.microui.display.GraphicsContext;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

/** Fills a gradient square, clears a band across it, fills a rotated triangle over it, and writes a PNG. */
public class DrawShapes {
	public static void main(String[] args) throws Exception {
		GraphicsContext gc = new GraphicsContext(200, 200);
		vg_lite_matrix matrix = new vg_lite_matrix();
		vg_lite_matrix.vg_lite_translate(40, 40, matrix);
		// The call made last acts first on the points, so the 2 by 2 square is scaled to 120 and
		// then moved to span 40 to 160.
		vg_lite_matrix.vg_lite_scale(60, 60, matrix);
		vg_lite_gradient gradient = new vg_lite_gradient();
		vg_lite_gradient.vg_lite_init_grad(gradient);
		vg_lite_gradient.vg_lite_set_grad(gradient, 2, new int[] { 0xFFFFCC00, 0xFF0066FF }, new int[] { 0, 255 });
		vg_lite_gradient.vg_lite_update_grad(gradient);
		// screen to ramp: x from 40 to 160 gives 0 to 255
		vg_lite_matrix.vg_lite_scale(2.125f, 1, gradient.getMatrix());
		// The translation acts first, then the 2.125 scale: 160 - 40 = 120, and 120 x 2.125 = 255.
		vg_lite_matrix.vg_lite_translate(-40, 0, gradient.getMatrix());
		byte[] square = { 2, 0, 0, 4, 2, 0, 4, 2, 2, 4, 0, 2, 0 };
		vg_lite.vg_lite_draw_gradient(gc, new vg_lite_path(0, 0, 2, 2, vg_lite_path.VG_LITE_HIGH, vg_lite_path.VG_LITE_S8, square), vg_lite.VG_LITE_FILL_NON_ZERO, matrix, gradient, vg_lite.VG_LITE_BLEND_NONE);
		// Clear takes no context and paints in the one drawn into last, here gc: rows 90 to 109
		// turn opaque white across all 200 columns.
		vg_lite.vg_lite_clear(0, 90, 200, 20, 0xFFFFFFFF);
		vg_lite_matrix.vg_lite_identity(matrix);
		vg_lite_matrix.vg_lite_translate(100, 100, matrix);
		vg_lite_matrix.vg_lite_rotate(30, matrix);
		vg_lite_matrix.vg_lite_scale(70, 70, matrix);
		byte[] triangle = { 2, 0, -1, 4, 1, 1, 4, -1, 1, 0 };
		vg_lite.vg_lite_draw_path(gc, new vg_lite_path(-1, -1, 1, 1, vg_lite_path.VG_LITE_HIGH, vg_lite_path.VG_LITE_S8, triangle), vg_lite.VG_LITE_FILL_NON_ZERO, matrix, vg_lite.VG_LITE_BLEND_SRC_OVER, 0x80FF0000);
		BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < 200; y++) {
			for (int x = 0; x < 200; x++) {
				image.setRGB(x, y, gc.readPixel(x, y));
			}
		}
		ImageIO.write(image, "png", new File(args[0]));
	}
}
