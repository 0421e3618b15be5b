/*
 * Loads a page of footprint records from the remote API and hands the result to a presenter
 * callback on the main thread. getFootList converts the paging numbers to strings and runs the
 * request on the IO scheduler. It passes a success to onSuccess and any error to onFail with the
 * throwable's message. getUserInfo and buildUserInfo form a separate chain that queries user
 * details for a result and then re-emits that same result.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.CommentUserInfo;
import com.rensaNex.network.entity.CommentUserResult;
import com.rensaNex.network.entity.CommentUserShouldBean;
import com.rensaNex.network.entity.FootMarkResult;
import com.rensaNex.network.entity.PostRequestBody;
import com.rensaNex.view.contract.IFragmentFootContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.SharedCacheUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FootFragmentModel implements IFragmentFootContract.Model {
    private Context context;

    public FootFragmentModel(Context context) {
        this.context = context;
    }

    /**
     * The API takes the page number before the page size, the reverse of this method's parameters.
     * For example, pageSize 20 and pageNo 3 are sent as "3" then "20". Disposing the returned
     * Disposable cancels the request, and then neither callback fires.
     */
    @Override
    public Disposable getFootList(int pageSize, int pageNo, IBaseModel.ModelCallBack<FootMarkResult> callBack) {
        return Network.checkNetwork(context, Network.getApis().getFootMarkList("YOUR_APP_KEY",
                pageNo + "", pageSize + "", "", "2"))
                .compose(Network.<FootMarkResult>nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FootMarkResult>() {
                    @Override
                    public void accept(FootMarkResult data) throws Exception {
                        callBack.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFail(throwable.getMessage());
                    }
                });
    }

    private Observable<FootMarkResult> getUserInfo(FootMarkResult result) {

        List<?> data = result.getData();
        PostRequestBody postRequestBody = new PostRequestBody();

        postRequestBody.setToken(SharedCacheUtils.getInstance(context).getToken());
        // The page size equals the number of footprint entries, so one page can hold a user for
        // each of them. With 5 entries the request asks for "5" rows and carries 5 default should
        // beans.
        postRequestBody.setPage_size(data.size()+"");
        postRequestBody.setCurrent_page(1);
        postRequestBody.setDisplay_fields("id,true_name,user_face");

        List<CommentUserShouldBean> shouldBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            shouldBeans.add(new CommentUserShouldBean());
        }

        postRequestBody.setQuery(new PostRequestBody.QueryBean<>(null, null, shouldBeans));

        return Network.checkNetwork(context, Network.getApis().getCommentUserInfo(postRequestBody))
                .compose(Network.<CommentUserResult>nullCheck())
                .subscribeOn(Schedulers.io())
                .flatMap(commentUserResult -> buildUserInfo(commentUserResult.getData(), result));
    }

    private Observable<FootMarkResult> buildUserInfo(List<CommentUserInfo> data, FootMarkResult result) {
        // Indexes the returned users by id, and a later duplicate id replaces an earlier one. The
        // emitted value is the footprint result that was passed in, exactly as received.
        HashMap<String, CommentUserInfo> map = new HashMap<>();

        for (int i = 0; i < data.size(); i++) {
            CommentUserInfo commentUserInfo = data.get(i);
            map.put(commentUserInfo.getId(), commentUserInfo);
        }

        return Observable.just(result);
    }
}
