package app.di2;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation that memoizes the result returned from a delegate Provider.
 *
 * <p>When the first call to {@code get} is made, the original {@code Provider} is called and its
 * result is memoized for all subsequent {@code get} calls.
 *
 * <p><b>Note:</b> Uncached calls lock on this provider, so concurrent first calls ask the delegate
 * for only one instance.
 */
public final class DoubleCheck<T> implements Provider<T> {
  /**
   * Sentinel unlike any delegate result, so a null result is also cached.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider<T> delegate;
  public volatile Object value = UNINITIALIZED;

  public DoubleCheck(Provider<T> delegate) {
    this.delegate = delegate;
  }

  /**
   * Wraps the given delegate Provider, unless it already is a {@link DoubleCheck} or
   * {@link ScopedProvider}.
   */
  public static <P extends Provider<T>, T> Provider<T> wrap(P delegate) {
    // Wrapping an already memoizing provider would only add another cache layer.
    if (delegate instanceof DoubleCheck || delegate instanceof ScopedProvider) {
      return delegate;
    }

    return new DoubleCheck<>(delegate);
  }

  @Override
  public T get() {
    Object result = value;

    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          Provider<T> provider = delegate;

          // A null delegate means another thread already stored its result, because value is
          // written before delegate is cleared.
          if (provider == null) {
            return (T) value;
          }

          result = provider.get();

          // Keep this write before clearing delegate; the null check above relies on it.
          value = result;

          delegate = null;
        }
      }
    }

    return (T) result;
  }
}
