/*
 * Declares the server's GET endpoints for Retrofit, which builds an implementation whose methods
 * return a Call that the caller runs with enqueue or execute. Each path is relative to the
 * client's base URL and, for all but suggestion.php and updateRatingFeedback.php, carries dbname
 * set to DB_NAME. Every @Query argument is appended after it, so getHDVideos(20) asks for
 * getHDVideos.php?dbname=branenex&offset=20, and a null argument leaves its parameter out.
 * TrendingFragment advances the offset by the number of items already received.
 */
package com.branenex.pahadisong.services;

import com.branenex.pahadisong.model.Ad;
import com.branenex.pahadisong.model.Category;
import com.branenex.pahadisong.model.CategoryVideo;
import com.branenex.pahadisong.model.Favourite;
import com.branenex.pahadisong.model.HomeFragmentModel;
import com.branenex.pahadisong.model.Setting;
import com.branenex.pahadisong.model.Stats;
import com.branenex.pahadisong.model.Video;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * A compile-time constant, so it can be joined into the annotation strings below; changing it
     * changes every path that uses it.
     */
    String DB_NAME = "branenex";

    @GET("getCategories.php?dbname=" + DB_NAME)
    Call<ArrayList<Category>> getCategories();

    @GET("getCategories2.php?dbname=" + DB_NAME)
    Call<ArrayList<Category>> getCategories2();

    @GET("getCategories3.php?dbname=" + DB_NAME)
    Call<ArrayList<Category>> getCategories3();

    /**
     * Search results are paged by offset and keyed by user id and keyword.
     */
    @GET("getSearchVideos.php?dbname=" + DB_NAME)
    Call<ArrayList<Video>> getSearchVideos(@Query("userid") String userId, @Query("keyword") String keyword,
                                           @Query("offset") int offset);

    /**
     * Shares its name with the one-argument getLatestVideos below, which requests a different path
     * and returns a CategoryVideo; the arguments pick the overload.
     */
    @GET("getLatestVideos.php?dbname=" + DB_NAME)
    Call<ArrayList<Video>> getLatestVideos(@Query("offset") int offset, @Query("filter") String filter);

    @GET("getTrendingVideos.php?dbname=" + DB_NAME)
    Call<ArrayList<Video>> getTrendingVideos(@Query("offset") int offset, @Query("filter") String filter);

    @GET("getNotificationVideos.php?dbname=" + DB_NAME)
    Call<ArrayList<Video>> getNotificationVideos(@Query("userid") String userId,
                                                 @Query("offset") int offset,
                                                 @Query("filter") String filter);

    /**
     * Returns a single Video rather than a list; MyNewIntentService uses it to pick the video for
     * its notification.
     */
    @GET("getNotificationVideo1.php?dbname=" + DB_NAME)
    Call<Video> getNotificationVideo(@Query("userid") String userId, @Query("package") String packageName);

    @GET("getHomeVideos.php?dbname=" + DB_NAME)
    Call<ArrayList<Video>> getHomeVideos(@Query("userid") String userId,
                                         @Query("offset") int offset,
                                         @Query("filter") String filter);

    @GET("getHomeVideosByCategoryId.php?dbname=" + DB_NAME)
    Call<ArrayList<Video>> getHomeVideosByCategoryId(@Query("offset") int offset, @Query("categoryid") int categoryId,
                                                     @Query("filter") String filter);

    @GET("getHomeVideosBySubCategoryId.php?dbname=" + DB_NAME)
    Call<ArrayList<Video>> getHomeVideosBySubCategoryId(@Query("offset") int offset, @Query("subcategoryid") int subCategoryId,
                                                        @Query("filter") String filter);

    /**
     * History and favourite calls send the app's package name along with the user id.
     */
    @GET("getHistoryVideos2.php?dbname=" + DB_NAME)
    Call<ArrayList<Video>> getHistoryVideos(@Query("userid") String userId,
                                            @Query("offset") int offset,
                                            @Query("package") String packageName);

    /**
     * Calls returning ResponseBody get the raw body with no conversion, and a Retrofit
     * ResponseBody holds its connection until it is closed.
     */
    @GET("removeAllHistoryVideos.php?dbname=" + DB_NAME)
    Call<ResponseBody> removeAllHistory(@Query("userid") String userId, @Query("package") String packageName);

    @GET("removeHistoryVideo.php?dbname=" + DB_NAME)
    Call<ResponseBody> removeHistory(@Query("userid") String userId,
                                     @Query("package") String packageName,
                                     @Query("videoid") String videoId);

    @GET("getFavouriteVideos2.php?dbname=" + DB_NAME)
    Call<ArrayList<Video>> getFavouriteVideos(@Query("userid") String userId, @Query("package") String packageName);

    @GET("addFavouriteVideo.php?dbname=" + DB_NAME)
    Call<ResponseBody> addFavouriteVideo(@Query("userid") String userId,  @Query("package") String packageName,
                                         @Query("videoid") String videoId);

    @GET("removeFavouriteVideo.php?dbname=" + DB_NAME)
    Call<ResponseBody> removeFavouriteVideo(@Query("userid") String userId,  @Query("package") String packageName,
                                            @Query("videoid") String videoId);

    @GET("removeAllFavouriteVideos.php?dbname=" + DB_NAME)
    Call<ResponseBody> removeAllFavouriteVideos(@Query("userid") String userId,  @Query("package") String packageName);

    @GET("getSettings.php?dbname=" + DB_NAME)
    Call<Setting> getSettings(@Query("userid") String userId, @Query("count") int count);

    /**
     * Unlike addFavouriteVideo, this sends no package name and returns a Favourite object rather
     * than a raw body.
     */
    @GET("setFavouriteVideo.php?dbname=" + DB_NAME)
    Call<Favourite> setFavouriteVideo(@Query("userid") String userId, @Query("videoid") String videoId);

    /**
     * Suggestions come back as a Favourite object; the request sends the current video id, its
     * category id and the package.
     */
    @GET("getSuggestedVideos2.php?dbname=" + DB_NAME)
    Call<Favourite> getSuggestedVideos(@Query("userid") String userId, @Query("videoid") String videoId,
                                       @Query("categoryid") int categoryId, @Query("package") String packageName);

    @GET("getStats.php?dbname=" + DB_NAME)
    Call<Stats> getStats();

    /**
     * Maps a device id to a user id returned as a String.
     */
    @GET("getUserId.php?dbname=" + DB_NAME)
    Call<String> getUserId(@Query("deviceid") String deviceId);

    @GET("insertUserVideo.php?dbname=" + DB_NAME)
    Call<String> insertUserVideo(@Query("userid") String userId, @Query("videoid") String videoId,
                                 @Query("catid") String categoryId);

    @GET("saveReview.php?dbname=" + DB_NAME)
    Call<String> saveReview(@Query("userid") String userId, @Query("review") String review);

    /**
     * The parameter called name is only sent as a query value and does not affect the path.
     */
    @GET("updateUserName.php?dbname=" + DB_NAME)
    Call<ResponseBody> updateUserName(@Query("userid") String userId, @Query("name") String name);

    @GET("getHomeFragment.php?dbname=" + DB_NAME)
    Call<HomeFragmentModel> getHomeFragment(@Query("userid") String userId,  @Query("offset") int offset);

    @GET("getLatestVideosByCategory.php?dbname=" + DB_NAME)
    Call<CategoryVideo> getLatestVideos(@Query("userid") String userId);

    /**
     * Requests getHomeFragment3.php, and returns a CategoryVideo like getLatestVideos(userId).
     */
    @GET("getHomeFragment3.php?dbname=" + DB_NAME)
    Call<CategoryVideo> getCategoryVideos(@Query("userid") String userId);

    @GET("aboutus.php?dbname=" + DB_NAME)
    Call<String> aboutUs();

    /**
     * Ad lookups use the query name uid rather than userid.
     */
    @GET("getAdsForVideoApp2.php?dbname=" + DB_NAME)
    Call<Ad> getAds(@Query("uid") String uid, @Query("package") String packageName);

    /**
     * This path carries an empty dbname instead of DB_NAME, and the feedback fields travel in the
     * query string.
     */
    @GET("suggestion.php?dbname=")
    Call<ResponseBody> feedback(@Query("name") String name,
                                @Query("mobile") String mobile, @Query("type") String type,
                                @Query("message") String message);

    @GET("updateVideoError.php?dbname=" + DB_NAME)
    Call<String> updateVideoError(@Query("reason") String reason, @Query("videoid") String videoId,
                                  @Query("userid") String userId);

    @GET("updateOnServerThatUserMadeAdFree.php?dbname=" + DB_NAME)
    Call<String> updateOnServerThatUserMadeAdFree(@Query("userid") String userId);

    @GET("addComment.php?dbname=" + DB_NAME)
    Call<String> addComment(@Query("userid") String userId, @Query("comment") String comment,
                                  @Query("videoid") String videoId);

    /**
     * This path sends no dbname and, like getAds, identifies the user with uid.
     */
    @GET("updateRatingFeedback.php")
    Call<ResponseBody> updateRatingFeedback(@Query("uid") String uid,  @Query("package") String packageName,
                                            @Query("feedback") String feedback);
    /**
     * The two today's-video calls take the same arguments and differ only in the path they
     * request.
     */
    @GET("getTodaysVideos.php?dbname=" + DB_NAME)
    Call<ArrayList<Video>> getTodaysVideos(@Query("userid") String userId, @Query("offset") int offset,
                                           @Query("package") String packageName);

    @GET("getTodaysVideos2.php?dbname=" + DB_NAME)
    Call<ArrayList<Video>> getTodaysVideos2(@Query("userid") String userId, @Query("offset") int offset,
                                           @Query("package") String packageName);

    /**
     * HD videos are paged by offset alone, with no user or filter.
     */
    @GET("getHDVideos.php?dbname=" + DB_NAME)
    Call<ArrayList<Video>> getHDVideos( @Query("offset") int offset);


}
