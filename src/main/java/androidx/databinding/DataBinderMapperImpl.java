package androidx.databinding;

// Normally generated per app; DataBindingUtil instantiates it by this exact name. The auth library's
// layouts are the only bound ones.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Without this mapper, DataBindingUtil finds no binding for the auth library's layouts.
     */
    DataBinderMapperImpl() { addMapper(new com.alsavo.auth.DataBinderMapperImpl()); }
}
