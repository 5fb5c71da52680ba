// Stand-in for the VGLite driver and its GPU: matrices and gradients live here behind int handles, and paths are
// filled on the CPU without anti-aliasing; the quality and the bounds are ignored.
package vglite;

import ej.microui.display.GraphicsContext;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VGLite {
	public static final int VG_LITE_SUCCESS = 0;
	public static final int VG_LITE_INVALID_ARGUMENT = 1;
	public static final int VG_LITE_NO_CONTEXT = 3;

	private static final Map<Integer, Object> objects = new HashMap<>();
	private static int next;
	private static GraphicsContext last;

	private static int put(Object object) {
		objects.put(++next, object);
		return next;
	}

	public static int newMatrix() {
		return put(new float[] { 1, 0, 0, 0, 1, 0, 0, 0, 1 });
	}

	public static void free(int handle) {
		objects.remove(handle);
	}

	public static void vg_lite_identity(int matrix) {
		float[] m = (float[]) objects.get(matrix);
		Arrays.fill(m, 0);
		m[0] = m[4] = m[8] = 1;
	}

	/** M = M x T, so T acts first on the points. */
	private static void multiply(int matrix, float... t) {
		float[] m = (float[]) objects.get(matrix), r = new float[9];
		for (int i = 0; i < 9; i++) {
			for (int k = 0; k < 3; k++) {
				r[i] += m[i / 3 * 3 + k] * t[k * 3 + i % 3];
			}
		}
		System.arraycopy(r, 0, m, 0, 9);
	}

	public static void vg_lite_translate(float tx, float ty, int matrix) {
		multiply(matrix, 1, 0, tx, 0, 1, ty, 0, 0, 1);
	}

	public static void vg_lite_scale(float scaleX, float scaleY, int matrix) {
		multiply(matrix, scaleX, 0, 0, 0, scaleY, 0, 0, 0, 1);
	}

	public static void vg_lite_rotate(float degrees, int matrix) {
		double radians = Math.toRadians(degrees);
		float c = (float) Math.cos(radians), s = (float) Math.sin(radians);
		multiply(matrix, c, -s, 0, s, c, 0, 0, 0, 1);
	}

	public static void vg_lite_perspective(float px, float py, int matrix) {
		multiply(matrix, 1, 0, 0, 0, 1, 0, px, py, 1);
	}

	private static class Gradient {
		final int matrix = newMatrix();
		int[] colors, stops, ramp;
	}

	public static int newGradient() {
		return put(new Gradient());
	}

	public static int gradientMatrix(int gradient) {
		return ((Gradient) objects.get(gradient)).matrix;
	}

	public static void vg_lite_init_grad(int gradient) {
		Gradient g = (Gradient) objects.get(gradient);
		g.colors = g.stops = g.ramp = null;
	}

	public static void vg_lite_set_grad(int gradient, int count, int[] color_stops, int[] stops) {
		Gradient g = (Gradient) objects.get(gradient);
		g.colors = Arrays.copyOf(color_stops, count);
		g.stops = Arrays.copyOf(stops, count);
	}

	/** The first colour before the first stop, the last after the last, linear per channel between two stops. */
	public static void vg_lite_update_grad(int gradient) {
		Gradient g = (Gradient) objects.get(gradient);
		int n = g.stops.length;
		g.ramp = new int[256];
		for (int i = 0; i < 256; i++) {
			int k = 0;
			while (k < n - 1 && g.stops[k + 1] <= i) {
				k++;
			}
			float f = k == n - 1 ? 0 : Math.max(0, (i - g.stops[k]) / (float) (g.stops[k + 1] - g.stops[k]));
			for (int shift = 0; shift < 32; shift += 8) {
				g.ramp[i] |= Math.round((g.colors[k] >>> shift & 255) * (1 - f) + (g.colors[Math.min(k + 1, n - 1)] >>> shift & 255) * f) << shift;
			}
		}
	}

	private static float[] map(float[] m, float x, float y) {
		float w = m[6] * x + m[7] * y + m[8];
		return new float[] { (m[0] * x + m[1] * y + m[2]) / w, (m[3] * x + m[4] * y + m[5]) / w };
	}

	/**
	 * Paints in the context last drawn into rather than a target the caller names, unlike the
	 * VGLite driver, whose vg_lite_clear takes the target buffer; before any draw it returns
	 * VG_LITE_NO_CONTEXT.
	 */
	public static int vg_lite_clear(int x, int y, int width, int height, int color) {
		if (last == null) {
			return VG_LITE_NO_CONTEXT;
		}
		for (int j = Math.max(y, 0); j < Math.min(y + height, last.getHeight()); j++) {
			for (int i = Math.max(x, 0); i < Math.min(x + width, last.getWidth()); i++) {
				last.writePixel(i, j, color);
			}
		}
		return VG_LITE_SUCCESS;
	}

	public static int vg_lite_draw_path(GraphicsContext gc, byte[] path, int offset, int length, int format, int fill_rule, int matrix, int blend, int color) {
		return fill(gc, path, offset, length, format, fill_rule, matrix, blend, color, null);
	}

	public static int vg_lite_draw_gradient(GraphicsContext gc, byte[] path, int offset, int length, int format, int fill_rule, int matrix, int gradient, int blend) {
		Gradient g = (Gradient) objects.get(gradient);
		return g.ramp == null ? VG_LITE_INVALID_ARGUMENT : fill(gc, path, offset, length, format, fill_rule, matrix, blend, 0, g);
	}

	/** Flattens the path into closed polygons, one edge {x0, y0, x1, y1} each, on screen; null for an unknown opcode. */
	private static List<float[]> edges(ByteBuffer data, int format, float[] m) {
		int size = format == 0 ? 1 : format == 1 ? 2 : 4;
		List<float[]> edges = new ArrayList<>();
		float cx = 0, cy = 0, sx = 0, sy = 0;
		while (data.hasRemaining()) {
			int op = data.get(data.position()) & 0xFF;
			data.position(data.position() + size);
			if (op == 0) {
				break;
			}
			if (op > 9) {
				return null;
			}
			int n = op < 6 ? 1 : op < 8 ? 2 : 3;
			float[] p = { cx, cy, sx, sy };
			if (op > 1) {
				p = new float[2 * n + 2];
				p[0] = cx;
				p[1] = cy;
				for (int i = 2; i < p.length; i++) {
					p[i] = (format == 0 ? data.get() : format == 1 ? data.getShort() : format == 2 ? data.getInt() : data.getFloat()) + ((op & 1) == 1 ? p[i % 2] : 0);
				}
			}
			if (op == 2 || op == 3) {
				edges.add(edge(m, cx, cy, sx, sy));
				cx = sx = p[2];
				cy = sy = p[3];
				continue;
			}
			int steps = n == 1 ? 1 : 16;
			for (int k = 1; k <= steps; k++) {
				float t = (float) k / steps;
				float[] q = p.clone();
				for (int l = q.length - 2; l > 0; l -= 2) {
					for (int i = 0; i < l; i++) {
						q[i] += t * (q[i + 2] - q[i]);
					}
				}
				edges.add(edge(m, cx, cy, q[0], q[1]));
				cx = q[0];
				cy = q[1];
			}
		}
		edges.add(edge(m, cx, cy, sx, sy));
		return edges;
	}

	private static float[] edge(float[] m, float x0, float y0, float x1, float y1) {
		float[] a = map(m, x0, y0), b = map(m, x1, y1);
		return new float[] { a[0], a[1], b[0], b[1] };
	}

	private static int fill(GraphicsContext gc, byte[] path, int offset, int length, int format, int fill_rule, int matrix, int blend, int color, Gradient gradient) {
		if (fill_rule < 0 || fill_rule > 1 || blend < 0 || blend > 8 || format < 0 || format > 3) {
			return VG_LITE_INVALID_ARGUMENT;
		}
		ByteBuffer data = ByteBuffer.wrap(path, offset, length).order(ByteOrder.LITTLE_ENDIAN);
		List<float[]> edges = edges(data, format, (float[]) objects.get(matrix));
		if (edges == null) {
			return VG_LITE_INVALID_ARGUMENT;
		}
		last = gc;
		// a gradient maps the pixel centre from screen to ramp
		float[] ramp_matrix = gradient == null ? null : (float[]) objects.get(gradient.matrix);
		for (int y = 0; y < gc.getHeight(); y++) {
			for (int x = 0; x < gc.getWidth(); x++) {
				float px = x + 0.5f, py = y + 0.5f;
				int winding = 0;
				for (float[] e : edges) {
					if ((e[1] <= py) != (e[3] <= py) && e[0] + (py - e[1]) * (e[2] - e[0]) / (e[3] - e[1]) > px) {
						winding += e[3] > e[1] ? 1 : -1;
					}
				}
				if (fill_rule == 0 ? winding != 0 : (winding & 1) != 0) {
					int source = gradient == null ? color : gradient.ramp[(int) Math.max(0, Math.min(255, map(ramp_matrix, px, py)[0]))];
					gc.writePixel(x, y, blend(blend, source, gc.readPixel(x, y)));
				}
			}
		}
		return VG_LITE_SUCCESS;
	}

	/** Blends per channel on premultiplied values, alpha first; the result is stored back as plain ARGB8888. */
	private static int blend(int mode, int s, int d) {
		float sa = (s >>> 24) / 255f, da = (d >>> 24) / 255f, ra = 0;
		int out = 0;
		for (int shift = 24; shift >= 0; shift -= 8) {
			float a = (s >>> shift & 255) / 255f * (shift == 24 ? 1 : sa), b = (d >>> shift & 255) / 255f * (shift == 24 ? 1 : da);
			float[] r = { a, a + (1 - sa) * b, (1 - da) * a + b, da * a, sa * b, a + b - a * b, a * (1 - da) + b * (1 - sa) + a * b, a + b, b * (1 - a) };
			float v = Math.min(r[mode], 1);
			if (shift == 24) {
				ra = v;
			} else {
				v = ra == 0 ? 0 : Math.min(v / ra, 1);
			}
			out |= Math.round(v * 255) << shift;
		}
		return out;
	}
}
