/*
 * Merged data-binding mapper that registers the app package's own mapper when constructed.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melmetro.logi.android.DataBinderMapperImpl());
  }
}
