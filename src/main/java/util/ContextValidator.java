/*
 * Throws on a null reference and otherwise returns it, so the call can be used inline.
 */
package util;

public abstract class ContextValidator {
  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }
}
