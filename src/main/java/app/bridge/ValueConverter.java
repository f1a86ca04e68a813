/*
 * Declares how a value of type T is converted to and from strings, normalized, created empty, or
 * read from a PrimitiveType.
 */
package app.bridge;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public interface ValueConverter<T> {
    String format(T value);

    T fromString(String str);

    T parse(String str);

    T normalize(T val);

    T createEmpty();

    T readFrom(PrimitiveType key);
}
