package com.bralaren.framework.data;

/**
 * Node of a multi-level expandable list; the tree is given by parendId (root nodes have ""), the
 * list view fills level and isExpandable.
 */
public class MultiExpandableData extends BaseData {
	private static final long serialVersionUID = 1L;

	public String id;
	/**
	 * Empty rather than null marks a root node.
	 */
	public String parendId = "";
	public int level;
	public boolean isExpandable;
	public boolean isExpanded;
}
