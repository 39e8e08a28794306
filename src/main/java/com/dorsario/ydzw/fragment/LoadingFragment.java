/*
 * Fragment base that plugs the app's blank, error and loading views into the framework
 * LoadingFragment. It makes the blank view clickable through a LoadingFragmentClickListener built
 * with this fragment. Each view getter creates a new view for the current activity on every call.
 */
package com.dorsario.ydzw.fragment;

import android.view.View;

import com.dorsario.ydzw.widget.BlankView;
import com.dorsario.ydzw.widget.ErrorView;
import com.dorsario.ydzw.widget.LoadingView;

public abstract class LoadingFragment extends com.bralaren.framework.fragment.LoadingFragment {

	@Override
	protected View getBlankView() {
		return new BlankView(getActivity());
	}

	@Override
	protected View getErrorView() {
		return new ErrorView(getActivity());
	}

	@Override
	protected View getLoadingView() {
		return new LoadingView(getActivity());
	}

	@Override
	public void onApplyTheme(String themeName) {
		super.onApplyTheme(themeName);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();

		// the blank view field is inherited from the framework's LoadingFragment
		if (BlankView != null) {
			BlankView.setOnClickListener(
					new LoadingFragmentClickListener(this));
		}
	}
}
