/*
 * Pairs a group key with its child list; IGroup lets a group object store whether it is expanded.
 */
package com.bralaren.framework.data;

import java.io.Serializable;
import java.util.ArrayList;

public class ExpandableData<G, C> implements Serializable {
	public G key;
	public ArrayList<C> child;

	public interface IGroup {
		/**
		 * 是否展开
		 */
		boolean getExpanded();
		void setExpanded(boolean expanded);
	}
}
