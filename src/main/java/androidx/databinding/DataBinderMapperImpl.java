package androidx.databinding;

/**
 * What the data binding annotation processor generates into the app: DataBindingUtil creates it
 * and it hands the app's layouts to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fenralor.user.DataBinderMapperImpl());
    }
}
