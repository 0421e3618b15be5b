/*
 * Builds the home screen from several separate requests that initData starts through the
 * presenter. Each reply comes back to its own on-callback, which fills one section: the ad banner,
 * the menu grid, the headline flipper, two strategy cards, two trip cards, four hot items, the
 * theme list or the guess-you-like list. The hot and theme requests are made only from a
 * successful menu reply. The card sections are filled only when a reply has exactly as many items
 * as there are slots. Click handlers set in initAction read whatever items the binding holds when
 * the click happens. Selecting a tab requests guess-you-like again with the keyword for that tab.
 */
package com.rensaNex.view.view;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.rensaNex.HomeFragmentBinding;
import com.rensaNex.R;
import com.rensaNex.databinding.ItemSiteTabBinding;
import com.rensaNex.db.entity.AppMenuDictionary;
import com.rensaNex.network.Network;
import com.rensaNex.network.entity.ArticleListPageResult;
import com.rensaNex.network.entity.GuessYouLikeResult;
import com.rensaNex.network.entity.HomeAdsBannersResult;
import com.rensaNex.network.entity.TripListEntityResult;
import com.rensaNex.utils.Constant;
import com.rensaNex.view.adapter.AdsBannerAdapter;
import com.rensaNex.view.adapter.GuessYouLikeAdapter;
import com.rensaNex.view.adapter.HomeMenuAdapter;
import com.rensaNex.view.adapter.ThemeLookAdapter;
import com.rensaNex.view.contract.IFragmentHomeContract;
import com.rensaNex.view.presenter.HomePresenter;
import com.rensanex.framework.fragment.BaseFragment;
import com.rensanex.framework.glide.GlideUtils;
import com.rensanex.framework.support.toast.Tip;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class HomeFragment extends BaseFragment implements IFragmentHomeContract.View {

  private Activity mActivity;

  private HomeFragmentBinding binding;

  private HomePresenter presenter;

  /**
   * This is the list handed to the banner, and the banner click handler reads it by position, so
   * replies change its contents in place.
   */
  private List<HomeAdsBannersResult.DataBean> adsList = new ArrayList<>();
  private List<AppMenuDictionary> menuList = new ArrayList<>();

  private GuessYouLikeAdapter guessYouLikeAdapter;
  private HomeMenuAdapter homeMenuAdapter;
  private ThemeLookAdapter themeLookAdapter;

  /**
   * Indexed by tab position: the tab at index i sends tabKeyWords[i], so this order must stay the
   * same as the order of the tab titles built in initView.
   */
  private String[] tabKeyWords =
      new String[] { "景区景点", "地道美食", "旅游住宿" };

  public HomeFragment() {
  }

  public static HomeFragment newInstance() {
    HomeFragment fragment = new HomeFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected void initDataBinding(View rootView) {
    binding = DataBindingUtil.bind(rootView);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_home;
  }

  @Override protected void initView() {
    //menu
    homeMenuAdapter = new HomeMenuAdapter(getActivity(), null);
    // The menu grid shows five entries per row.
    GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
    binding.appMenuList.setLayoutManager(manager);

    binding.appMenuList.setItemAnimator(new DefaultItemAnimator());
    binding.appMenuList.setAdapter(homeMenuAdapter);

    homeMenuAdapter.setOnItemClickListener((v, dictionary) -> {
      // The id checks run before the operate checks. These two menus, and their "_en" variants,
      // open their own screens whatever their operate value is.
      if (dictionary.getId().equals("8")||dictionary.getId().equals("8_en")) { //交通出行
        startActivity(TravelTrafficActivity.getIntent(getActivity(), dictionary));
      } else if (dictionary.getId().equals("5")||dictionary.getId().equals("5_en")) { //便民服务
        startActivity(PublicServiceActivity.getIntent(getActivity(), dictionary));
      } else if (dictionary.getOperate() == 1
          || dictionary.getOperate() == 2) {
        // no screen is opened for these menu types
      } else if (dictionary.getOperate() == 5) {
        // The last argument is 1 for entries from the menu grid. Theme-look and hot items pass 2.
        startActivity(Activity_Menu_Second.getIntent(getActivity(), dictionary, 1));
      } else if (dictionary.getOperate() == 6) {
        startActivity(Activity_Mine_Consult.getIntent(getActivity()));
      } else if (dictionary.getOperate() == 7) {
        startActivity(
            Activity_WebView.getIntent(getActivity(), getString(R.string.Select), Network.baseUrl(),
                false,""));
      } else if (dictionary.getOperate() == 8) { // 文章
        startActivity(Activity_News_Detail.getIntent(getActivity(), dictionary.getArg0()));
      } else if (dictionary.getOperate() == 9) { // 9游记
        startActivity(TripDetailsActivity.getIntent(getActivity(), dictionary.getArg0()));
      }
    });

    //theme look
    themeLookAdapter = new ThemeLookAdapter(getActivity(), null);
    binding.hotRecomList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL, false));
    binding.hotRecomList.setItemAnimator(new DefaultItemAnimator());
    binding.hotRecomList.setAdapter(themeLookAdapter);
    themeLookAdapter.setOnItemClickListener((v, dictionary) -> {
      startActivity(Activity_Menu_Second.getIntent(getActivity(), dictionary, 2));
    });
    //guess you like
    if(Constant.commentIsShow()){
        binding.llComment1.setVisibility(View.VISIBLE);
        binding.llComment2.setVisibility(View.VISIBLE);
    }else {
        binding.llComment1.setVisibility(View.GONE);
        binding.llComment2.setVisibility(View.GONE);
    }
    guessYouLikeAdapter = new GuessYouLikeAdapter(getActivity(), null);
    binding.guessList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false));
    binding.guessList.setItemAnimator(new DefaultItemAnimator());
    binding.guessList.setAdapter(guessYouLikeAdapter);
    //tab
    String[] names = new String[] { getResources().getString(R.string.attractions),
                                    getResources().getString(R.string.cuisine),
                                    getResources().getString(R.string.hotel)
                                  };
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    // The count of 3 must match the lengths of names and tabKeyWords. Each tab is inflated without
    // being attached, given its title through data binding, and then added as the tab's custom
    // view.
    for (int i = 0; i < 3; i++) {
      ItemSiteTabBinding tabBinding;
      View tab = inflater.inflate(R.layout.item_site_tab, binding.tab, false);
      tabBinding = DataBindingUtil.bind(tab);
      tabBinding.setTitle(names[i]);
      binding.tab.addTab(binding.tab.newTab().setCustomView(tab));
    }
  }

  @Override protected void initData() {
    presenter = new HomePresenter(getActivity(), this);

    // Guess-you-like starts with the first keyword, which matches the first tab. The
    // hot-recommendation and theme-look requests are not made here; they follow a successful menu
    // reply.
    presenter.getAdsBanners(); //banners

    presenter.getHomeMenu();    //menu

    presenter.getHeadLine();    //headline

    presenter.getHighQualityStrategy(); //高质量攻略

    presenter.getTrip(); //旅游记录

    presenter.getGuessYouLike(tabKeyWords[0]);//猜你喜欢
  }

  @Override protected void initAction() {
    binding.rlSearch.setOnClickListener(v -> {
      startActivity(Activity_Search.getIntent(getActivity()));
    });
    // The headline row and the headline link both open the same list screen.
    binding.toHeadlineLL.setOnClickListener(v->{
      startActivity(Activity_Headline_List.getIntent(getActivity()));
    });
    binding.toHeadline.setOnClickListener(v->{
      startActivity(Activity_Headline_List.getIntent(getActivity()));
    });
    binding.moreHighQuality.setOnClickListener(v->{
      startActivity(Activity_High_Qual_Strategy.getIntent(getActivity()));
    });
    binding.tripClick.setOnClickListener(v->{
      startActivity(Activity_Trip_List.getIntent(getActivity()));
    });
    // Before a strategy reply has filled the card, getHigh1 is null and an empty id is passed
    // instead.
    binding.high1Ll.setOnClickListener(v->{
      startActivity(
              Activity_News_Detail.getIntent(getActivity(), binding.getHigh1() == null ? "" : binding.getHigh1().getId()));
    });
    binding.high2Ll.setOnClickListener(v->{
      startActivity(
              Activity_News_Detail.getIntent(getActivity(), binding.getHigh2() == null ? "" : binding.getHigh2().getId()));
    });
    binding.rlHot1.setOnClickListener(v->{
      // The bound hot item goes to the screen as it is; it is null until onGetHotRecomList has set
      // all four items.
      startActivity(Activity_Menu_Second.getIntent(getActivity(), binding.getHot1(), 2));
    });
    binding.rlHot2.setOnClickListener(v->{
      startActivity(Activity_Menu_Second.getIntent(getActivity(), binding.getHot2(), 2));
    });
    binding.rlHot3.setOnClickListener(v->{
      startActivity(Activity_Menu_Second.getIntent(getActivity(), binding.getHot3(), 2));
    });
    binding.rlHot4.setOnClickListener(v->{
      startActivity(Activity_Menu_Second.getIntent(getActivity(), binding.getHot4(), 2));
    });
    binding.llTrip1.setOnClickListener(v->{
      startActivity(TripDetailsActivity.getIntent(getActivity(), binding.getTrip1() == null ? "" : binding.getTrip1().getId()));
    });
    binding.llTrip2.setOnClickListener(v->{
      startActivity(TripDetailsActivity.getIntent(getActivity(), binding.getTrip2() == null ? "" : binding.getTrip2().getId()));
    });
    binding.tripRecomList.setOnClickListener(v->{
      startActivity(Activity_Trip_List.getIntent(getActivity()));
    });
    // Only a change of tab starts a new request; tapping the tab that is already selected does
    // nothing.
    binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        String keyword = tabKeyWords[position];
        presenter.getGuessYouLike(keyword);
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override public void onTabReselected(TabLayout.Tab tab) {
      }
    });
    guessYouLikeAdapter.setOnItemClickListener(
        (v, resultEntity) -> startActivity(SitesDetailsActivity.getIntent(getActivity(),resultEntity.getId())));
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    mActivity = activity;
  }

  @Override public void onGetAdsBanners(boolean success, String message,
      List<HomeAdsBannersResult.DataBean> dataBeans) {
    if (success) {
      // The list is cleared and refilled rather than replaced, so the same instance is given to
      // setPages and read by the click handler.
      adsList.clear();
      adsList.addAll(dataBeans);
      binding.convenientBanner.setPages(new CBViewHolderCreator() {
        @Override public Holder createHolder(View itemView) {
          return new AdsBannerAdapter(getActivity(), itemView);
        }

        @Override public int getLayoutId() {
          return R.layout.listitem_ads_banner;
        }
      }, adsList)
          .setPageIndicator(new int[] { R.mipmap.icon_banner_dos_no, R.mipmap.icon_banner_dos }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
              // query_array is split on ";". For "8;123", the first field 8 opens article 123. Any
              // other value, "8" without an article included, does nothing on click.
              if(StringUtils.isNotEmpty(adsList.get(position).getQuery_array())
                      &&"8".equals(adsList.get(position).getQuery_array().split(";")[0])
                      &&adsList.get(position).getQuery_array().split(";").length > 1){//文章详情
                startActivity(Activity_News_Detail.getIntent(getActivity(),adsList.get(position).getQuery_array().split(";")[1]));
              }
            }
          });
      // The banner turns every 3000 ms. It is started here even when the list is empty, while
      // onResume restarts it only when there are ads.
      binding.convenientBanner.startTurning(3000L);
      if(adsList.size()!=0) {
        binding.convenientBanner.setBackgroundColor(getResources().getColor(R.color.common_white));
      }
    } else {
      binding.convenientBanner.setBackgroundResource(R.color.common_white);
    }
  }

  @Override
  public void onGetHomeMenu(boolean success, String message, List<AppMenuDictionary> dataList) {
    if (success) {
      // If the menu request fails, the hot and theme sections are never requested and keep their
      // initial state.
      homeMenuAdapter.updateSource(dataList);
      presenter.getHotRecomList();
      presenter.getThemeLook();
    }
  }

  @Override public void onGetHeadline(boolean success, String message, List<ArticleListPageResult.DataBean> result) {
    // A failed or empty reply leaves the flipper untouched.
    if (!success || result.isEmpty()) {
      return;
    }
    for (ArticleListPageResult.DataBean dataBean : result) {
      View view = View.inflate(getActivity(), R.layout.item_headline_home, null);
      TextView tv_headline_home = view.findViewById(R.id.tv_headline_home);
      tv_headline_home.setText(dataBean.getTitle());
      // The loop adds one text view per article, in the order of the result list.
      binding.viewFliper.addView(view);
    }
    binding.viewFliper.startFlipping();
    binding.viewFliper.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The index of the view currently shown is used as the index into result, which relies on
        // the order in which the loop added the views.
        startActivity(Activity_News_Detail.getIntent(getActivity(), result.get(binding.viewFliper.getDisplayedChild()).getId()));
      }
    });
  }

  @Override public void onGetTrip(boolean success, String message, List<TripListEntityResult.DataBean> result) {
    if (!success) {
      return;
    }
    // The two trip cards are filled only when exactly two trips come back; any other count leaves
    // them as they were. Author avatars are loaded only when the icon URL is not empty.
    if (result.size() == 2) {
      binding.setTrip1(result.get(0));
      binding.setTrip2(result.get(1));
      GlideUtils.getInstance()
              .LoadContextBitmap(getActivity(), result.get(0).getImage(), binding.ivTripImg1, 0, 0,
                      null);
      GlideUtils.getInstance()
              .LoadContextBitmap(getActivity(), result.get(1).getImage(), binding.ivTripImg2, 0, 0,
                      null);
      if(StringUtils.isNotEmpty(result.get(0).getAuther_icon())){
        GlideUtils.getInstance()
                .LoadContextCircleAvaterBitmap(getActivity(), result.get(0).getAuther_icon() , binding.ivTripAvater1, R.mipmap.ic_trip_item_avatar);
      }
      if(StringUtils.isNotEmpty(result.get(1).getAuther_icon())){
        GlideUtils.getInstance()
                .LoadContextCircleAvaterBitmap(getActivity(), result.get(1).getAuther_icon() , binding.ivTripAvater2, R.mipmap.ic_trip_item_avatar);
      }
    }

  }

  @Override
  public void onGetGuessYouLike(boolean success, String message, List<GuessYouLikeResult.DataBean> dataList) {
    if (!success) {
      return;
    }
    // The list is updated only when exactly three items come back, one for each row of the
    // section; any other count keeps the previous items.
    if (dataList.size() == 3) {
      if (!success) {
        Tip.toast(getActivity(), message);
        return;
      }
      guessYouLikeAdapter.updateSource(dataList);
    }

  }

  @Override public void onGetHighQualityStrategy(boolean success, String message, List<ArticleListPageResult.DataBean> result) {
    if (!success) {
      return;
    }
    // As with trips, the two strategy cards are set only when the reply has exactly two articles.
    if (result.size() == 2) {
      binding.setHigh1(result.get(0));
      binding.setHigh2(result.get(1));
      GlideUtils.getInstance()
          .LoadContextBitmap(getActivity(), result.get(0).getSrc(), binding.ivHighstrategy1, 0, 0,
              null);
      GlideUtils.getInstance()
          .LoadContextBitmap(getActivity(), result.get(1).getSrc(), binding.ivHighstrategy2, 0, 0,
              null);
    }

  }

  @Override public void onGetHotRecomList(boolean success, String message,
      List<AppMenuDictionary> dataList) {
      // All four hot slots are set together, and only when there are exactly four items, so a slot
      // is never left holding a stale item while its neighbours are new.
      if (success && dataList.size()==4) {
        binding.setHot1(dataList.get(0));
        binding.setHot2(dataList.get(1));
        binding.setHot3(dataList.get(2));
        binding.setHot4(dataList.get(3));
          GlideUtils.getInstance()
                  .LoadContextBitmap(getActivity(), dataList.get(0).getIcon(), binding.imgHot1, 0, 0,
                          null);
          GlideUtils.getInstance()
                  .LoadContextBitmap(getActivity(), dataList.get(1).getIcon(), binding.imgHot2, 0, 0,
                          null);
          GlideUtils.getInstance()
                  .LoadContextBitmap(getActivity(), dataList.get(2).getIcon(), binding.imgHot3, 0, 0,
                          null);
          GlideUtils.getInstance()
                  .LoadContextBitmap(getActivity(), dataList.get(3).getIcon(), binding.imgHot4, 0, 0,
                          null);
      }

  }

  @Override
  public void onGetThemeLookList(boolean success, String message, List<AppMenuDictionary> dataList) {
    if (success) {
      themeLookAdapter.updateSource(dataList);
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Turning resumes only once the banner has ads loaded; onPause stops it every time.
    if (adsList.size() > 0) {
      binding.convenientBanner.startTurning(3000L);
    }
  }

  @Override public void onPause() {
    super.onPause();
    binding.convenientBanner.stopTurning();
  }

  @Override public void onDestroy() {
    // The presenter is null if the fragment is destroyed before initData has run.
    if (presenter != null) {
      presenter.release();
    }
    super.onDestroy();
  }
}
