package com.bralaren.framework.service;

import android.app.Service;

/**
 * 框架服务基类，子类实现 {@link #onBind(android.content.Intent)}。
 */
public abstract class BaseService extends Service {
}
