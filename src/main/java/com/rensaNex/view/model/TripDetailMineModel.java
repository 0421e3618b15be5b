/*
 * Loads one of the signed-in user's own trips and deletes trips. getTripDetails fetches footprint
 * details and parses their JSON content into FootRecord objects. Each record becomes a TripContent
 * with a day number, and the titles are then grouped per day into overviews. Both methods run the
 * request on the io scheduler, call back on the Android main thread, and return the Disposable so
 * the caller can cancel. Any error, including one thrown while converting the response, reaches
 * onFail as the throwable's message.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensaNex.network.Network;
import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.DeleteTripFootRequestBody;
import com.rensaNex.network.entity.FootDetailsInfo;
import com.rensaNex.network.entity.FootMarkDetailsResult;
import com.rensaNex.network.entity.FootRecord;
import com.rensaNex.network.entity.TripContent;
import com.rensaNex.network.entity.TripDetailsInfo;
import com.rensaNex.network.entity.TripOverviewsInfo;
import com.rensaNex.view.contract.ITripDetailMineContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.SharedCacheUtils;
import com.rensanex.framework.utils.UserSharedCacheUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class TripDetailMineModel implements ITripDetailMineContract.Model {
    /**
     * Used for the network check and to read the cached user data and token.
     */
    private Context context;
    public TripDetailMineModel(Context context){
        this.context = context;
    }
    @Override
    public Disposable getTripDetails(String pkId, final IBaseModel.ModelCallBack<TripDetailsInfo> callBack) {
        Consumer<TripDetailsInfo> onSuccess = new Consumer<TripDetailsInfo>() {
            @Override
            public void accept(TripDetailsInfo tripDetailsInfo) throws Exception {
                callBack.onSuccess(tripDetailsInfo);
            }
        };
        Consumer<Throwable> onFail = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callBack.onFail(throwable.getMessage());
            }
        };
        // The request sends the key and pkId. Because of the subscribeOn(Schedulers.io()) further
        // down, the conversion in this flatMap runs off the main thread.
        return Network.checkNetwork(context, Network.getApis().getFootDetails("YOUR_APP_KEY",pkId)).compose(Network.<FootMarkDetailsResult>nullCheck()).flatMap(new Function<FootMarkDetailsResult, Observable<TripDetailsInfo>>() {
            @Override
            public Observable<TripDetailsInfo> apply(FootMarkDetailsResult footMarkDetailsResult) throws Exception {
                FootDetailsInfo footDetailsInfo = footMarkDetailsResult.getData();
                Type listType = new TypeToken<List<FootRecord>>(){}.getType();
                // content holds a JSON array of footprint records, and Gson builds the
                // List<FootRecord> from it through the TypeToken type.
                List<FootRecord> footRecords = new Gson().fromJson(footDetailsInfo.getContent(),listType);
                TripDetailsInfo tripDetailsInfo;
                footDetailsInfo.setFootRecords(footRecords);
                tripDetailsInfo = new TripDetailsInfo();
                tripDetailsInfo.setId(footDetailsInfo.getId());
                // Author name and icon come from the locally cached user, not from the response.
                tripDetailsInfo.setAuther(UserSharedCacheUtils.getInstance(context).getUserAccount());
                tripDetailsInfo.setAuther_icon(UserSharedCacheUtils.getInstance(context).getUserFace());
                tripDetailsInfo.setB_content(footDetailsInfo.getB_content());
                tripDetailsInfo.setImage(footDetailsInfo.getImage());
                tripDetailsInfo.setTitle(footDetailsInfo.getTitle());
                tripDetailsInfo.setDetail(footDetailsInfo.getShort_content());
                List<TripContent> tripContents = new ArrayList<>();
                // Holds the most recent record that had a time, so records without a time are
                // skipped when the day count is compared.
                TripContent lastDated = null;
                for(int i = 0; i < footRecords.size(); i++){
                    FootRecord footRecord = footRecords.get(i);
                    TripContent tripContent = new TripContent();
                    if(StringUtils.isNotEmpty(footRecord.getTime())){
                        // The time text is split on a space into a date part and a clock part. For
                        // example, "A 09:00", "A 14:00" and "B 08:00" give days "1", "1" and "2".
                        String date = footRecord.getTime().split(" ")[0];
                        String time = footRecord.getTime().split(" ")[1];
                        tripContent.setTitle(footRecord.getTitile());
                        tripContent.setTime(time);
                        tripContent.setDate(date);
                        // the day number goes up whenever the date changes from the previous dated record
                        if(lastDated == null){
                            tripContent.setDay("1");
                        }else {
                            if(date.equals(lastDated.getDate())){
                                tripContent.setDay(lastDated.getDay());
                            }else {
                                tripContent.setDay(Integer.toString(Integer.parseInt(lastDated.getDay()) + 1));
                            }
                        }
                        lastDated = tripContent;
                    }
                    // Runs for every record, dated or not, reading latitude from index 0 and
                    // longitude from index 1 of position. A record without a time gets no title,
                    // date or day.
                    tripContent.setLat(String.valueOf(footRecord.getPosition().get(0)));
                    tripContent.setLng(String.valueOf(footRecord.getPosition().get(1)));
                    tripContent.setContentList(footRecord.getContent());
                    tripContents.add(tripContent);
                }
                tripDetailsInfo.setTrips(tripContents);
                //obtain and set the overviews contents
                Map<String,List<String>> daysTitles = new LinkedHashMap<>();
                List<TripContent> tripContentList = tripDetailsInfo.getTrips();
                for(int i = 0; i < tripContentList.size(); i++){
                    TripContent tripContent = tripContentList.get(i);
                    if(!daysTitles.containsKey(tripContent.getDay())){
                        List<String> titles = new ArrayList<>();
                        titles.add(tripContent.getTitle());
                        daysTitles.put(tripContent.getDay(),titles);
                    }else {
                        List<String> titles = daysTitles.get(tripContent.getDay());
                        titles.add(tripContent.getTitle());
                        // The title list has already grown in place. Removing and re-putting the
                        // key moves this day to the end of the iteration order.
                        daysTitles.remove(tripContent.getDay());
                        daysTitles.put(tripContent.getDay(),titles);
                    }
                }
                List<TripOverviewsInfo> tripOverviewsInfoList = new ArrayList<>();
                for(Map.Entry<String,List<String>> map : daysTitles.entrySet()){
                    // Each overview pairs a day string with every title of that day, in record
                    // order.
                    TripOverviewsInfo tripOverviewsInfo = new TripOverviewsInfo(map.getKey(),map.getValue());
                    tripOverviewsInfoList.add(tripOverviewsInfo);
                }
                tripDetailsInfo.setOverviews(tripOverviewsInfoList);
                return Observable.just(tripDetailsInfo);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,onFail);
    }

    @Override
    public Disposable deleteTripFoot(String pkId,final IBaseModel.ModelCallBack<BaseValue> modelCallBack) {
        DeleteTripFootRequestBody requestBody = new DeleteTripFootRequestBody();
        requestBody.setToken(SharedCacheUtils.getInstance(context).getToken());
        requestBody.setPkids(pkId);
        Consumer<BaseValue> onSuccess = new Consumer<BaseValue>() {
            @Override
            public void accept(BaseValue baseValue) throws Exception {
                modelCallBack.onSuccess(baseValue);
            }
        };
        Consumer<Throwable> onFail = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                modelCallBack.onFail(throwable.getMessage());
            }
        };
        // Deletion goes through tripOperate with the key, pkId, the cached user id and a fixed
        // "-1". The callback receives the returned BaseValue on the main thread.
        return Network.checkNetwork(context, Network.getApis().tripOperate("YOUR_APP_KEY", pkId, UserSharedCacheUtils.getInstance(context).getUserId(), "-1")).compose(Network.<BaseValue>nullCheck()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,onFail);
    }
}
