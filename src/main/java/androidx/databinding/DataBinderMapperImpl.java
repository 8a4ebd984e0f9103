/*
 * Joins the app's mapper with two library mappers so a binder lookup can be answered by any of
 * them.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tellenix.mobiletravel.DataBinderMapperImpl());
        addMapper(new com.chad.library.DataBinderMapperImpl());
        addMapper(new com.cstools.ali.DataBinderMapperImpl());
    }
}
