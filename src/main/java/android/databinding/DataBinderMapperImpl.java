package android.databinding;

import android.view.View;

/**
 * The app's layout-to-binding map, as a data-binding build would generate it: one case a layout.
 */
class DataBinderMapperImpl {

    static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case com.rensaNex.R.layout.activity_setting: return new com.rensaNex.Activity_SettingBinding(component, view);
            case com.rensaNex.R.layout.activity_sites_details: return new com.rensaNex.SitesDetailsActivityBinding(component, view);
            case com.rensaNex.R.layout.loading_view: return new com.rensaNex.DialogViewLoadingBinding(component, view);
            case com.rensaNex.R.layout.item_site_tab: return new com.rensaNex.databinding.ItemSiteTabBinding(component, view);
            case com.rensaNex.R.layout.item_site_details_recommend: return new com.rensaNex.ItemSiteDetailsRecommendBinding(component, view);
            case com.rensaNex.R.layout.item_site_info_address: return new com.rensaNex.ItemSiteInfoAddressBinding(component, view);
            case com.rensaNex.R.layout.item_site_info_common: return new com.rensaNex.ItemSiteInfoCommonBinding(component, view);
            case com.rensaNex.R.layout.item_site_info_hour: return new com.rensaNex.ItemSiteInfoHourBinding(component, view);
            case com.rensaNex.R.layout.item_site_info_phone: return new com.rensaNex.ItemSiteInfoPhoneBinding(component, view);
            case com.rensaNex.R.layout.activity_news_detail: return new com.rensaNex.Activity_News_DetailBinding(component, view);
            case com.rensaNex.R.layout.fragment_headline_list: return new com.rensaNex.Fragment_Headline_ListBinding(component, view);
            case com.rensaNex.R.layout.list_item_headline_adapter: return new com.rensaNex.HeadlineAdapterBinding(component, view);
            case com.rensaNex.R.layout.list_item_high_qual_strate_adapter: return new com.rensaNex.HighQualStrategyAdapterBinding(component, view);
            case com.rensaNex.R.layout.list_item_high_qual_detail_adapter: return new com.rensaNex.HighQualDetailAdapterBinding(component, view);
        }
        return null;
    }
}
