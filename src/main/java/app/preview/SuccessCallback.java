/*
 * Notified once an image has been placed in its view.
 */
package app.preview;

public interface SuccessCallback {
	public abstract void onSuc();
}
