/*
 * Builds map markers for scenic areas and fetches voice guides and routes for a scenic spot.
 * Marker icons are resolved once in the constructor from the map_icon resource array.
 * getScenicAreaList indexes that array by category id when it turns the scenic-area response into
 * Baidu map MarkerOptions. Every network method sends its request through Network.checkNetwork and
 * Network.nullCheck. Each delivers its data, or the error message, to the ModelCallBack on the
 * main thread.
 */
package com.rensaNex.view.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.rensaNex.R;
import com.rensaNex.network.Network;
import com.rensaNex.network.entity.RoutesInfo;
import com.rensaNex.network.entity.ScenicAreasMapInfo;
import com.rensaNex.network.entity.ScenicAreasMapResult;
import com.rensaNex.network.entity.ScenicRoutesResult;
import com.rensaNex.network.entity.ScenicVoice;
import com.rensaNex.network.entity.ScenicVoiceListResult;
import com.rensaNex.view.contract.IActivityMenuSecondMapContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.SharedCacheUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MenuSecondMapModel implements IActivityMenuSecondMapContract.Model {
    private Context context;
    /**
     * Holds resource ids from R.array.map_icon in array order; a numeric category id is used
     * directly as an index into this array.
     */
    private int[] icons;

    public MenuSecondMapModel(Context context) {
        this.context = context;
        // Must be filled before getOverlayOptions runs, since that method indexes this array for
        // every marker.
        icons = getMapIconRes();
    }

    @Override
    public Disposable getScenicAreaList(String cateId, final IBaseModel.ModelCallBack<List<OverlayOptions>> modelCallBack) {
        String type = "english".equals(SharedCacheUtils.getInstance(context).getLanguageParams()) ? "1" : "0";
        Consumer consumer = new Consumer<List<OverlayOptions>>() {
            @Override
            public void accept(List<OverlayOptions> o) {
                modelCallBack.onSuccess(o);
            }
        };
        Consumer<Throwable> throwable = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                modelCallBack.onFail(throwable.getMessage());
            }
        };
        // The raw response is converted into marker options inside the chain, so the callback
        // receives ready-made overlays.
        return Network.checkNetwork(context,Network.getApis()
                .getScenicAreaMapList("YOUR_APP_KEY", "1", "999",
                        cateId, type, null, "true", "base", "or"))
                .compose(Network.nullCheck())
                .flatMap(new Function<ScenicAreasMapResult, Observable<List<OverlayOptions>>>() {
                    @Override
                    public Observable<List<OverlayOptions>> apply(ScenicAreasMapResult scenicAreasMapResult) {
                        return getOverlayOptions(scenicAreasMapResult);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable);
    }

    private Observable<List<OverlayOptions>> getOverlayOptions(ScenicAreasMapResult result) {
        List<OverlayOptions> optionsList = new ArrayList<>();
        // A null result, null data or empty data yields an empty list rather than an error, so the
        // caller's onSuccess still fires.
        if (result == null||result.getData()==null||result.getData().size()==0) {
            return Observable.just(optionsList);
        }

        for (int i = 0; i < result.getData().size(); i++) {
            // Entries with a latitude or longitude of exactly 0 are skipped and get no marker.
            if (result.getData().get(i).getB_pos_lat() != 0 && result.getData().get(i).getB_pos_lon() != 0) {
                Bundle bundle = new Bundle();
                // index is the position in the full response list. It can differ from the marker's
                // position in optionsList when earlier entries were skipped.
                bundle.putInt("index", i);
                bundle.putSerializable("entity", result.getData().get(i));
                LatLng latLng = new LatLng(result.getData().get(i).getB_pos_lat(), result.getData().get(i).getB_pos_lon());
                String cateId;
                // In English mode the category id carries an "_en" suffix, which is stripped so it
                // can be parsed as a number. For example, "3_en" becomes "3" and selects icons[3].
                if (SharedCacheUtils.getInstance(context).getLanguageParams().equals("english")){
                    cateId = result.getData().get(i).getCate_id().replace("_en","");
                } else {
                    cateId = result.getData().get(i).getCate_id();
                }
                // A blank category id falls back to icons[1]. A non-blank one must parse as an
                // integer within the bounds of the icons array.
                if (StringUtils.isNotBlank(cateId)) {
                    optionsList.add(new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(icons[Integer.valueOf(cateId)]))
                            .extraInfo(bundle)
                            .position(latLng));
                }else {
                    optionsList.add(new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(icons[1]))//默认值
                            .extraInfo(bundle)
                            .position(latLng));
                }
            }
        }
        return Observable.just(optionsList);
    }

    @Override
    public Disposable getScenicVoice(String scenicId, final IBaseModel.ModelCallBack<List<ScenicVoice>> modelCallBack) {
        String type = "english".equals(SharedCacheUtils.getInstance(context).getLanguageParams()) ? "1" : "0";
        Consumer consumer = new Consumer<ScenicVoiceListResult>() {
            @Override
            public void accept(ScenicVoiceListResult result) {
                // Voice results expose their list through getVoices rather than getData.
                modelCallBack.onSuccess(result.getVoices());
            }
        };
        Consumer<Throwable> throwable = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                modelCallBack.onFail(throwable.getMessage());
            }
        };
        return Network.checkNetwork(context,Network.getApis()
                .getScenicVoicesByIds("YOUR_APP_KEY", scenicId, "1", "999", type))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable);
    }

    @Override
    public Disposable getScenicRoutes(String scenicId, final IBaseModel.ModelCallBack<List<RoutesInfo>> modelCallBack) {
        String type = "english".equals(SharedCacheUtils.getInstance(context).getLanguageParams()) ? "1" : "0";
        Consumer consumer = new Consumer<ScenicRoutesResult>() {
            @Override
            public void accept(ScenicRoutesResult result) {
                modelCallBack.onSuccess(result.getData());
            }
        };
        Consumer<Throwable> throwable = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                modelCallBack.onFail(throwable.getMessage());
            }
        };
        // Only scenicId and the language flag vary; the callback receives the route list from the
        // result's data.
        return Network.checkNetwork(context,Network.getApis().getScenicRoutes("YOUR_APP_KEY", scenicId,type))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable);
    }

    private int[] getMapIconRes() {
        TypedArray icons = context.getResources().obtainTypedArray(R.array.map_icon);
        int length = icons.length();
        int []iconIds = new int[length];
        for(int i = 0; i < length; i++) {
            // An entry that is not a resource resolves to 0 through the default argument.
            int resId = icons.getResourceId(i, 0);
            iconIds[i] = resId;
        }
        //记得要回收
        icons.recycle();
        return iconIds;
    }
}
