/*
 * An empty subclass of the framework BaseFragment that gives app fragments a shared app-level
 * parent.
 */
package com.dorsario.ydzw.fragment;

public class BaseFragment extends com.bralaren.framework.fragment.BaseFragment {

}
