package android.databinding;

import android.view.View;

/**
 * The app's layout-to-binding map, as a data-binding build would generate it: one case a layout.
 */
class DataBinderMapperImpl {

    static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case com.rensaNex.R.layout.activity_setting: return new com.rensaNex.Activity_SettingBinding(component, view);
            case com.rensaNex.R.layout.activity_login: return new com.rensaNex.LoginActivityBinding(component, view);
            case com.rensaNex.R.layout.activity_register: return new com.rensaNex.RegisterActivityBinding(component, view);
        }
        return null;
    }
}
