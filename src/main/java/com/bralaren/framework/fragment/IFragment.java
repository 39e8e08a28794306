package com.bralaren.framework.fragment;

/**
 * A fragment that views can be bound to (see IView.setFragment).
 */
public interface IFragment {
}
