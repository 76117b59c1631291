package com.cyrivik.shoppingguide.network;

import com.cyrivik.shoppingguide.model.NormGoodsBean;
import com.cyrivik.shoppingguide.model.RushBuyRoundBean;
import com.cyrivik.shoppingguide.model.db.Goods_Search_Hot_New;
import com.cyrivik.shoppingguide.page.detail.bean.GoodsDetailBean;
import com.cyrivik.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.cyrivik.shoppingguide.page.index.home.bean.HomeFloatBean;
import com.cyrivik.shoppingguide.page.index.home.bean.HomePickGoods;
import com.cyrivik.shoppingguide.page.index.home.bean.HomeTabBean;
import com.cyrivik.shoppingguide.page.index.nine.bean.NinePageBean;
import com.cyrivik.shoppingguide.page.personal.bean.AppLinksBean;
import com.cyrivik.shoppingguide.page.personal.bean.AppVersionBean;
import com.cyrivik.shoppingguide.page.personal.bean.UserBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The server's endpoints: all GET api?..., the "" param names the endpoint, params signed by RequestSigner.
 */
public interface ApiService {

    // home/agg-class
    @GET("api")
    Observable<ResponseCategoryPro> getCategoryPro(@QueryMap(encoded = true) Map<String, String> params);

    // home/tabs
    @GET("api")
    Observable<ApiResult<List<HomeTabBean>>> getHomeTabs(@QueryMap(encoded = true) Map<String, String> params);

    // search/hot
    @GET("api")
    Observable<ApiResult<List<Goods_Search_Hot_New>>> getHotSearch(@QueryMap(encoded = true) Map<String, String> params);

    // home/float
    @GET("api")
    Observable<ApiResult<HomeFloatBean>> getHomeFloat(@QueryMap(encoded = true) Map<String, String> params);

    // home/pick
    @GET("api")
    Observable<ApiResult<HomePickGoods>> getPickGoods(@QueryMap(encoded = true) Map<String, String> params);

    // goods/list
    @GET("api")
    Observable<ApiResult<List<NormGoodsBean>>> getGoodsList(@QueryMap(encoded = true) Map<String, String> params);

    // goods/search
    @GET("api")
    Observable<ApiResult<List<NormGoodsBean>>> searchGoods(@QueryMap(encoded = true) Map<String, String> params);

    // goods/detail
    @GET("api")
    Observable<ApiResult<GoodsDetailBean>> getGoodsDetail(@QueryMap(encoded = true) Map<String, String> params);

    // ddq/rounds
    @GET("api")
    Observable<ApiResult<List<RushBuyRoundBean>>> getDdqRounds(@QueryMap(encoded = true) Map<String, String> params);

    // ddq/goods
    @GET("api")
    Observable<ApiResult<List<NormGoodsBean>>> getDdqGoods(@QueryMap(encoded = true) Map<String, String> params);

    // nine/page
    @GET("api")
    Observable<ApiResult<NinePageBean>> getNinePage(@QueryMap(encoded = true) Map<String, String> params);

    // user/login
    @GET("api")
    Observable<ApiResult<UserBean>> login(@QueryMap(encoded = true) Map<String, String> params);

    // user/info
    @GET("api")
    Observable<ApiResult<UserBean>> getUserInfo(@QueryMap(encoded = true) Map<String, String> params);

    // fav/list
    @GET("api")
    Observable<ApiResult<List<NormGoodsBean>>> getFavorites(@QueryMap(encoded = true) Map<String, String> params);

    // fav/delete
    @GET("api")
    Observable<ApiResult<Object>> deleteFavorites(@QueryMap(encoded = true) Map<String, String> params);

    // app/links
    @GET("api")
    Observable<ApiResult<AppLinksBean>> getAppLinks(@QueryMap(encoded = true) Map<String, String> params);

    // app/version
    @GET("api")
    Observable<ApiResult<AppVersionBean>> getAppVersion(@QueryMap(encoded = true) Map<String, String> params);
}
