/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package com.tortadex.edit;

public interface EffectContainerListener {
}
