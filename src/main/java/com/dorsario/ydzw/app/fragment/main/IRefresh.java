/*
 * Implemented by JobFragment, MessageFragment and MyFragment, so each of them can be told to
 * reload its data.
 */
package com.dorsario.ydzw.app.fragment.main;

public interface IRefresh {
	public void refresh();
}
