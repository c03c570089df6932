package app.di2;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation that wraps a delegate and caches the first result of its
 * {@code get()} method.
 *
 * <p><b>Note:</b> This uses double-checked locking, so the delegate is asked for its instance only
 * on the first call to {@link #get()}. Any subsequent calls will return the instance directly.
 */
public final class ScopedProvider implements Provider {
  /**
   * Sentinel unlike any delegate result, so a null result is also cached.
   */
  public static final Object UNINITIALIZED = new Object();

  /** Throws if the protected value was already set to a different result. */
  public static Object assertSameValue(Object protectedValue, Object resultValue) {
    boolean isInited = protectedValue != UNINITIALIZED;

    if (isInited && protectedValue != resultValue) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
              + protectedValue
              + " & "
              + resultValue
              + ". This is likely due to a circular dependency.");
    }

    return resultValue;
  }

  public volatile Provider delegate;
  public volatile Object value = UNINITIALIZED;

  public ScopedProvider(Provider delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    // One volatile read on the fast path; the lock is taken only while uninitialized.
    Object current = value;

    if (current == UNINITIALIZED) {
      synchronized (this) {
        current = value;

        if (current == UNINITIALIZED) {
          current = delegate.get();
          // The lock is reentrant: if delegate.get() called get() again on this thread, value is
          // already set, and a different result throws.
          assertSameValue(value, current);

          value = current;

          // Dropping the delegate after caching lets it be garbage collected.
          delegate = null;
        }
      }
    }

    return current;
  }
}
