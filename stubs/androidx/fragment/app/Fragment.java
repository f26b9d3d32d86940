package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import i.h_2;

/**
 * Stand-in for androidx.fragment's Fragment: attached to a FragmentActivity by its FragmentManager,
 * it goes through attach, create, view creation (its view put in its container), start and resume,
 * and back down, with a lifecycle and a view lifecycle that follow those steps.
 */
public class Fragment implements LifecycleOwner {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private LifecycleRegistry viewLifecycle;
    private LifecycleOwner viewOwner;
    private Bundle arguments;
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

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycle == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return viewOwner;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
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

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public final LayoutInflater getLayoutInflater() {
        return requireActivity().getLayoutInflater();
    }

    public View getView() {
        return view;
    }

    public final <I, O> h_2<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return new h_2<I>() {
            private ActivityResultRegistry registry;
            private int requestCode;

            @Override
            public void b(I input) {
                ActivityResultRegistry current = requireActivity().getActivityResultRegistry();
                if (registry != current) {
                    registry = current;
                    requestCode = current.register(contract, callback);
                }
                registry.launch(requestCode, contract, input);
            }
        };
    }

    public void onAttach(Context context) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** One step at a time towards target: attach, view made and put in its container, start, resume, and back down. */
    void moveTo(int target) {
        while (state < target) {
            if (state == INITIALIZING) {
                onAttach(host);
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            } else if (state == CREATED) {
                createView();
            } else if (state == VIEW_CREATED) {
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
                if (viewLifecycle != null) viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
            } else {
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                if (viewLifecycle != null) viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            }
            state++;
        }
        while (state > target) {
            if (state == RESUMED) {
                if (viewLifecycle != null) viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            } else if (state == STARTED) {
                if (viewLifecycle != null) viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            } else if (state == VIEW_CREATED) {
                if (viewLifecycle != null) viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                view = null;
                viewLifecycle = null;
            } else {
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                host = null;
            }
            state--;
        }
    }

    private void createView() {
        if (container == null && containerId != 0) container = host.findViewById(containerId);
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        viewOwner = () -> registry[0];
        viewLifecycle = registry[0] = new LifecycleRegistry(viewOwner);
        view = onCreateView(getLayoutInflater(), container, null);
        if (view == null) {
            viewLifecycle = null;
            return;
        }
        if (container != null) container.addView(view);
        viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }
}
