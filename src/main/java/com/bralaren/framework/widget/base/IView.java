package com.bralaren.framework.widget.base;

import com.bralaren.framework.fragment.IFragment;

/**
 * 支持数据绑定的控件接口
 */
public interface IView {

	IFragment getFragment();

	void setFragment(IFragment fragment);

	/**
	 * 设置绑定路径
	 * 
	 * @param key
	 *            绑定项(R.styleable.DataContext的序号)
	 * @param value
	 *            数据上下文中的路径
	 */
	void setBindingValue(int key, String value);
}
