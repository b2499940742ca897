package com.solrolor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A fragment that inflates a light layout first (usually holding a ViewStub) and builds its real
 * content in lazyLoad, the first time it becomes visible: resumed, not hidden and, inside a pager,
 * the current page. onVisible and onInvisible follow each later change of visibility.
 */
public abstract class BaseLazyLoadingFragment extends BaseFragment {

    protected boolean isLoaded;
    protected boolean isVisible;
    private final List<Object> eventsForDeliveryAfterLazyLoad = new ArrayList<>();

    protected abstract int getLayoutResId();

    protected abstract void lazyLoad();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onDestroyView() {
        // A new view needs loading again.
        isLoaded = false;
        isVisible = false;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            changeVisibility(true);
        }
    }

    @Override
    public void onPause() {
        changeVisibility(false);
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisibility(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            changeVisibility(isVisibleToUser);
        }
    }

    private void changeVisibility(boolean visible) {
        if (visible == isVisible) {
            return;
        }
        isVisible = visible;
        if (visible) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * Loads the content the first time; subclasses that override this call super first.
     */
    protected void onVisible() {
        if (!isLoaded && getView() != null) {
            lazyLoad();
            isLoaded = true;
            deliverCachedEvents();
        }
    }

    protected void onInvisible() {
    }

    protected boolean isLoaded() {
        return isLoaded;
    }

    /**
     * Keeps a bus event that arrived before the content existed. After lazyLoad it is handed to
     * this fragment's @Subscribe method for its type.
     */
    protected void cacheEventForDeliveryAfterLazyLoad(Object event) {
        eventsForDeliveryAfterLazyLoad.add(event);
    }

    private void deliverCachedEvents() {
        final List<Object> events = new ArrayList<>(eventsForDeliveryAfterLazyLoad);
        eventsForDeliveryAfterLazyLoad.clear();
        for (Object event : events) {
            for (Method method : getClass().getMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)
                        && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(this, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
    }
}
