package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Stand-in for androidx.fragment's Fragment: attached to a FragmentActivity by its FragmentManager,
 * it goes through attach, create, view creation (its view put in its container), start and resume,
 * and back down (view destroyed, then detached), with a lifecycle that follows those steps.
 */
public class Fragment implements LifecycleOwner {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private View view;
    int state = INITIALIZING;
    int containerId;
    ViewGroup container;
    FragmentActivity host;

    public Fragment() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The fragment itself: here its view goes only when the fragment is destroyed. */
    public LifecycleOwner getViewLifecycleOwner() {
        return this;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    public final CharSequence getText(int resId) {
        return requireContext().getText(resId);
    }

    public final LayoutInflater getLayoutInflater() {
        return requireActivity().getLayoutInflater();
    }

    public View getView() {
        return view;
    }

    /** Registered with the activity at the first launch, as the fragment has no activity before it is attached. */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return new ActivityResultLauncher<I>() {
            private ActivityResultLauncher<I> launcher;

            @Override
            public void launch(I input) {
                if (launcher == null) launcher = requireActivity().registerForActivityResult(contract, callback);
                launcher.launch(input);
            }
        };
    }

    public void onAttach(Context context) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called as the view goes, before it leaves its container. */
    public void onDestroyView() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** One step at a time towards target: attach, view made and put in its container, start, resume, and back down. */
    void moveTo(int target) {
        for (; state < target; state++) {
            if (state == INITIALIZING) {
                onAttach(host);
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            } else if (state == CREATED) {
                // A container id not found on the host leaves the view out of any container, where
                // androidx throws for no view found for the id.
                if (container == null) container = host.findViewById(containerId);
                view = onCreateView(getLayoutInflater(), container, null);
                if (view != null && container != null) container.addView(view);
            } else {
                lifecycle.handleLifecycleEvent(state == VIEW_CREATED ? Lifecycle.Event.ON_START : Lifecycle.Event.ON_RESUME);
            }
        }
        for (; state > target; state--) {
            if (state == VIEW_CREATED) {
                onDestroyView();
                if (view != null && container != null) container.removeView(view);
                view = null;
            } else {
                lifecycle.handleLifecycleEvent(state == RESUMED ? Lifecycle.Event.ON_PAUSE
                        : state == STARTED ? Lifecycle.Event.ON_STOP : Lifecycle.Event.ON_DESTROY);
            }
            // The host is dropped right after ON_DESTROY, with no onDetach call.
            if (state == CREATED) host = null;
        }
    }
}
