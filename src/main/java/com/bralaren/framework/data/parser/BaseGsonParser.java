package com.bralaren.framework.data.parser;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses the data with Gson into the type argument that a subclass gives this class, e.g.
 * {@code class UserParser extends BaseGsonParser<UserEntity>}.
 */
public class BaseGsonParser<T> extends BaseJsonParser<T> {
	protected Gson mGson = new Gson();

	@Override
	public T parseData(String data) {
		return mGson.fromJson(data, getDataType());
	}

	/**
	 * 子类声明的类型参数，沿父类查找第一个带参数的父类
	 */
	protected Type getDataType() {
		Class<?> cls = getClass();
		// Walks past non-generic subclasses; the first generic superclass must give a concrete
		// first type argument.
		while (!(cls.getGenericSuperclass() instanceof ParameterizedType)) {
			cls = cls.getSuperclass();
		}
		return ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
	}
}
