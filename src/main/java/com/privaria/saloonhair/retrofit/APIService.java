package com.privaria.saloonhair.retrofit;

import com.privaria.saloonhair.retrofit.respone.ResponeUser;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The backend calls made through Retrofit; paths are relative to ApiEndpoints.apiBaseUrl.
 */
public interface APIService {

    /**
     * Posts to ApiEndpoints.updateProfileUrl as a multipart form, with the avatar image as its file
     * part when one is given; the answer's data is the updated user.
     */
    @Multipart
    @POST("update-profile")
    Call<ResponeUser> update(@Part("userId") String userId, @Part("name") String name,
                             @Part("phone") String phone, @Part("address") String address,
                             @Part MultipartBody.Part avatar);
}
