package androidx.databinding;

/**
 * The mapper a data-binding build generates for the app: DataBindingUtil loads it and it hands
 * every lookup on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.et.market.DataBinderMapperImpl());
  }
}
