/*
 * Marker for a reflected type that carries only what ReflectElement declares.
 */
package kotlin.reflect.impl;

public interface ReflectType extends ReflectElement {

}
