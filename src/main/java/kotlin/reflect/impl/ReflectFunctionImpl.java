/*
 * Empty subtype of ReflectFunction that adds no members, so implementers supply every inherited
 * method.
 */
package kotlin.reflect.impl;

public interface ReflectFunctionImpl extends ReflectFunction {

}
