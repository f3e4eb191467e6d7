package com.privaria.saloonhair.retrofit;

import com.privaria.saloonhair.retrofit.respone.ResponeUser;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The backend calls made through Retrofit; paths are relative to ApiEndpoints.apiBaseUrl.
 */
public interface APIService {

    /**
     * Posts to ApiEndpoints.updateProfileUrl; the answer's data is the updated user.
     */
    @FormUrlEncoded
    @POST("update-profile")
    Call<ResponeUser> update(@Field("userId") String userId, @Field("name") String name,
                             @Field("phone") String phone, @Field("address") String address);
}
