package com.bralaren.framework.fragment;

import java.util.ArrayList;

/**
 * A set of fragment operations that {@link #commit()} carries out together; put on the back stack
 * it is undone as a whole by {@link FragmentManager#popBackStack()}.
 */
public class FragmentTransaction {
    /**
     * After a transaction runs, REPLACE never appears in mOps; it is rewritten as removes plus an
     * ADD.
     */
    static final int ADD = 1;
    static final int REMOVE = 2;
    static final int HIDE = 3;
    static final int SHOW = 4;
    static final int REPLACE = 5;

    /**
     * One operation: a command code and the fragment it applies to.
     */
    static class Op {
        final int cmd;
        final Fragment fragment;

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    final FragmentManager mManager;
    /** The operations asked for; once carried out, the operations that really ran. */
    ArrayList<Op> mOps = new ArrayList<Op>();
    boolean mAddToBackStack;
    int mEnterAnim;
    int mExitAnim;
    int mPopEnterAnim;
    int mPopExitAnim;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        // The container and tag are set on the fragment here, not at commit. Adding the same
        // fragment again keeps the last values.
        fragment.mContainerId = containerViewId;
        fragment.mTag = tag;
        mOps.add(new Op(ADD, fragment));
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        mAddToBackStack = true;
        return this;
    }

    /**
     * Throws IllegalStateException after state is saved. Returns the back stack index, or -1.
     */
    public int commit() {
        return mManager.commit(this, false);
    }

    public int commitAllowingStateLoss() {
        return mManager.commit(this, true);
    }

    public FragmentTransaction hide(Fragment fragment) {
        mOps.add(new Op(HIDE, fragment));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        mOps.add(new Op(REMOVE, fragment));
        return this;
    }

    /** Removes every fragment in the container, then adds this one. */
    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        fragment.mContainerId = containerViewId;
        fragment.mTag = tag;
        mOps.add(new Op(REPLACE, fragment));
        return this;
    }

    /**
     * enter and exit are used when the transaction runs. popEnter and popExit are used when
     * popBackStack undoes it. 0 means no animation.
     */
    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        mEnterAnim = enter;
        mExitAnim = exit;
        mPopEnterAnim = popEnter;
        mPopExitAnim = popExit;
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        mOps.add(new Op(SHOW, fragment));
        return this;
    }
}
