/*
 * Declares a single callback that receives a page number to snap to immediately.
 */
package app.scroll;

public interface PageSnapper {
	void snapToPageImmediately(final int page);
}
