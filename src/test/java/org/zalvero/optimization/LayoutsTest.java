package org.zalvero.optimization;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout of the app inflates with the app's own views, and a binding layout binds through its class. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Configuration land = new Configuration(app.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        List<String> failures = new ArrayList<>();
        for (Context base : new Context[]{app, app.createConfigurationContext(land)}) {
            Context each = new ContextThemeWrapper(base, R.style.AppTheme);
            LayoutInflater inflater = LayoutInflater.from(each);
            for (Field field : R.layout.class.getFields()) {
                if (!new File("src/main/res/layout/" + field.getName() + ".xml").exists()) {
                    continue;
                }
                try {
                    View view = inflater.inflate(field.getInt(null), new FrameLayout(each), false);
                    if (view.getTag() instanceof String && ((String) view.getTag()).startsWith("layout/")) {
                        ViewDataBinding binding = DataBindingUtil.bind(view);
                        assertEquals(view, binding.getRoot());
                    }
                } catch (Exception | LinkageError e) {
                    Throwable cause = e;
                    while (cause.getCause() != null) {
                        cause = cause.getCause();
                    }
                    failures.add(field.getName() + ": " + cause);
                }
            }
        }
        assertEquals(new ArrayList<String>(), failures);
    }
}
