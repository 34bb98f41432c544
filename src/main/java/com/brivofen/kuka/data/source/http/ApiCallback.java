package com.brivofen.kuka.data.source.http;

import android.content.Intent;

import com.brivofen.kuka.data.bean.BaseResponse;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps a BaseResponse: onSuccess gets data when code is 200; otherwise onFail gets the server's
 * msg (shown as a toast unless overridden). Code 401 means the login is gone: the login screen
 * then replaces the whole task, so however many requests fail at once one login screen remains.
 * After either, it finishes the pull-to-refresh or load-more the request came from, if any.
 */
public abstract class ApiCallback<T> implements Callback<BaseResponse<T>> {
    private final RefreshLayout rl;

    public ApiCallback() {
        this(null);
    }

    public ApiCallback(RefreshLayout rl) {
        this.rl = rl;
    }

    public abstract void onSuccess(T data);

    public void onFail(String msg) {
        ToastUtils.showShort(msg);
    }

    private void finish() {
        if (rl != null) {
            rl.finishRefresh();
            rl.finishLoadMore();
        }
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
            if (body.getCode() == 401) {
                Utils.getContext().startActivity(new Intent(Utils.getContext(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        }
        finish();
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        onFail("网络连接失败");
        finish();
    }
}
