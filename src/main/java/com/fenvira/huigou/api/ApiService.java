/*
 * Declares the server's HTTP endpoints for Retrofit, which builds the implementation from the
 * annotations. Each path is relative to the base URL set in ApiEngine and falls under the Shop,
 * Api, Xunqin or Shipper prefix. Every method returns an RxJava Observable of HttpResponse with a
 * typed payload, which ApiEngine.getApiObservable unwraps into the data or an error by checking
 * the status. Nothing is sent until the observable is subscribed. GET methods pass their arguments
 * as URL query parameters, form methods send them as url-encoded body fields, and the two
 * multipart methods send them as named request-body parts.
 */
package com.fenvira.huigou.api;

import com.fenvira.huigou.api.response.HttpResponse;
import com.fenvira.huigou.bean.AddressBean;
import com.fenvira.huigou.bean.CreateOrder;
import com.fenvira.huigou.bean.Discuss;
import com.fenvira.huigou.bean.FellowCircleBean;
import com.fenvira.huigou.bean.Goods;
import com.fenvira.huigou.bean.GroupBean;
import com.fenvira.huigou.bean.Key;
import com.fenvira.huigou.bean.Order;
import com.fenvira.huigou.bean.Push;
import com.fenvira.huigou.bean.ScoreBean;
import com.fenvira.huigou.bean.StudyBean;
import com.fenvira.huigou.bean.Supplier;
import com.fenvira.huigou.bean.SupplierCircle;
import com.fenvira.huigou.bean.Teacher;
import com.fenvira.huigou.bean.User;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    @POST("Shop/doLogin")
    @FormUrlEncoded
    Observable<HttpResponse<User>> login(@Field("phone") String phone,
                                         @Field("password") String password);


    /**
     * Retrofit leaves null Integer query values out of the URL, so a null userId sends the request
     * with no userId parameter at all.
     */
    @GET("Api/getUserScoreInfo")
    Observable<HttpResponse<List<ScoreBean>>> getUserScoreInfo(@Query("userId") Integer userId);

    /**
     * Both values go into the query string, so userId 5 and state 1 give
     * Shop/getMyGoods?userId=5&state=1.
     */
    @GET("Shop/getMyGoods")
    Observable<HttpResponse<List<Goods>>> getMyGoods(@Query("userId") Integer userId,@Query("state") Integer state);

    /**
     * All five fields form the body, and the reply payload is only a String, not the stored
     * address.
     */
    @FormUrlEncoded
    @POST("Api/addUserAddress")
    Observable<HttpResponse<String>> addUserAddress(@Field("userId") Integer userId,
                                                    @Field("name") String name,
                                                    @Field("phone") String phone,
                                                    @Field("province") String province,
                                                    @Field("address") String address);

    /**
     * This takes the same fields as addUserAddress, except that addressId, not userId, picks the
     * record to change.
     */
    @FormUrlEncoded
    @POST("Api/editUserAddress")
    Observable<HttpResponse<String>> editUserAddress(@Field("addressId") Integer addressId,
                                                    @Field("name") String name,
                                                    @Field("phone") String phone,
                                                    @Field("province") String province,
                                                    @Field("address") String address);

    @FormUrlEncoded
    @POST("Api/deleteAddressById")
    Observable<HttpResponse<String>> deleteAddressById(@Field("addressId") Integer addressId);

    /**
     * tid is a primitive int, so it is always sent, while Integer parameters elsewhere can be null
     * and are then dropped.
     */
    @GET("Api/getTeacherStudyList")
    Observable<HttpResponse<List<StudyBean>>> getTeacherStudyList(@Query("tid") int tid);

    @GET("Api/getMyStudy")
    Observable<HttpResponse<List<StudyBean>>> getMyStudy(@Query("userId") Integer userId);

    @GET("Api/getMyCare")
    Observable<HttpResponse<List<StudyBean>>> getMyCare(@Query("userId") Integer userId);

    @GET("Api/getUserAddressList")
    Observable<HttpResponse<List<AddressBean>>> getUserAddressList(@Query("userId") Integer userId);

    /**
     * getCaiGoodsData, getRMGoodsList and getMSGoodsList take no arguments and differ only in
     * path; each decodes into a Goods list.
     */
    @GET("Api/getCaiGoodsData")
    Observable<HttpResponse<List<Goods>>> getCaiGoodsData();

    @GET("Api/getRMGoodsList")
    Observable<HttpResponse<List<Goods>>> getRMGoodsList();

    @GET("Api/getMSGoodsList")
    Observable<HttpResponse<List<Goods>>> getMSGoodsList();

    /**
     * getHotTeacherList and getTeacherList likewise differ only in path and both decode into
     * Teacher lists.
     */
    @GET("Api/getHotTeacherList")
    Observable<HttpResponse<List<Teacher>>> getHotTeacherList();

    @GET("Api/getTeacherList")
    Observable<HttpResponse<List<Teacher>>> getTeacherList();

    /**
     * Retrofit percent-encodes keyword into the query, and a null keyword omits the parameter.
     */
    @GET("Api/getStudyList")
    Observable<HttpResponse<List<StudyBean>>> getStudyList(@Query("keyword") String keyword);

    @GET("Api/getGroupCircleDiscuss")
    Observable<HttpResponse<List<Discuss>>> getGroupCircleDiscuss(@Query("circleId") Integer circleId);

    /**
     * This returns a single CreateOrder object rather than a list; getBuyNowData decodes into the
     * same type for one goodsId.
     */
    @GET("Api/getCarOrderData")
    Observable<HttpResponse<CreateOrder>> getCarOrderData(@Query("userId") Integer userId);

    @GET("Api/getBuyNowData")
    Observable<HttpResponse<CreateOrder>> getBuyNowData(@Query("goodsId") Integer goodsId,@Query("userId") Integer userId);

    @GET("Api/getGoodsInfo")
    Observable<HttpResponse<Goods>> getGoodsInfo(@Query("goodsId") Integer goodsId,@Query("userId") Integer userId);

    /**
     * goodsId is a String here while getGoodsInfo takes an Integer; either way it travels as text
     * in the query.
     */
    @GET("Api/getStudyInfo")
    Observable<HttpResponse<StudyBean>> getStudyInfo(@Query("goodsId") String goodsId,@Query("userId") Integer userId);

    /**
     * This is a GET, so goodsId and userId appear in the URL, and the reply payload is only a
     * String.
     */
    @GET("Api/doAddOrRemoveLove")
    Observable<HttpResponse<String>> doAddOrRemoveLove(@Query("goodsId") Integer goodsId,@Query("userId") Integer userId);

    /**
     * supplierId and userId are the only form fields, and a null one is left out of the body.
     */
    @FormUrlEncoded
    @POST("Api/doCareSupplier")
    Observable<HttpResponse<String>> doCareSupplier(@Field("supplierId") Integer supplierId,@Field("userId") Integer userId);

    @GET("Api/getSupplierList")
    Observable<HttpResponse<List<Supplier>>> getSupplierList(@Query("province") String province,@Query("userId") Integer userId);

    @GET("Api/getSupplierCircleList")
    Observable<HttpResponse<List<SupplierCircle>>> getSupplierCircleList(@Query("supplierId") Integer supplierId,@Query("userId") Integer userId);

    /**
     * The Java name getCareCircleData differs from the server path Api/getCareCircleList, so
     * callers and the server use different names for this endpoint.
     */
    @GET("Api/getCareCircleList")
    Observable<HttpResponse<List<SupplierCircle>>> getCareCircleData(@Query("userId") Integer userId);

    /**
     * page is passed through exactly as given, because this interface does no paging arithmetic of
     * its own.
     */
    @GET("Shop/getSupplierGoodsList")
    Observable<HttpResponse<List<Goods>>> getSupplierGoodsList(@Query("page") Integer page,@Query("supplierId") Integer supplierId);

    @GET("Api/getTuijianSupplierCircle")
    Observable<HttpResponse<List<SupplierCircle>>> getTuijianSupplierCircle(@Query("userId") Integer userId);

    @GET("Api/getSupplierInfo")
    Observable<HttpResponse<Supplier>> getSupplierInfo(@Query("supplierId") Integer supplierId,@Query("userId") Integer userId);

    /**
     * The three query parameters follow the declared order: type 0, page 1 and userId 7 give
     * ?type=0&page=1&userId=7.
     */
    @GET("Api/getOrderList")
    Observable<HttpResponse<List<Order>>> getOrderList(@Query("type") Integer type,@Query("page") Integer page,@Query("userId") Integer userId);

    @GET("Shop/doCheckCarGoods")
    Observable<HttpResponse<String>> doCheckCarGoods(@Query("goodsId") Integer goodsId,@Query("userId") Integer userId);

    /**
     * goodsId and userId are primitives and always sent, while supplierId is an Integer that is
     * omitted when null. doCutOne below has the same shape.
     */
    @FormUrlEncoded
    @POST("Shop/doAddOne")
    Observable<HttpResponse<String>> doAddOne(@Field("goodsId") int goodsId,
                                                                @Field("userId") int userId,
                                                                @Field("supplierId") Integer supplierId);

    @FormUrlEncoded
    @POST("Shop/doCutOne")
    Observable<HttpResponse<String>> doCutOne(@Field("goodsId") int goodsId,
                                              @Field("userId") int userId,
                                              @Field("supplierId") Integer supplierId);

    /**
     * money is a String, so its formatting, such as decimal places, is whatever the caller passes,
     * while num is sent as an int.
     */
    @FormUrlEncoded
    @POST("Api/doOrderOne")
    Observable<HttpResponse<String>> doOrderOne(@Field("goodsId") int goodsId,
                                                @Field("userId") int userId,
                                                @Field("num") int num,
                                                @Field("money") String money);

    /**
     * orderNum identifies the order as text; ensureOrder and cancelOrder take the same two fields
     * and differ only in path.
     */
    @FormUrlEncoded
    @POST("Api/ensureOrder")
    Observable<HttpResponse<String>> ensureOrder(@Field("orderNum") String orderNum,
                                                 @Field("userId") int userId);

    @FormUrlEncoded
    @POST("Api/cancelOrder")
    Observable<HttpResponse<String>> cancelOrder(@Field("orderNum") String orderNum,
                                                 @Field("userId") int userId);

    /**
     * content goes through form encoding, so spaces and non-ASCII characters are percent-encoded
     * in the body.
     */
    @FormUrlEncoded
    @POST("Api/addCircleDiscuss")
    Observable<HttpResponse<String>> addCircleDiscuss(@Field("circleId") int circleId,
                                                      @Field("userId") int userId,
                                                      @Field("content") String content);

    /**
     * This decodes into FellowCircleBean items, unlike getSupplierCircleList, which uses
     * SupplierCircle.
     */
    @GET("Api/getGroupCircleList")
    Observable<HttpResponse<List<FellowCircleBean>>> getGroupCircleList(@Query("groupId") Integer groupId,@Query("userId") Integer userId);

    @GET("Api/getMyGroup")
    Observable<HttpResponse<List<GroupBean>>> getMyGroup(@Query("userId") Integer userId);

    @FormUrlEncoded
    @POST("Api/doJoinGroup")
    Observable<HttpResponse<String>> doJoinGroup(@Field("groupId") Integer groupId,@Field("userId") Integer userId);

    /**
     * This has the same shape as doOrderOne but without goodsId, so only userId, num and money are
     * sent.
     */
    @FormUrlEncoded
    @POST("Api/doOrderCar")
    Observable<HttpResponse<String>> doOrderCar(@Field("userId") int userId,
                                                      @Field("num") int num,
                                                      @Field("money") String money);

    /**
     * Registration posts under the Xunqin prefix, unlike login, which uses Shop/doLogin; all four
     * fields are Strings.
     */
    @FormUrlEncoded
    @POST("Xunqin/doRegist")
    Observable<HttpResponse<String>> doRegist(@Field("phone") String phone,
                                              @Field("password") String password,
                                              @Field("name") String name,
                                              @Field("idCard") String idCard);

    /**
     * All four ids are Integers, and any null one is dropped from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("Xunqin/checkDriver")
    Observable<HttpResponse<String>> checkDriver(@Field("shipperId") Integer shipperId,
                                              @Field("goodsId") Integer goodsId,
                                              @Field("baojiaId") Integer baojiaId,
                                              @Field("driverId") Integer driverId);

    @GET("Xunqin/getKeyList")
    Observable<HttpResponse<List<Key>>> getKeyList(@Query("pushId") Integer pushId);

    /**
     * This is sent as a GET, so shipperId and goodsId appear in the URL query.
     */
    @GET("Xunqin/cancelPushGoods")
    Observable<HttpResponse<String>> cancelPushGoods(@Query("shipperId") Integer shipperId,
                                                 @Query("goodsId") Integer goodsId);

    @GET("Xunqin/doArrive")
    Observable<HttpResponse<String>> doArrive(@Query("goodsId") Integer goodsId,
                                                     @Query("driverId") Integer driverId);

    /**
     * The method name getNowYundan reverses the word order of the server path getYundanNow.
     */
    @GET("Shipper/getYundanNow")
    Observable<HttpResponse<List<Push>>> getNowYundan(@Query("driverId") Integer driverId);

    @GET("Shipper/getMyYundanList")
    Observable<HttpResponse<List<Push>>> getMyYundanList(@Query("driverId") Integer driverId);

    /**
     * userId and pushId are Integers and remark and phone are Strings, all posted as form fields.
     */
    @FormUrlEncoded
    @POST("Xunqin/doKey")
    Observable<HttpResponse<String>> doKey(@Field("userId") Integer userId,
                                              @Field("pushId") Integer pushId,
                                              @Field("remark") String remark,
                                              @Field("phone") String phone);

    @GET("Xunqin/getMyBaojiaList")
    Observable<HttpResponse<List<Push>>> getMyBaojiaList(@Query("driverId") Integer driverId);

    /**
     * This takes only a page number, unlike getPushList, which also sends userId and state.
     */
    @GET("Xunqin/getHomePushList")
    Observable<HttpResponse<List<Push>>> getHomePushList(@Query("page") Integer page);

    @GET("Xunqin/getPushList")
    Observable<HttpResponse<List<Push>>> getPushList(@Query("userId") Integer userId,
                                                     @Query("state") Integer state);

    /**
     * This returns a single Push, the same type the list endpoints decode into.
     */
    @GET("Shipper/getGoodsDetail")
    Observable<HttpResponse<Push>> getGoodsDetail(@Query("goodsId") Integer goodsId);

    @GET("Api/getCarGoodsList")
    Observable<HttpResponse<List<Goods>>> getCarGoodsList(@Query("userId") Integer userId);

    @FormUrlEncoded
    @POST("Shipper/doFeedBack")
    Observable<HttpResponse<String>> doFeedBack(@Field("driverId") Integer driverId,
                                              @Field("content") String content);

    /**
     * Each RequestBody becomes its own named part, and the PartMap adds one more part per entry,
     * using the key as the part name. An empty map sends only the ten named parts.
     */
    @Multipart
    @POST("Shop/doPush")
    Observable<HttpResponse<String>> doPushGoods(@Part("userId") RequestBody userId,
                                                 @Part("title") RequestBody title,
                                                 @Part("type") RequestBody type,
                                                 @Part("num") RequestBody num,
                                                 @Part("price") RequestBody price,
                                                 @Part("unit") RequestBody unit,
                                                 @Part("address") RequestBody address,
                                                 @Part("smallType") RequestBody smallType,
                                                 @Part("bigType") RequestBody bigType,
                                                 @Part("phone") RequestBody phone,
                                                 @PartMap Map<String, RequestBody> params);

    /**
     * shipperId is one named part and each map entry adds another; the caller builds every
     * RequestBody, including its media type.
     */
    @Multipart
    @POST("Shipper/uploadAvatar")
    Observable<HttpResponse<String>> uploadAvatar(@Part("shipperId") RequestBody shipperId,
                                                 @PartMap Map<String, RequestBody> params);
}
