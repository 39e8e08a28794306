/*
 * Base activity for screens inside a left sliding menu; onCreate configures the menu and its two
 * canvas transformers, and the add and replace helpers place BaseFragment screens in one container
 * by tag. Fragments pushed with addBackStack go on the fragment back stack, which the back key
 * pops first. With an empty stack, one back press shows a toast and a second within two seconds
 * sends the task to the background. Umeng analytics is told of each pause and resume, and
 * subclasses can change the container through getContainerResID.
 */
package com.dorsario.ydzw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.bralaren.framework.fragment.BaseFragment;
import com.bralaren.framework.fragment.FragmentManager;
import com.bralaren.framework.fragment.FragmentTransaction;
import com.bralaren.framework.manager.WindowManager;
import com.bralaren.framework.widget.slidemenu.SlidingMenu;
import com.umeng.analytics.MobclickAgent;
import com.dorsario.ydzw.R;

public abstract class SlidingFragmentActivity extends com.bralaren.framework.fragment.SlidingFragmentActivity {

    /**
     * Assigned during onCreate; both canvas transformers read its open direction while drawing.
     */
    protected SlidingMenu mSlidingMenu;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press with an empty back stack always shows the toast.
     */
    protected long prevPressedTime;

    /**
     * 构造函数
     */
    public SlidingFragmentActivity() {
        super.getSupportFragmentManager().hideFragmentInBackStack(false);
    }

    private void initSlidingMenu() {

        mSlidingMenu = getSlidingMenu();

        // Set Sliding Menu options
        SlidingMenu menu = mSlidingMenu;
        menu.setSlidingEnabled(true);
        menu.setBackgroundResource(R.drawable.bg_main);
        menu.setFadeEnabled(false);
        menu.setMode(SlidingMenu.LEFT);
        WindowManager wm = WindowManager.get();
        // The behind offset is a fifth of the screen width, e.g. 216 pixels on a 1080-pixel
        // screen, with the cast dropping any fraction.
        int width = (int) (wm.getScreenWidth() * 0.2);
        menu.setBehindOffset(width);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        menu.setBehindCanvasTransformer(new BehindCanvasTransformer(this));
        menu.setAboveCanvasTransformer(new AboveCanvasTransformer(this));
    }

    /**
     * Reuses the fragment under tag, or creates and adds a new one to containerViewId, and returns
     * it; it returns null when no instance can be created. An existing fragment is shown as is
     * unless forceCreate is set, in which case it is removed and a fresh one is added in the same
     * transaction. Only newly added fragments go on the back stack, and only when addBackStack is
     * true.
     */
    public <T extends BaseFragment> T addFragment(int containerViewId, Class<T> fragmentClass, String tag, boolean forceCreate, boolean addBackStack) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // These are enter, exit, pop-enter and pop-exit, in the order setCustomAnimations takes
        // them, for every operation in this transaction.
        transaction.setCustomAnimations(R.anim.activity_open_enter, R.anim.activity_close_exit, R.anim.hold, R.anim.activity_close_exit_full);

        // The unchecked cast assumes each tag is used with one fragment class only.
        T t = (T) fm.findFragmentByTag(tag);
        if (t != null) {
            if (forceCreate) {
                transaction.remove(t);
                t = null;
            } else {
                transaction.show(t);
            }
        }
        if (t == null) {
            try {
                // This needs a public no-argument constructor; on failure the method toasts and
                // returns without committing, so with forceCreate the removal of the old fragment
                // is not applied either.
                t = fragmentClass.newInstance();
            } catch (InstantiationException e) {
                t = null;
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                t = null;
                e.printStackTrace();
            }

            if (t == null) {
                showToastMessage("fragment is null");
                return null;
            }


            transaction.add(containerViewId, t, tag);
            if (addBackStack)
                transaction.addToBackStack(null);
        }

        // The transaction runs even after the activity has saved its state, but the change is lost
        // if that state is later restored.
        transaction.commitAllowingStateLoss();
        return t;
    }

    /**
     * Uses the default container, reuses any existing fragment and puts a newly created one on the
     * back stack.
     */
    public <T extends BaseFragment> T addFragment(Class<T> fragmentClass, String tag) {
        return addFragment(getContainerResID(), fragmentClass, tag, false, true);
    }

    /**
     * Both short add and replace helpers use this container; subclasses override it when their
     * layout uses another id.
     */
    protected int getContainerResID() {
        return R.id.container;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize the SlidingMenu
        initSlidingMenu();
    }

    /**
     * Returns true when the key is consumed. onKeyDownChild and then mHelper see the key first,
     * and this method handles the back key itself only when both return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (!onKeyDownChild(keyCode, event) && !mHelper.onKeyDown(keyCode, event)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        FragmentManager fm = getSupportFragmentManager();
                        // One back-stack entry is popped per press, so pushed fragments close
                        // before the exit logic is reached.
                        int count = fm.getBackStackEntryCount();
                        if (count > 0) {
                            fm.popBackStack();
                        } else {
                            // Presses at t and t+1500 ms send the task back, while presses at t
                            // and t+2500 ms show the toast again and restart the two-second
                            // window.
                            if (System.currentTimeMillis() - prevPressedTime > 2 * 1000) {
                                Toast.makeText(getApplicationContext(), R.string.toast_press_again_to_exit, Toast.LENGTH_SHORT).show();
                                prevPressedTime = System.currentTimeMillis();
                            } else {
                                // The activity goes to the background instead of finishing, so its
                                // task and state stay alive.
                                moveTaskToBack(false);
                            }
                        }
                    } else {
                        // A back event whose action is not ACTION_DOWN gets the default handling.
                        handled = super.onKeyDown(keyCode, event);
                    }
                    break;
                default:
                    handled = super.onKeyDown(keyCode, event);
                    break;
            }
        }
        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Umeng session statistics expect onPause and onResume to be called in pairs for each
        // activity.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
    }

    /**
     * Replaces whatever is in containerViewId with the fragment under tag, creating one only when
     * none exists. Unlike addFragment, it sets no custom animations and never force-creates. When
     * creation fails it returns null without committing.
     */
    public <T extends BaseFragment> T replaceFragment(int containerViewId, Class<T> fragmentClass, String tag, boolean addBackStack) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // A fragment already registered under tag is reused in the replace as is.
        T t = (T) fm.findFragmentByTag(tag);
        if (t == null) {
            try {
                t = fragmentClass.newInstance();
            } catch (InstantiationException e) {
                t = null;
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                t = null;
                e.printStackTrace();
            }

            if (t == null) {
                showToastMessage("fragment is null");
                return null;
            }

        }
        transaction.replace(containerViewId, t, tag);
        if (addBackStack) {
            transaction.addToBackStack(null);
        }

        transaction.commitAllowingStateLoss();
        return t;
    }

    /**
     * The replacement always goes on the back stack, so a back press restores the previous
     * fragment.
     */
    public <T extends BaseFragment> T replaceFragment(Class<T> fragmentClass, String tag) {
        return replaceFragment(getContainerResID(), fragmentClass, tag, true);
    }
}
