/*
 * Declares an abstract class with no fields or methods of its own.
 */
package app.frequency;

public abstract class FrequencyCapMap {
}
