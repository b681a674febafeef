package androidx.databinding;

/** The mapper DataBindingUtil creates: this app's binding mappers, each with the mappers it depends on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welrovan.os14.launcher.DataBinderMapperImpl());
        addMapper(new com.welrovan.theme.DataBinderMapperImpl());
        addMapper(new com.welrovan.toolboxlib.DataBinderMapperImpl());
    }
}
