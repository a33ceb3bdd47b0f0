/*
 * Stand-in for android.databinding.DataBindingUtil of the Android data binding runtime: inflates
 * or binds a binding layout and hands back its binding class, found through the app's
 * DataBinderMapper (layout id -> binding class, root tag -> layout id). As in the real runtime, the
 * library is built without the app's mapper: it is looked up by name when first needed.
 */
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static Object sMapper;
    private static DataBindingComponent sDefaultComponent = null;

    private DataBindingUtil() {
    }

    private static Object mapper(String method, Class<?>[] types, Object... args) {
        try {
            if (sMapper == null) {
                sMapper = Class.forName("android.databinding.DataBinderMapper").newInstance();
            }
            return sMapper.getClass().getMethod(method, types).invoke(sMapper, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app's DataBinderMapper is missing", e);
        }
    }

    /**
     * Unlike DataBindingUtil, which has setDefaultComponent, this stub has no setter, so the
     * default component it returns and passes on is always null.
     */
    private static ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
        return (ViewDataBinding) mapper("getDataBinder",
                new Class<?>[]{DataBindingComponent.class, View.class, int.class}, component, root, layoutId);
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        final boolean useChildren = parent != null && attachToParent;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(bindingComponent, parent, layoutId);
        } else {
            return bind(bindingComponent, view, layoutId);
        }
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, sDefaultComponent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent bindingComponent) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tagObj = root.getTag();
        if (!(tagObj instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        String tag = (String) tagObj;
        int layoutId = (Integer) mapper("getLayoutId", new Class<?>[]{String.class}, tag);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tagObj);
        }
        return (T) getDataBinder(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) getDataBinder(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return setContentView(activity, layoutId, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
            DataBindingComponent bindingComponent) {
        activity.setContentView(layoutId);
        View decorView = activity.getWindow().getDecorView();
        ViewGroup contentView = (ViewGroup) decorView.findViewById(android.R.id.content);
        return bindToAddedViews(bindingComponent, contentView, layoutId);
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component,
            ViewGroup parent, int layoutId) {
        // The binding layouts have one root view, so the last child added is the inflated root.
        final View childView = parent.getChildAt(parent.getChildCount() - 1);
        return bind(component, childView, layoutId);
    }
}
