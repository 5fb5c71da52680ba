// Stand-in for the device runtime's ej.sni.NativeException, so the library builds and runs on a plain JVM.
package ej.sni;

public class NativeException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	private final int errorCode;

	public NativeException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
