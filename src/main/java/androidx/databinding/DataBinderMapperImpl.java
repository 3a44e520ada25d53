package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's own, which hands on to the library's (an app build
 * generates this class).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new fenbevio.iskiischgl.DataBinderMapperImpl());
    }
}
