package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name. It merges the app module's mapper; addMapper also adds
 * every mapper that one collects (the base adapters, carbon and countdownview).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new co.syvitro.android.wind.q.DataBinderMapperImpl());
  }
}
