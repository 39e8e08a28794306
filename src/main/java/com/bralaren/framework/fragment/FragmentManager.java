package com.bralaren.framework.fragment;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.bralaren.framework.fragment.FragmentTransaction.Op;

/**
 * Runs the fragments of one activity: adds their views to the containers, moves them through the
 * activity's lifecycle and keeps the back stack. Committed transactions are carried out on the main
 * looper, or before the next lifecycle step, whichever comes first; a fragment hidden below the back
 * stack is paused like a covered activity and resumed when it shows again.
 */
public class FragmentManager {
    final Activity mActivity;
    /** Added fragments, in the order they were added. */
    final ArrayList<Fragment> mAdded = new ArrayList<Fragment>();
    private final ArrayList<FragmentTransaction> mBackStack = new ArrayList<FragmentTransaction>();
    private final ArrayList<FragmentTransaction> mPending = new ArrayList<FragmentTransaction>();
    private final SparseArray<Fragment> mResultFragments = new SparseArray<Fragment>();
    private int mState = Fragment.INITIALIZING;
    private boolean mExecuting;
    boolean mStateSaved;
    private boolean mHideInBackStack;

    FragmentManager(Activity activity) {
        mActivity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        // Searches newest first, so the fragment added last with a given tag wins. A null tag
        // never matches.
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mAdded.get(i);
            if (tag != null && tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    public int getBackStackEntryCount() {
        return mBackStack.size();
    }

    /**
     * With true, a fragment added on the back stack hides the fragments shown below it in its
     * container, like one activity over another; popping it shows them again.
     */
    public void hideFragmentInBackStack(boolean hide) {
        mHideInBackStack = hide;
    }

    /** Undoes the last transaction put on the back stack. */
    public void popBackStack() {
        // Runs pending work first. That way the popped transaction's mOps holds the operations
        // that really ran, not the REPLACEs asked for.
        execPendingTransactions();
        if (mBackStack.isEmpty()) {
            return;
        }
        FragmentTransaction t = mBackStack.remove(mBackStack.size() - 1);
        // Undoes in reverse order. The remove/hide operations that REPLACE or hiding produced are
        // recorded in mOps, so popping brings those fragments back. SHOW, and any other code, is
        // undone as HIDE.
        for (int i = t.mOps.size() - 1; i >= 0; i--) {
            Op op = t.mOps.get(i);
            int undo = op.cmd == FragmentTransaction.ADD ? FragmentTransaction.REMOVE
                    : op.cmd == FragmentTransaction.REMOVE ? FragmentTransaction.ADD
                    : op.cmd == FragmentTransaction.HIDE ? FragmentTransaction.SHOW : FragmentTransaction.HIDE;
            run(undo, op.fragment, t.mPopEnterAnim, t.mPopExitAnim);
        }
    }

    int commit(FragmentTransaction t, boolean allowStateLoss) {
        if (mStateSaved && !allowStateLoss) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        int index = -1;
        if (t.mAddToBackStack) {
            // Returns the back stack position, or -1 when the transaction is not on the back
            // stack.
            index = mBackStack.size();
            // The transaction goes on the back stack at commit, before it runs.
            mBackStack.add(t);
        }
        mPending.add(t);
        // Every commit posts one runnable. If the work has already run by the time it arrives, the
        // runnable finds mPending empty and does nothing.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                execPendingTransactions();
            }
        });
        return index;
    }

    void execPendingTransactions() {
        // A commit made by a fragment while another transaction runs waits for it to finish.
        if (!mExecuting) {
            mExecuting = true;
            while (!mPending.isEmpty()) {
                // Runs in commit order. A commit made while this loop runs is appended and picked
                // up by the same loop.
                execute(mPending.remove(0));
            }
            mExecuting = false;
        }
    }

    private void execute(FragmentTransaction t) {
        ArrayList<Op> done = new ArrayList<Op>();
        for (Op op : t.mOps) {
            Fragment f = op.fragment;
            // An ADD put on the back stack while hiding is on also hides the other shown fragments
            // in its container.
            boolean hideBelow = op.cmd == FragmentTransaction.ADD && t.mAddToBackStack && mHideInBackStack;
            if (op.cmd == FragmentTransaction.REPLACE || hideBelow) {
                // Iterates a copy, because run() removes from mAdded.
                for (Fragment old : new ArrayList<Fragment>(mAdded)) {
                    // Fragments that are already hidden are skipped. Popping therefore shows only
                    // the ones this transaction hid.
                    if (old != f && old.mContainerId == f.mContainerId && !(hideBelow && old.mHidden)) {
                        int cmd = hideBelow ? FragmentTransaction.HIDE : FragmentTransaction.REMOVE;
                        done.add(run(cmd, old, t.mEnterAnim, t.mExitAnim));
                    }
                }
            }
            // A REPLACE of a fragment that is already added removes the others but does not add it
            // a second time.
            if (op.cmd != FragmentTransaction.REPLACE || !mAdded.contains(f)) {
                int cmd = op.cmd == FragmentTransaction.REPLACE ? FragmentTransaction.ADD : op.cmd;
                done.add(run(cmd, f, t.mEnterAnim, t.mExitAnim));
            }
        }
        t.mOps = done;
    }

    private Op run(int cmd, Fragment f, int enterAnim, int exitAnim) {
        switch (cmd) {
        case FragmentTransaction.ADD:
            f.mActivity = mActivity;
            f.mFragmentManager = this;
            mAdded.add(f);
            // The new fragment catches up to the manager's state at once. A hidden one is held at
            // STARTED.
            moveToState(f, visibleState(f, mState));
            animate(f.mView, enterAnim);
            break;
        case FragmentTransaction.REMOVE:
            // A view still animating is drawn by its container until the animation ends.
            animate(f.mView, exitAnim);
            mAdded.remove(f);
            moveToState(f, Fragment.INITIALIZING);
            break;
        default:
            boolean hide = cmd == FragmentTransaction.HIDE;
            // Animates and changes visibility only on a real change. A fragment without a view
            // just records the flag.
            if (f.mHidden != hide && f.mView != null) {
                animate(f.mView, hide ? exitAnim : enterAnim);
                f.mView.setVisibility(hide ? View.GONE : View.VISIBLE);
            }
            f.mHidden = hide;
            // On a fragment that is not added, only the flag is kept. It takes effect when the
            // fragment is added.
            if (mAdded.contains(f)) {
                moveToState(f, visibleState(f, mState));
            }
        }
        return new Op(cmd, f);
    }

    private void animate(View view, int anim) {
        if (view != null && anim != 0) {
            view.startAnimation(AnimationUtils.loadAnimation(mActivity, anim));
        }
    }

    /** Called by the activity at each step of its lifecycle. */
    void dispatchState(int state) {
        execPendingTransactions();
        // Stepping up the lifecycle lets commit() work again.
        if (state > mState) {
            mStateSaved = false;
        }
        mState = state;
        // Iterates a copy, because fragment callbacks may commit or change mAdded.
        for (Fragment f : new ArrayList<Fragment>(mAdded)) {
            moveToState(f, visibleState(f, state));
        }
    }

    private static int visibleState(Fragment f, int state) {
        // A hidden fragment stays at most STARTED, e.g. RESUMED (3) becomes STARTED (2), so it is
        // paused while hidden.
        return f.mHidden ? Math.min(state, Fragment.STARTED) : state;
    }

    void moveToState(Fragment f, int state) {
        // One call may cross several states. Going up runs create, start and resume in that order;
        // going down runs pause, stop and destroy. For example, INITIALIZING to RESUMED calls
        // onCreate, onCreateView, onStart and onResume.
        if (f.mState < Fragment.CREATED && state >= Fragment.CREATED) {
            f.onCreate(null);
            // When no view has the container id, the view is still created but is not attached
            // anywhere.
            ViewGroup container = (ViewGroup) mActivity.findViewById(f.mContainerId);
            f.mView = f.onCreateView(LayoutInflater.from(mActivity), container, null);
            if (f.mView != null) {
                if (f.mHidden) {
                    f.mView.setVisibility(View.GONE);
                }
                if (container != null) {
                    container.addView(f.mView);
                }
            }
        }
        if (f.mState < Fragment.STARTED && state >= Fragment.STARTED) {
            f.onStart();
        }
        if (f.mState < Fragment.RESUMED && state >= Fragment.RESUMED) {
            f.onResume();
        }
        if (f.mState > Fragment.STARTED && state < Fragment.RESUMED) {
            f.onPause();
        }
        if (f.mState > Fragment.CREATED && state < Fragment.STARTED) {
            f.onStop();
        }
        if (f.mState > Fragment.INITIALIZING && state < Fragment.CREATED) {
            f.onDestroy();
            if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
                ((ViewGroup) f.mView.getParent()).removeView(f.mView);
            }
            // The view is dropped, so adding the fragment again creates a new one.
            f.mView = null;
        }
        f.mState = state;
    }

    void startActivityFromFragment(Fragment f, Intent intent, int requestCode) {
        // One fragment per request code. A later request with the same code replaces the earlier
        // fragment.
        mResultFragments.put(requestCode, f);
        mActivity.startActivityForResult(intent, requestCode);
    }

    /** Hands a result to the fragment that asked for it; false when no fragment did. */
    boolean dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment f = mResultFragments.get(requestCode);
        if (f == null) {
            return false;
        }
        // Removed before delivery, so each result reaches the fragment once.
        mResultFragments.remove(requestCode);
        f.onActivityResult(requestCode, resultCode, data);
        return true;
    }
}
