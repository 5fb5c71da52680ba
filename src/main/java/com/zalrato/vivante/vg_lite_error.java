/*
 * Holds a VGLite status code and message; vg_lite throws it when a drawing call reports anything
 * other than success.
 */
package com.zalrato.vivante;

import ej.sni.NativeException;

public class vg_lite_error extends NativeException{
	private static final long serialVersionUID = 3067586278861595017L;
	public vg_lite_error(int errorCode, String message) {
		super(errorCode, message);
	}
}
