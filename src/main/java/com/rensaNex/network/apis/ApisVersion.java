/*
 * Declares one Retrofit endpoint that posts ukey as a query parameter to app/getNewAppVer and
 * emits the parsed CheckVersion reply.
 */
package com.rensaNex.network.apis;

import com.rensanex.framework.network.CheckVersion;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApisVersion {
    /**
     * APP版本更新
     *
     * @return
     */
    @POST("app/getNewAppVer")
    Observable<CheckVersion> getVersion(@Query("ukey") String ukey);
}
