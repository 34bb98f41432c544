/*
 * Retrofit interface in which each method describes one backend endpoint. Each gives the path
 * relative to the client's base URL, the GET query parameters or form-encoded POST fields, and the
 * data type inside the BaseResponse wrapper. Calling a method only builds a Call; nothing is sent
 * until the caller enqueues or executes it, and ApiCallback then unwraps the answer. No method
 * takes a token; the client's interceptor adds it as a header.
 */
package com.brivofen.kuka.data.source.http;

import com.brivofen.kuka.data.bean.AdvertisementBean;
import com.brivofen.kuka.data.bean.AllGameListBean;
import com.brivofen.kuka.data.bean.AnnouncementSendModel;
import com.brivofen.kuka.data.bean.BannerBean;
import com.brivofen.kuka.data.bean.BaseResponse;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.bean.FkListBean;
import com.brivofen.kuka.data.bean.GamesZjBean;
import com.brivofen.kuka.data.bean.GetSginInInfoBean;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.data.bean.HomeGameListBean;
import com.brivofen.kuka.data.bean.LoginBean;
import com.brivofen.kuka.data.bean.OrderListBean;
import com.brivofen.kuka.data.bean.PlayImgBean;
import com.brivofen.kuka.data.bean.ProductListBean;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.data.bean.VipListBean;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend's calls. Every answer is a BaseResponse.
 */
public interface ApiService {
    @FormUrlEncoded
    @POST("api/sms/send")
    Call<BaseResponse<Object>> sendSmsCode(@Field("mobile") String mobile);

    /**
     * Sends mobile and code as form fields; the answer carries the token, the userId and the
     * profile.
     */
    @FormUrlEncoded
    @POST("api/login")
    Call<BaseResponse<LoginBean>> login(@Field("mobile") String mobile, @Field("code") String code);

    @GET("api/user/info")
    Call<BaseResponse<DPageBase<UserInfoBean>>> userInfo();

    /**
     * The data is left as a raw JsonObject, so callers read its keys themselves.
     */
    @GET("api/user/time")
    Call<BaseResponse<JsonObject>> userTime();

    @POST("api/user/cancel")
    Call<BaseResponse<Object>> cancelAccount();

    /**
     * type goes in the query string; Retrofit omits a query parameter whose value is null.
     */
    @GET("api/product/list")
    Call<BaseResponse<List<ProductListBean>>> productList(@Query("type") String type);

    @GET("api/vip/list")
    Call<BaseResponse<List<VipListBean>>> vipList();

    /**
     * The data is a plain String.
     */
    @GET("api/article/member")
    Call<BaseResponse<String>> memberAgreement();

    @GET("api/advertisement")
    Call<BaseResponse<AdvertisementBean>> advertisement();

    /**
     * Returns the created order as OrderListBean.ListDTO, the same type the order list holds.
     */
    @FormUrlEncoded
    @POST("api/order/create")
    Call<BaseResponse<OrderListBean.ListDTO>> createOrder(@Field("productId") String productId);

    @FormUrlEncoded
    @POST("api/order/paid")
    Call<BaseResponse<OrderListBean.ListDTO>> orderPaid(@Field("orderId") String orderId);

    /**
     * Both ints are always sent; for example, orderList(2, 20) requests ?current=2&size=20.
     */
    @GET("api/order/list")
    Call<BaseResponse<OrderListBean>> orderList(@Query("current") int current, @Query("size") int size);

    @GET("api/sign/info")
    Call<BaseResponse<GetSginInInfoBean>> signInInfo();

    @POST("api/sign/add")
    Call<BaseResponse<Object>> addSignIn();

    /**
     * Awards reuse the sign-in day type, so each one has signDate, signIn and prize.
     */
    @GET("api/sign/awards")
    Call<BaseResponse<List<GetSginInInfoBean.SignInCycleListDTO>>> signInAwards();

    @GET("api/feedback/qr")
    Call<BaseResponse<List<FkListBean>>> feedbackQr();

    @GET("api/dict/user")
    Call<BaseResponse<List<String>>> userDict();

    @GET("api/play/img")
    Call<BaseResponse<PlayImgBean>> playImg();

    @FormUrlEncoded
    @POST("api/code/exchange")
    Call<BaseResponse<Object>> exchangeCode(@Field("code") String code);

    @GET("api/game/search")
    Call<BaseResponse<List<AllGameListBean>>> searchGames(@Query("name") String name);

    @GET("api/game/detail")
    Call<BaseResponse<AllGameListBean>> gameDetail(@Query("id") String id);

    /**
     * A null typeId or name is left out of the query, while current and size are always sent.
     */
    @GET("api/game/all")
    Call<BaseResponse<List<AllGameListBean>>> allGames(@Query("typeId") String typeId, @Query("current") int current, @Query("size") int size, @Query("name") String name);

    /**
     * Form POST of the game's name and package; the answer is parsed into HmOpenGameBean.
     */
    @FormUrlEncoded
    @POST("api/game/open")
    Call<BaseResponse<HmOpenGameBean>> openGame(@Field("gameName") String gameName, @Field("packageName") String packageName);

    @GET("api/game/recent")
    Call<BaseResponse<List<GamesZjBean>>> recentGames();

    @GET("api/game/center")
    Call<BaseResponse<List<HomeGameListBean>>> gameCenter(@Query("size") int size);

    /**
     * Both ints are always sent; for example, bannerList(5, 1) requests ?size=5&type=1.
     */
    @GET("api/banner/list")
    Call<BaseResponse<List<BannerBean>>> bannerList(@Query("size") int size, @Query("type") int type);

    @GET("api/notice/new")
    Call<BaseResponse<AnnouncementSendModel>> newNotice();

    /**
     * Same element type as newNotice, returned as a list.
     */
    @GET("api/notice/list")
    Call<BaseResponse<List<AnnouncementSendModel>>> noticeList();
}
