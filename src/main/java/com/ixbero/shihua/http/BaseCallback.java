/*
 * Defines the callback contract that OkHttpHelper drives for each request. onBeforeRequest runs
 * before sending and onResponse gets the raw response. Then exactly one of onSuccess,
 * onTokenError, onError or onJsonError is chosen from the status code in the JSON body, or
 * onFailure when the call itself fails. The constructor captures the subclass's generic argument
 * in mType so the helper can parse the body into that type. onToken writes a refreshed token into
 * the user held by SHApplication.
 */
package com.ixbero.shihua.http;

import android.text.TextUtils;

import com.google.gson.internal.$Gson$Types;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.TokenData;
import com.ixbero.shihua.utils.LogU;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description :执行网络请求的Callback抽象封装
 */
public abstract class BaseCallback<T> {
	private static final String TAG = "BaseCallback";

	public Type mType;
	/**
	 * Reads the first type argument of the immediate generic superclass. So a subclass must be
	 * declared directly as, say, extends BaseCallback<Foo>. A subclass with no type argument there
	 * has a plain Class as superclass and throws. canonicalize turns the type into a form Gson can
	 * compare and use.
	 */
	static Type getSuperclassTypeParameter(Class<?> subclass) {
		Type superclass = subclass.getGenericSuperclass();
		if (superclass instanceof Class) {
			throw new RuntimeException("Missing type parameter.");
		}
		ParameterizedType parameterized = (ParameterizedType) superclass;
		return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
	}

	public BaseCallback() {
		// getClass() is the runtime subclass, so each concrete or anonymous callback resolves its
		// own T.
		mType = getSuperclassTypeParameter(getClass());
	}

	/**
	 * 请求前调用
	 *
	 * @param request request
	 */
	public abstract void onBeforeRequest(Request request);

	public abstract void onFailure(Call call, Exception e);

	public abstract void onResponse(Response response);

	/**
	 * 状态码为200、456、462时调用
	 * 第一个参数为字符串，第二参数为mType类型的Bean或者List
	 *
	 * @param json json
	 * @param bean bean
	 * @throws IOException IOException
	 */
	public abstract void onSuccess(String json, T bean) throws IOException;

	/**
	 * 状态码为auth error时，提取message显示
	 *
	 * @param message  message
	 * @param response response
	 */
	public abstract void onTokenError(String message, int response);

	/**
	 * 其它错误状态码时，提取message显示
	 *
	 * @param message  message
	 * @param response response
	 */
	public abstract void onError(String message, int response);

	/**
	 * 解析json错误时调用
	 *
	 * @param response response
	 * @param e        e
	 */
	public abstract void onJsonError(Response response, int errorCode, Exception e);

	public void onToken(String token) {
		if (!TextUtils.isEmpty(token)) {
			// Skips the literal text "null" as well as empty input, so the stored token is left
			// unchanged in both cases.
			if (!token.equals("null")) {
				if (SHApplication.getInstance().getUser_2()!=null) {
					TokenData.DataBean user_2 = SHApplication.getInstance().getUser_2();//现在取出来的是老的user里的token
					user_2.setToken(token);//存入新的token
					// The same user object, now holding the new token, is cleared and stored
					// again, and the IsShowView entry is refreshed from it too.
					SHApplication.getInstance().clearUser();//将原本老的token删除掉
					SHApplication.getInstance().clearIsShowView();
					SHApplication.getInstance().putUser(user_2);//存入新的有new_token的user
					SHApplication.getInstance().putIsShowView(user_2);
				}

			}
		}
	}

}
