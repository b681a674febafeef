/*
 * Marker interface that joins the container and element roles for a reflected class and adds no
 * members of its own.
 */
package kotlin.reflect.impl;

public interface ReflectClass extends ReflectContainer, ReflectElement {

}
