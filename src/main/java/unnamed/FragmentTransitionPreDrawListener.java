/*
 * Pre-draw listener that runs once, just before the view is next drawn, to rebuild the
 * shared-element list of a fragment transition. It passes the list to the transition and
 * back-stack helpers in a fixed order. With no transition object it only unregisters itself. It
 * always returns true, so the pending frame is drawn.
 */
package unnamed;

import android.support.v4.app.BackStackRecord;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransitionCompat21;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class FragmentTransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final BackStackRecord backStackRecord;
    final View view;
    final Object transitionObject;
    final ArrayList sharedElements;
    final BackStackRecord.TransitionState transitionState;
    final boolean isPop;
    final Fragment inFragment;
    final Fragment outFragment;

    public FragmentTransitionPreDrawListener(BackStackRecord backStackRecord1, View view1, Object obj, ArrayList arraylist, BackStackRecord.TransitionState transitionstate, boolean flag, Fragment fragment, Fragment fragment1)
    {
        this.backStackRecord = backStackRecord1;
        this.view = view1;
        this.transitionObject = obj;
        this.sharedElements = arraylist;
        this.transitionState = transitionstate;
        this.isPop = flag;
        this.inFragment = fragment;
        this.outFragment = fragment1;
    }

    public final boolean onPreDraw()
    {
        // Unregistered before any other work so later frames do not call it again, even if a step
        // below throws.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        if(transitionObject != null)
        {
            // The list is handed over with its old contents before being cleared and refilled. The
            // same list instance then goes to the second transition call.
            FragmentTransitionCompat21.a(transitionObject, sharedElements);
            sharedElements.clear();
            ArrayMap arraymap = BackStackRecord.a(backStackRecord, transitionState, isPop, inFragment);
            // An empty map puts the transition state's nonExistentView in the list, so the list
            // passed on below always holds at least one element.
            if(arraymap.isEmpty())
                sharedElements.add(transitionState.nonExistentView);
            else
                sharedElements.addAll(arraymap.values());
            FragmentTransitionCompat21.b(transitionObject, sharedElements);
            BackStackRecord.a(backStackRecord, arraymap, transitionState);
            BackStackRecord record = backStackRecord;
            BackStackRecord.TransitionState state = transitionState;
            // The map built above is used in two calls: one with the record and state, then one
            // with the two fragments and the pop flag.
            BackStackRecord.a(inFragment, outFragment, isPop, arraymap);
        }
        return true;
    }
}
