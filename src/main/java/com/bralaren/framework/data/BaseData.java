/*
 * Holds no fields; all serialized state comes from subclasses.
 */
package com.bralaren.framework.data;

import java.io.Serializable;

/**
 * 数据实体基类，可序列化以便在Intent中传递
 */
public class BaseData implements Serializable {
	private static final long serialVersionUID = 1L;
}
