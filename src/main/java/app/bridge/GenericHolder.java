/*
 * Declares an empty generic class with one type parameter and no members.
 */
package app.bridge;

public class GenericHolder<T> {}
