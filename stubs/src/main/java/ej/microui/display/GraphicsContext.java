// Stand-in for the device runtime's ej.microui.display.GraphicsContext: a plain ARGB8888 pixel buffer, all 0 at first.
package ej.microui.display;

public class GraphicsContext {
	private final int width;
	private final int height;
	private final int[] pixels;

	public GraphicsContext(int width, int height) {
		this.width = width;
		this.height = height;
		this.pixels = new int[width * height];
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int readPixel(int x, int y) {
		return pixels[y * width + x];
	}

	public void writePixel(int x, int y, int color) {
		pixels[y * width + x] = color;
	}
}
