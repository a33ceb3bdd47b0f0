package ru.zalvero.util.binding;

import android.widget.TextView;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.util.DataBinders;

/**
 * The text binders of the news and menu bindings, under the names those bindings use; each one is
 * the DataBinders.TextBinder binder of the same job.
 */
public abstract class BaseBindings {

    public static void bindText(TextView textView, EntityObject object, String fieldName) {
        DataBinders.TextBinder.bindText(textView, object, fieldName);
    }

    public static void bindTextField(TextView textView, EntityObject object, String fieldName) {
        DataBinders.TextBinder.bindText(textView, object, fieldName);
    }

    public static void bindHtml(TextView textView, EntityObject object, String fieldName) {
        DataBinders.TextBinder.bindHtmlText(textView, object, fieldName);
    }

    public static void bindTextColor(TextView textView, EntityObject object, String colorField) {
        DataBinders.TextBinder.bindTextColor(textView, object, colorField);
    }

    public static void bindCountWithLimit(TextView textView, int count, int maxCount) {
        DataBinders.TextBinder.setCappedCount(textView, count, maxCount);
    }
}
