/*
 * Abstract paged-list data over BaseData, exposing page count, page index, total count, a cursor
 * string and the item list.
 */
package com.bralaren.framework.data;

import java.util.ArrayList;

public abstract class BaseArrayData<Entity> extends BaseData {

	public abstract int getPageCount();

	public abstract int getPageIndex();

	public abstract int getTotalCount();

	public abstract String getPageCuror();

	public abstract ArrayList<Entity> getArray();

}
