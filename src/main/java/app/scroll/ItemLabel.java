/*
 * Pairs a fixed display text with a checked flag that starts false.
 */
package app.scroll;

public final class ItemLabel {
	public final String text;
	public boolean checked;

	public ItemLabel(String text) {
		this.text = text;
		this.checked = false;
	}
}
