package com.brivofen.kuka.data.source.http;

import com.brivofen.kuka.data.bean.BaseResponse;

import me.goldze.mvvmhabit.utils.ToastUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps a BaseResponse: onSuccess gets data when code is 200; otherwise onFail gets the server's
 * msg (shown as a toast unless overridden). onFinish runs after either.
 */
public abstract class ApiCallback<T> implements Callback<BaseResponse<T>> {
    public abstract void onSuccess(T data);

    public void onFail(String msg) {
        ToastUtils.showShort(msg);
    }

    public void onFinish() {
    }

    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        BaseResponse<T> body = response.body();
        if (body == null) {
            onFail("服务器错误 " + response.code());
        } else if (body.getCode() == 200) {
            onSuccess(body.getData());
        } else {
            onFail(body.getMsg());
        }
        onFinish();
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        onFail("网络连接失败");
        onFinish();
    }
}
