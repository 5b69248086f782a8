package android.databinding;

/**
 * The mapper DataBindingUtil looks up by this fixed name. It merges the app's own mapper, which in
 * turn names the data binding adapters library's mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new id.code.gimidriver.DataBinderMapperImpl());
    }
}
