package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads by this name: it hands layouts on to the library's
 * mapper (and, through it, to databinding-adapters').
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fenbevio.iskilibrary.DataBinderMapperImpl());
    }
}
