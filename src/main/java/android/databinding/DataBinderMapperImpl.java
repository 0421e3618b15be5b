/*
 * Turns a layout resource id into the binding object for a view inflated from that layout. The
 * static getDataBinder switches on the id and constructs the matching binding class, passing along
 * the component and the root view; ids it does not list yield null. Each binding class then finds
 * its own child views from that root in its constructor, so this map only chooses the class and
 * keeps no state between calls.
 */
package android.databinding;

import android.view.View;

/**
 * The app's layout-to-binding map, as a data-binding build would generate it: one case a layout.
 */
class DataBinderMapperImpl {

    /**
     * Every call builds a new binding around view and nothing is cached, so two calls for one view
     * give two separate objects holding the same child views. layoutId must be the layout that
     * view was inflated from, because the chosen constructor casts child views to fixed widget
     * types and can throw ClassCastException on a view of another type.
     */
    static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each case label is an R.layout constant, which must be a compile-time constant for the
        // switch to build; two labels with the same value would not compile, so case order carries
        // no meaning.
        switch (layoutId) {
            // Example: a view inflated from activity_setting with component c yields new
            // Activity_SettingBinding(c, view); every case returns at once, so none falls through
            // to the next.
            case com.rensaNex.R.layout.activity_setting: return new com.rensaNex.Activity_SettingBinding(component, view);
            case com.rensaNex.R.layout.activity_sites_details: return new com.rensaNex.SitesDetailsActivityBinding(component, view);
            // Activity_Menu_HomeBinding types its included loading overlay as
            // DialogViewLoadingBinding, the same class this case builds for loading_view.
            case com.rensaNex.R.layout.loading_view: return new com.rensaNex.DialogViewLoadingBinding(component, view);
            // This class lives in com.rensaNex.databinding rather than com.rensaNex, so its fully
            // qualified name here must follow it if it moves.
            case com.rensaNex.R.layout.item_site_tab: return new com.rensaNex.databinding.ItemSiteTabBinding(component, view);
            case com.rensaNex.R.layout.item_site_details_recommend: return new com.rensaNex.ItemSiteDetailsRecommendBinding(component, view);
            case com.rensaNex.R.layout.item_site_info_address: return new com.rensaNex.ItemSiteInfoAddressBinding(component, view);
            case com.rensaNex.R.layout.item_site_info_common: return new com.rensaNex.ItemSiteInfoCommonBinding(component, view);
            case com.rensaNex.R.layout.item_site_info_hour: return new com.rensaNex.ItemSiteInfoHourBinding(component, view);
            case com.rensaNex.R.layout.item_site_info_phone: return new com.rensaNex.ItemSiteInfoPhoneBinding(component, view);
            // Class names need not echo the layout name, as activity_login maps to
            // LoginActivityBinding, so find the class through this switch before renaming a
            // layout.
            case com.rensaNex.R.layout.activity_login: return new com.rensaNex.LoginActivityBinding(component, view);
            case com.rensaNex.R.layout.activity_register: return new com.rensaNex.RegisterActivityBinding(component, view);
            case com.rensaNex.R.layout.activity_mine_consult: return new com.rensaNex.Activity_Mine_ConsultBinding(component, view);
            case com.rensaNex.R.layout.activity_place_search: return new com.rensaNex.PlaceSearchActivityBinding(component, view);
            case com.rensaNex.R.layout.activity_travel_traffic: return new com.rensaNex.TravelTrafficActivityBinding(component, view);
            case com.rensaNex.R.layout.activity_webview: return new com.rensaNex.Activity_WebViewBinding(component, view);
            case com.rensaNex.R.layout.item_plan_details_bus: return new com.rensaNex.ItemPlanDetailsBusBinding(component, view);
            case com.rensaNex.R.layout.item_plan_details_walk: return new com.rensaNex.ItemPlanDetailsWalkBinding(component, view);
            case com.rensaNex.R.layout.item_foot: return new com.rensaNex.ItemFootBinding(component, view);
            case com.rensaNex.R.layout.item_foot_header: return new com.rensaNex.ItemFootHeaderBinding(component, view);
            case com.rensaNex.R.layout.item_my_foot: return new com.rensaNex.ItemMyFootBinding(component, view);
            case com.rensaNex.R.layout.activity_my_foot_title_edit: return new com.rensaNex.MyFootTitleEditActivityBinding(component, view);
            case com.rensaNex.R.layout.activity_my_foot_edit: return new com.rensaNex.MyFootEditActivityBinding(component, view);
            case com.rensaNex.R.layout.activity_location_search: return new com.rensaNex.LocationSearchActivityBinding(component, view);
            case com.rensaNex.R.layout.fragment_listen: return new com.rensaNex.ListenFragmentBinding(component, view);
            case com.rensaNex.R.layout.fragment_vr: return new com.rensaNex.VRFragmentBinding(component, view);
            case com.rensaNex.R.layout.activity_music_detail: return new com.rensaNex.Activity_Music_DetailBinding(component, view);
            case com.rensaNex.R.layout.activity_music_list: return new com.rensaNex.Activity_Music_ListBinding(component, view);
            case com.rensaNex.R.layout.fragment_mine: return new com.rensaNex.FragmentMineBinding(component, view);
            case com.rensaNex.R.layout.activity_about_us: return new com.rensaNex.Activity_About_UsBinding(component, view);
            case com.rensaNex.R.layout.activity_mine_msg_list: return new com.rensaNex.Activity_Mine_Msg_ListBinding(component, view);
            case com.rensaNex.R.layout.activity_msg_detail: return new com.rensaNex.Activity_Msg_DetailBinding(component, view);
            case com.rensaNex.R.layout.activity_my_trip: return new com.rensaNex.MyTripActivityBinding(component, view);
            case com.rensaNex.R.layout.activity_trip_detail_mine: return new com.rensaNex.TripDetailMineActivityBinding(component, view);
            case com.rensaNex.R.layout.activity_search: return new com.rensaNex.Activity_SearchBinding(component, view);
            case com.rensaNex.R.layout.activity_menu_home: return new com.rensaNex.Activity_Menu_HomeBinding(component, view);
            // Like item_site_tab, this one resolves to the com.rensaNex.databinding package.
            case com.rensaNex.R.layout.item_travel_traffic_tab: return new com.rensaNex.databinding.ItemTravelTrafficTabBinding(component, view);
            case com.rensaNex.R.layout.activity_trip_list: return new com.rensaNex.Activity_Trip_ListBinding(component, view);
            case com.rensaNex.R.layout.fragment_trip_list: return new com.rensaNex.Fragment_Trip_ListBinding(component, view);
            case com.rensaNex.R.layout.list_item_trip_list_adapter: return new com.rensaNex.TripListAdapterBinding(component, view);
            case com.rensaNex.R.layout.activity_trip_details: return new com.rensaNex.TripDetailsActivityBinding(component, view);
            case com.rensaNex.R.layout.activity_news_detail: return new com.rensaNex.Activity_News_DetailBinding(component, view);
            case com.rensaNex.R.layout.fragment_headline_list: return new com.rensaNex.Fragment_Headline_ListBinding(component, view);
            case com.rensaNex.R.layout.list_item_headline_adapter: return new com.rensaNex.HeadlineAdapterBinding(component, view);
            case com.rensaNex.R.layout.list_item_high_qual_strate_adapter: return new com.rensaNex.HighQualStrategyAdapterBinding(component, view);
            case com.rensaNex.R.layout.list_item_high_qual_detail_adapter: return new com.rensaNex.HighQualDetailAdapterBinding(component, view);
            case com.rensaNex.R.layout.activity_main: return new com.rensaNex.ActivityMainBinding(component, view);
            // The layout and class names differ here, so this case is the only link between
            // dialog_view_new_version and DialogViewCheckVersionBinding.
            case com.rensaNex.R.layout.dialog_view_new_version: return new com.rensaNex.DialogViewCheckVersionBinding(component, view);
            case com.rensaNex.R.layout.dialog_view_version_progress: return new com.rensaNex.DialogViewVersionProgressBinding(component, view);
            case com.rensaNex.R.layout.fragment_home: return new com.rensaNex.HomeFragmentBinding(component, view);
            case com.rensaNex.R.layout.list_item_guess_you_like_adapter: return new com.rensaNex.GuessYouLikeAdapterBinding(component, view);
        }
        // An id with no case, zero included, falls out of the switch and returns null, so callers
        // must check the result before use.
        return null;
    }
}
