/*
 * Activity counterpart of LoadingFragment, combined with the root-fragment setup used in
 * BaseFragmentActivity. It supplies the app's blank, error and loading views and wires the blank
 * view to LoadingActivityClickListener. It adds the subclass's root fragment to the container
 * under the tag "root" only when none exists, and it reports resume and pause to Umeng. Here
 * addFragment takes an already built fragment instance, so there is no reflection failure path,
 * and the caller chooses between a plain commit and one that allows state loss.
 */
package com.dorsario.ydzw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bralaren.framework.fragment.FragmentManager;
import com.bralaren.framework.fragment.FragmentTransaction;
import com.umeng.analytics.MobclickAgent;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.widget.BlankView;
import com.dorsario.ydzw.widget.ErrorView;
import com.dorsario.ydzw.widget.LoadingView;

public abstract class LoadingFragmentActivity extends com.bralaren.framework.fragment.LoadingFragmentActivity {

	public LoadingFragmentActivity() {
		super();
		// The flag is set in the constructor so it is in place before onCreate adds the root
		// fragment.
		super.getSupportFragmentManager().hideFragmentInBackStack(true);
	}

	@Override
	protected View getBlankView() {
		return new BlankView(this);
	}

	@Override
	protected View getErrorView() {
		return new ErrorView(this);
	}

	@Override
	protected View getLoadingView() {
		return new LoadingView(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onApplyTheme(String themeName) {
		super.onApplyTheme(themeName);

	}

	@Override
	protected void onBindListener() {
		super.onBindListener();

		// the blank view field is inherited from the framework's LoadingFragmentActivity
		if (BlankView != null) {
			BlankView.setOnClickListener(new LoadingActivityClickListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_fragment_page);

		FragmentManager fm = getSupportFragmentManager();
		com.bralaren.framework.fragment.BaseFragment rootFragment = (com.bralaren.framework.fragment.BaseFragment) fm.findFragmentByTag("root");
		// Only a missing root is created, so a root already registered under "root" is not added
		// again.
		if (rootFragment == null) {
			rootFragment = getRootFragment();
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(R.id.layout_fragment_page_container, rootFragment, "root");
			ft.commit();
		}
	}

	protected abstract com.bralaren.framework.fragment.BaseFragment getRootFragment();

	/**
	 * Uses the defaults: reload false and a plain commit.
	 */
	public void addFragment(com.bralaren.framework.fragment.BaseFragment fragment, String fragmentTag) {
		addFragment(fragment, fragmentTag, false, false);
	}

	public void addFragment(com.bralaren.framework.fragment.BaseFragment fragment, String fragmentTag, boolean reload) {
		addFragment(fragment, fragmentTag, reload, false);
	}

	/**
	 * If a fragment already exists under the tag and reload is false, the passed fragment is
	 * ignored and the old one is only shown, with no back stack entry. With reload true, the old
	 * one is removed and the new one is added as one back stack entry. With no existing fragment,
	 * the new one is added and pushed.
	 */
	public void addFragment(com.bralaren.framework.fragment.BaseFragment fragment, String fragmentTag, boolean reload, boolean loss) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		com.bralaren.framework.fragment.BaseFragment tempFragment = (com.bralaren.framework.fragment.BaseFragment) fm.findFragmentByTag(fragmentTag);
		if (tempFragment != null) {
			if (reload) {
				ft.remove(tempFragment);
				ft.add(R.id.layout_fragment_page_container, fragment, fragmentTag);
				ft.addToBackStack(null);
			} else {
				ft.show(tempFragment);
			}
		} else {
			ft.add(R.id.layout_fragment_page_container, fragment, fragmentTag);
			ft.addToBackStack(null);
		}
		// The one-, two- and three-argument overloads all reach this point with loss false, so
		// they use commit.
		if (loss) {
			ft.commitAllowingStateLoss();
		} else {
			ft.commit();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
