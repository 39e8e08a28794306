/*
 * Base activity whose screen is one container view that holds a stack of framework fragments.
 * onCreate adds the subclass's root fragment under the tag "root" unless a fragment with that tag
 * already exists. addFragment and replaceFragment then push more fragments, chosen by class and
 * tag, onto the back stack. These fragments are created by reflection from their class, so each
 * class needs an accessible no-argument constructor. Resume and pause are reported to Umeng
 * analytics.
 */
package com.dorsario.ydzw.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.bralaren.framework.fragment.FragmentManager;
import com.bralaren.framework.fragment.FragmentTransaction;
import com.umeng.analytics.MobclickAgent;
import com.dorsario.ydzw.R;

public abstract class BaseFragmentActivity extends com.bralaren.framework.fragment.BaseFragmentActivity {

	public BaseFragmentActivity() {
		super();
		// Sets the framework manager's hideFragmentInBackStack flag in the constructor, before
		// onCreate adds any fragment.
		super.getSupportFragmentManager().hideFragmentInBackStack(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_fragment_page);

		FragmentManager fm = getSupportFragmentManager();
		com.bralaren.framework.fragment.BaseFragment rootFragment = (com.bralaren.framework.fragment.BaseFragment) fm.findFragmentByTag("root");
		// Only a missing root is created, so a root already registered under "root" is not added a
		// second time.
		if (rootFragment == null) {
			rootFragment = getRootFragment();
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(R.id.layout_fragment_page_container, rootFragment, "root");
			ft.commit();
		}
	}

	protected abstract com.bralaren.framework.fragment.BaseFragment getRootFragment();

	/**
	 * Same as calling the three-argument form with reload false, so an existing fragment with this
	 * tag is shown instead of recreated.
	 */
	public <T extends com.bralaren.framework.fragment.BaseFragment> T addFragment(Class<T> cls, String fragmentTag) {
		return addFragment(cls, fragmentTag, false);
	}

	/**
	 * There are three cases, keyed by tag. If no fragment exists, a new instance is added and
	 * pushed onto the back stack. If one exists and reload is false, it is only shown and no back
	 * stack entry is added. If one exists and reload is true, it is removed and a new instance is
	 * added and pushed in the same transaction. Returns the fragment shown or added, or null after
	 * a toast when reflection fails, and in that case the transaction is never committed.
	 */
	public <T extends com.bralaren.framework.fragment.BaseFragment> T addFragment(Class<T> cls, String fragmentTag, boolean reload) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right);
		com.bralaren.framework.fragment.BaseFragment fragment = (com.bralaren.framework.fragment.BaseFragment) fm.findFragmentByTag(fragmentTag);
		if (fragment != null) {
			if (reload) {
				// The removal and the new add are in one transaction and are committed together.
				ft.remove(fragment);
				fragment = null;
				try {
					fragment = cls.newInstance();
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}

				// newInstance fails on an abstract class, a missing no-argument constructor or an
				// inaccessible one. The exception is only logged, and the null here ends the call
				// without committing.
				if (fragment == null) {
					showToastMessage("fragment is null");
					return null;
				}
				ft.add(R.id.layout_fragment_page_container, fragment, fragmentTag);
				ft.addToBackStack(null);
			} else {
				ft.show(fragment);
			}
		} else {
			fragment = null;
			try {
				fragment = cls.newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}

			if (fragment == null) {
				showToastMessage("fragment is null");
				return null;
			}
			ft.add(R.id.layout_fragment_page_container, fragment, fragmentTag);
			ft.addToBackStack(null);
		}
		// commitAllowingStateLoss lets the change go through even after the activity has saved its
		// state, though the change may then be lost on restore.
		ft.commitAllowingStateLoss();
		return (T) fragment;
	}

	/**
	 * Reuses the fragment already registered under the tag, or creates one from cls if there is
	 * none. Either way, it replaces the container's content and pushes a back stack entry, unlike
	 * addFragment, which only shows an existing fragment.
	 */
	public <T extends com.bralaren.framework.fragment.BaseFragment> T replaceFragment(Class<T> cls, String fragmentTag) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		com.bralaren.framework.fragment.BaseFragment fragment = (com.bralaren.framework.fragment.BaseFragment) fm.findFragmentByTag(fragmentTag);
		if (fragment == null) {
			fragment = null;
			try {
				fragment = cls.newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}

			if (fragment == null) {
				showToastMessage("fragment is null");
				return null;
			}

		}
		ft.replace(R.id.layout_fragment_page_container, fragment, fragmentTag);
		ft.addToBackStack(null);
		ft.commitAllowingStateLoss();
		return (T) fragment;
	}
	
	/**
	 * Reports this activity to Umeng analytics on resume here and on pause below.
	 */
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
