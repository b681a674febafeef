/*
 * Contract for a reflected function: it can be called with positional or mapped arguments, and it
 * exposes its parameters, return type, type parameters, visibility and modality flags.
 */
package kotlin.reflect.impl;

import java.util.List;
import java.util.Map;

public interface ReflectFunction extends ReflectElement {

    Object call(Object... args);

    Object callBy(Map args);

    List getParameters();

    ReflectType getReturnType();

    List getTypeParameters();

    ReflectVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
