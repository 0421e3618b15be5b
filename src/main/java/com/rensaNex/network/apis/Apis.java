/*
 * Declares the HTTP endpoints of the app's backend as a Retrofit service interface.
 * Retrofit.create turns each abstract method into a request built from its annotations, relative
 * to the base URL of the Retrofit instance that creates it. Every method returns an RxJava
 * Observable, so that instance needs an RxJava 2 call adapter. No request is sent until something
 * subscribes, and each subscription sends the request again. Endpoints come in two styles:
 * record/v1 and material/v1 paths take a request object serialized as a JSON body, while the rest
 * pass ukey and their other inputs as query parameters.
 */
package com.rensaNex.network.apis;

import com.rensaNex.network.entity.ArticleCateResult;
import com.rensaNex.network.entity.ArticleListPageResult;
import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.CommentResult;
import com.rensaNex.network.entity.CommentUserResult;
import com.rensaNex.network.entity.CommonNewsDetailResult;
import com.rensaNex.network.entity.CreateCommentRequestBody;
import com.rensaNex.network.entity.CreateTripFootRequestBody;
import com.rensaNex.network.entity.DeleteTripFootRequestBody;
import com.rensaNex.network.entity.FootMarkDetailsResult;
import com.rensaNex.network.entity.FootMarkResult;
import com.rensaNex.network.entity.GuessFavorResult;
import com.rensaNex.network.entity.GuessYouLikeResult;
import com.rensaNex.network.entity.HeadlineCateResult;
import com.rensaNex.network.entity.HeadlineHomeResult;
import com.rensaNex.network.entity.HeadlineListResult;
import com.rensaNex.network.entity.HighQualityStrategtFirstResult;
import com.rensaNex.network.entity.HighQualityStrategtSecondResult;
import com.rensaNex.network.entity.HighQualityStrategyHomeResult;
import com.rensaNex.network.entity.HomeAdsBannersResult;
import com.rensaNex.network.entity.HomeMenuResult;
import com.rensaNex.network.entity.LikeResult;
import com.rensaNex.network.entity.MusicCategoryResult;
import com.rensaNex.network.entity.MusicDetailResult;
import com.rensaNex.network.entity.MusicListResult;
import com.rensaNex.network.entity.MusicRelativeResult;
import com.rensaNex.network.entity.MyConsultResult;
import com.rensaNex.network.entity.PostRequestBody;
import com.rensaNex.network.entity.PostRequestBodyForComment;
import com.rensaNex.network.entity.RegisterPostBody;
import com.rensaNex.network.entity.ScenicAreaResult;
import com.rensaNex.network.entity.ScenicAreaSearchResult;
import com.rensaNex.network.entity.ScenicAreasMapResult;
import com.rensaNex.network.entity.ScenicRoutesResult;
import com.rensaNex.network.entity.ScenicVoiceResult;
import com.rensaNex.network.entity.ScenicVoiceListResult;
import com.rensaNex.network.entity.SiteDetailsRecommendResult;
import com.rensaNex.network.entity.SiteDetailsResult;
import com.rensaNex.network.entity.SiteDictionaryResult;
import com.rensaNex.network.entity.SiteInfoResult;
import com.rensaNex.network.entity.TripCateResult;
import com.rensaNex.network.entity.TripDetailsResult;
import com.rensaNex.network.entity.TripListEntityResult;
import com.rensaNex.network.entity.UpdateLikeRequestBody;
import com.rensaNex.network.entity.UpdateShareRequestBody;
import com.rensaNex.network.entity.UpdateTripFootRequestBody;
import com.rensaNex.network.entity.UploadFileResult;
import com.rensaNex.network.entity.UploadPostRequestBody;
import com.rensaNex.network.entity.UserNewMsgResult;
import com.rensaNex.network.entity.UserVerifyResult;
import com.rensaNex.network.entity.VRCategoryResult;
import com.rensaNex.network.entity.VRListResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Several methods share one path and differ only in the class the reply is parsed into.
 * scenicArea/listPage serves five methods with the same nine query parameters, and
 * record/v1/app_articles/query serves four. scenicArea/detail, scenicArea/listByIds,
 * record/v1/app_users/query and record/v1/app_article_category/query serve two each. A change to
 * one server reply therefore touches every class mapped to it. All query values are Strings, so
 * the caller formats numbers: pageNo "2" and pageSize "10" give pageNo=2&pageSize=10. Retrofit
 * leaves out any query parameter whose value is null.
 */
public interface Apis {
    /**
     * 认证开发者（刷新token）
     *
     * @return
     */
    @GET("token/v1/fetch?appid=YOUR_APP_ID&appsecret=YOUR_APP_SECRET")
    Observable<String> refreshToken();

    /**
     * 根据用户名和密码返回具体这个用户的信息
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_users/query")
    Observable<UserVerifyResult> userVerify(@Body PostRequestBody body);

    /**
     * 推荐景点
     *
     * @param ukey
     * @param lang
     * @return
     */
    @POST("app/adsList")
    Observable<HomeAdsBannersResult> getAdsBanners(@Query("ukey") String ukey, @Query("lang") String lang);

    /**
     * 获得首页菜单列表
     *
     * @param ukey
     * @param lang
     * @return
     */
    @POST("app/getMenu")
    Observable<HomeMenuResult> getHomeMenuList(@Query("ukey") String ukey, @Query("lang") String lang);

    /**
     * 获得推荐景点接口
     *
     * @return
     */
    @POST("scenicArea/listPage")
    Observable<GuessYouLikeResult> getGuessLikeList(@Query("ukey") String ukey, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize,
                                                    @Query("keyword") String keyword, @Query("lang") String lang, @Query("cate") String cate, @Query("word") String word
            , @Query("info") String info, @Query("condition") String condition);

    /**
     * 获得景区咨询列表
     *
     * @param ukey
     * @param lang
     * @return
     */
    @POST("app/consulting")
    Observable<MyConsultResult> getConsultList(@Query("ukey") String ukey, @Query("lang") String lang);

    /**
     * 大家在热搜的列表
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_scenic_areas/query")
    Observable<GuessFavorResult> getGuessFavor(@Body PostRequestBody body);

    /**
     * 获取首页精品攻略列表
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_articles/query")
    Observable<HighQualityStrategyHomeResult> getHomeHighQualiStategy(@Body PostRequestBody body);

    /**
     * 获取景区攻略第一级别列表
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_article_category/query")
    Observable<HighQualityStrategtFirstResult> getHighQualiStategyFirst(@Body PostRequestBody body);

    /**
     * 获得景区攻略第二级别列表数据
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_articles/query")
    Observable<HighQualityStrategtSecondResult> getHighQualiStategySecond(@Body PostRequestBody body);

    /**
     * 首页景区里面的分类列表数据
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_scenic_prop_category/query")
    Observable<SiteDictionaryResult> getSiteDictionary(@Body PostRequestBody body);


    /**
     * 首页景区里面的根据分类获得景区的值
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_scenic_props/query")
    Observable<SiteInfoResult> getSiteInfo(@Body PostRequestBody body);


    @Headers("Content-Type:application/json")
    @POST("record/v1/app_articles/query")
    Observable<HeadlineHomeResult> getHeadlineHomeList(@Body PostRequestBody body);


    /**
     * 头条新闻模块的分页查询
     *
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_articles/query")
    Observable<HeadlineListResult> getHeadlineList(@Body PostRequestBody body);

    /**
     * 头条新闻的分类使用的接口
     *
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_article_category/query")
    Observable<HeadlineCateResult> getHeadlineCate(@Body PostRequestBody body);

    /**
     * 景点地图列表
     *
     * @return
     */
    @POST("scenicArea/listPage")
    Observable<ScenicAreasMapResult> getScenicAreaMapList(@Query("ukey") String ukey, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize,
                                                          @Query("keyword") String keyword, @Query("lang") String lang, @Query("cate") String cate, @Query("word") String word
            , @Query("info") String info, @Query("condition") String condition);

    /**
     * 景区总列表分页查询
     *
     * @return
     */
    @POST("scenicArea/listPage")
    Observable<ScenicAreaResult> getScenicAreaList(@Query("ukey") String ukey, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize,
                                                   @Query("keyword") String keyword, @Query("lang") String lang, @Query("cate") String cate, @Query("word") String word
            , @Query("info") String info, @Query("condition") String condition);

    /**
     * 游记首页的攻略列表
     *
     * @return
     */
    @POST("trip/list")
    Observable<TripListEntityResult> getTripListByCate(@Query("ukey") String ukey, @Query("lang") String lang, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize,
                                                       @Query("cate") String cate, @Query("is_top") String is_top);

    /**
     * 游记首页的攻略列表分类
     *
     * @param ukey
     * @return
     */
    @POST("trip/category")
    Observable<TripCateResult> getTripCate(@Query("ukey") String ukey);


    /**
     * 用户注册
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_users/create")
    Observable<String> registerUser(@Body RegisterPostBody body);

    /**
     * 根据分类ID获取文章分类列表
     *
     * @return
     */
    @POST("article/category")
    Observable<ArticleCateResult> getArticleCate(@Query("ukey") String ukey, @Query("lang") String lang, @Query("id") String id, @Query("parent_id") String parent_id);

    /**
     * 获取文章列表
     *
     * @param cate
     * @return
     */
    @POST("article/listPage")
    Observable<ArticleListPageResult> getArticleListPage(@Query("ukey") String ukey, @Query("cate") String cate, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize,
                                                         @Query("isHead") String isHead, @Query("cate_family") String cate_family, @Query("lang") String lang);

    /**
     * 景区列表
     *
     * @param cate
     * @return
     */
    @POST("scenicArea/listPage")
    Observable<ArticleListPageResult> getScenicListPage(@Query("ukey") String ukey, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize
            , @Query("keyword") String keyword, @Query("lang") String lang, @Query("cate") String cate, @Query("word") String word, @Query("info") String info, @Query("condition") String condition);

    /**
     * 景区搜索---景区列表
     *
     * @param cate
     * @return
     */
    @POST("scenicArea/listPage")
    Observable<ScenicAreaSearchResult> getScenicAreaListByKey(@Query("ukey") String ukey, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize
            , @Query("keyword") String keyword, @Query("lang") String lang, @Query("cate") String cate, @Query("word") String word, @Query("info") String info, @Query("condition") String condition);


    /**
     * 获取文章的详情
     *
     * @param id
     * @return
     */
    @POST("article/detail")
    Observable<CommonNewsDetailResult> getNewsDetail(@Query("ukey") String ukey, @Query("id") String id);


    /**
     * 获取景区的详情
     *
     * @param id
     * @return
     */
    @POST("scenicArea/detail")
    Observable<ArticleCateResult> getScenicDetail(@Query("ukey") String ukey, @Query("id") String id);

    /**
     * 点赞计数
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_articles/update")
    Observable<String> updateNewsLikeCounts(@Body UpdateLikeRequestBody body);

    /**
     * 行程点赞计数
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_trips/update")
    Observable<String> updateTripLikeCounts(@Body UpdateLikeRequestBody body);

    /**
     * 行程分享计数
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_trips/update")
    Observable<String> updateTripShareCounts(@Body UpdateShareRequestBody body);

    /**
     * 电台分享计数
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_city_music/update")
    Observable<String> updateMusicShareCounts(@Body UpdateShareRequestBody body);

    /**
     * 景点分享计数
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_scenic_areas/update")
    Observable<String> updateSiteShareCounts(@Body UpdateShareRequestBody body);

    /**
     * 景点点赞计数
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_scenic_areas/update")
    Observable<String> updateSitesLikeCounts(@Body UpdateLikeRequestBody body);

    /**
     * 电台点赞计数
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_city_music/update")
    Observable<String> updateCityMusicLikeCounts(@Body UpdateLikeRequestBody body);

    /**
     * 足迹点赞计数
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_user_trip/update")
    Observable<String> updateFootLikeCounts(@Body UpdateLikeRequestBody body);

    /**
     * 获得游记列表详情
     *
     * @param ukey
     * @param lang
     * @param id
     * @return
     */
    @POST("trip/detail")
    Observable<TripDetailsResult> getTripDetails(@Query("ukey") String ukey, @Query("lang") String lang, @Query("id")
            String id);

    /**
     * 查询评论用户的信息
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_users/query")
    Observable<CommentUserResult> getCommentUserInfo(@Body PostRequestBody body);

    /**
     * 查询评论列表
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_article_review/query")
    Observable<CommentResult> getCommentList(@Body PostRequestBodyForComment body);

    /**
     * 添加评论
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_article_review/create")
    Observable<String> addComment(@Body CreateCommentRequestBody body);


    /**
     * 查询用户是否点赞
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_user_article_like/query")
    Observable<LikeResult> checkLikeStatus(@Body PostRequestBody body);

    /**
     * 综合点赞
     *
     * @param ukey
     * @param id
     * @param cate
     * @param user_id
     * @param isMore
     * @return
     */
    @POST("user/likeAdd")
    Observable<BaseValue> createLike(@Query("ukey") String ukey, @Query("id") String id
            , @Query("cate") String cate, @Query("user_id") String user_id, @Query("isMore") String isMore);

    /**
     * 综合分享
     *
     * @param ukey
     * @param id
     * @param cate
     * @param user_id
     * @return
     */
    @POST("user/shareAdd")
    Observable<BaseValue> shareAdd(@Query("ukey") String ukey, @Query("id") String id
            , @Query("cate") String cate, @Query("user_id") String user_id);

    /**
     * 电台列表
     *
     * @param ukey
     * @param lang
     * @param pageNo
     * @param pageSize
     * @param cate
     * @return
     */
    @POST("scenicArea/musicList")
    Observable<MusicListResult> getMusicList(@Query("ukey") String ukey, @Query("lang") String lang, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize
            , @Query("cate") String cate);


    /**
     * 电台详情
     *
     * @param ukey
     * @param lang
     * @param id
     * @return
     */
    @POST("scenicArea/musicDetail")
    Observable<MusicDetailResult> getMusicDetail(@Query("ukey") String ukey, @Query("lang") String lang, @Query("id")
            String id);

    /**
     * 根据电台景区
     *
     * @param ukey
     * @param lang
     * @param ids
     * @param pageNo
     * @return
     */
    @POST("scenicArea/listByIds")
    Observable<MusicRelativeResult> getMusicRelative(@Query("ukey") String ukey, @Query("ids") String ids
            , @Query("pageNo") String pageNo, @Query("pageSize") String pageSize, @Query("lang") String lang);

    /**
     * 根据景区ID加载景区的智能语音列表
     *
     * @param ukey
     * @param lang
     * @param id
     * @return
     */
    @POST("scenicArea/brief")
    Observable<ScenicVoiceResult> getScenicVoices(@Query("ukey") String ukey, @Query("id") String id, @Query("lang") String lang);

    /**
     * 根据景区ID加载景区的智能语音列表
     *
     * @param ukey
     * @param lang
     * @param ids
     * @return
     */
    @POST("scenicArea/listByIds")
    Observable<ScenicVoiceListResult> getScenicVoicesByIds(@Query("ukey") String ukey, @Query("ids") String ids, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize, @Query("lang") String lang);

    /**
     * 根据景区ID获得推荐的路线列表
     *
     * @param ukey
     * @param lang
     * @param id
     * @return
     */
    @POST("scenicArea/routes")
    Observable<ScenicRoutesResult> getScenicRoutes(@Query("ukey") String ukey, @Query("id") String id, @Query("lang") String lang);

    /**
     * 获得所有的VR列表
     *
     * @param ukey
     * @param lang
     * @param pageNo
     * @param pageSize
     * @param cate
     * @return
     */
    @POST("scenicArea/vrList")
    Observable<VRListResult> getVRList(@Query("ukey") String ukey, @Query("lang") String lang, @Query("pageNo") String pageNo,
                                       @Query("pageSize") String pageSize, @Query("cate") String cate);

    /**
     * 获得VR分类列表
     *
     * @param ukey
     * @param lang
     * @return
     */
    @POST("scenicArea/vrCategory")
    Observable<VRCategoryResult> getVRCategory(@Query("ukey") String ukey, @Query("lang") String lang);

    /**
     * 电台分类列表
     *
     * @param ukey
     * @param lang
     * @return
     */
    @POST("scenicArea/musicCategory")
    Observable<MusicCategoryResult> getMusicCategory(@Query("ukey") String ukey, @Query("lang") String lang);

    /**
     * 探索页面点击景区的详情页面的操作
     *
     * @return
     */
    @POST("scenicArea/detail")
    Observable<SiteDetailsResult> getSiteDetails(@Query("ukey") String ukey, @Query("id") String id);

    /**
     * 探索页面景点详情页面的下面的景区推荐
     *
     * @return
     */
    @POST("scenicArea/recommends")
    Observable<SiteDetailsRecommendResult> getSiteDetailsRecommend(@Query("ukey") String ukey, @Query("lang") String lang, @Query("keys") String keys, @Query("id") String id);

    /**
     * 足迹页面的分页查询列表
     *
     * @return
     */
    @POST("user/tripList")
    Observable<FootMarkResult> getFootMarkList(@Query("ukey") String ukey, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize, @Query("user_id") String user_id, @Query("state") String state);

    /**
     * 添加足迹
     *
     * @param ukey
     * @param id
     * @param content
     * @param short_content
     * @param image
     * @param title
     * @param user_id
     * @param detail
     * @param remark
     * @return
     */
    @POST("user/tripAdd")
    Observable<BaseValue> tripAdd(@Query("ukey") String ukey, @Query("id") String id
            , @Query("content") String content, @Query("short_content") String short_content, @Query("image") String image, @Query("title") String title
            , @Query("user_id") String user_id, @Query("detail") String detail, @Query("remark") String remark);

    /**
     * 删除足迹接口
     *
     * @param ukey
     * @param id
     * @param user_id
     * @param operate
     * @return
     */
    @POST("user/tripOperate")
    Observable<BaseValue> tripOperate(@Query("ukey") String ukey, @Query("id") String id
            , @Query("user_id") String user_id, @Query("operate") String operate);

    /**
     * 上传文件
     *
     * @return
     */
    @POST("app/fileUpload")
    Observable<BaseValue> uploadFile(@Body MultipartBody body);

    /**
     * 获得我的动态接口数据
     *
     * @param ukey
     * @param id
     * @param type
     * @param user_id
     * @return
     */
    @POST("user/newMessage")
    Observable<UserNewMsgResult> getUserNewMsgList(@Query("ukey") String ukey, @Query("id") String id
            , @Query("type") String type, @Query("user_id") String user_id);

    /**
     * 足迹详情查询
     *
     * @param ukey
     * @param id
     * @return
     */
    @POST("user/tripDetail")
    Observable<FootMarkDetailsResult> getFootDetails(@Query("ukey") String ukey, @Query("id") String id);

    /**
     * 创建足迹
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_user_trip/create")
    Observable<String> createTripFoot(@Body CreateTripFootRequestBody body);

    /**
     * 删除足迹
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_user_trip/delete")
    Observable<String> deleteTripFoot(@Body DeleteTripFootRequestBody body);

    /**
     * 更新足迹
     *
     * @param body
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("record/v1/app_user_trip/update")
    Observable<String> updateTripFoot(@Body UpdateTripFootRequestBody body);


    /**
     * 登陆接口
     *
     * @param ukey
     * @param name
     * @param passwd
     * @param third
     * @param reg
     * @param nickName
     * @return
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<UserVerifyResult> login(@Query("ukey") String ukey, @Query("name") String name
            , @Field("passwd") String passwd, @Query("third") String third
            , @Query("reg") String reg, @Query("nickName") String nickName);

    /**
     * 上传文件（多张图片，mp3格式文件，audio 等）
     *
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("material/v1/upload")
    Observable<List<UploadFileResult>> uploadFiles(@Body UploadPostRequestBody body);

}
