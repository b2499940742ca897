/*
 * Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served by any
 * registry): maps a layout id and its inflated root to the generated binding class, and a root's
 * layout tag back to the layout id.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrToString(int id);

    /** The mappers of the libraries whose layouts this one relies on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
