package ru.zalvero.util.binding;

import android.widget.TextView;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.util.DataBinders;

/**
 * The date binder of the news list binding: the field holds seconds, shown in the given format.
 */
public abstract class DateBinder {

    public static void setElementDate(TextView textView, EntityObject object, String timeFieldName, String timeFormat) {
        DataBinders.TimeTextBinder.bindFormattedDate(textView, object, timeFieldName, timeFormat);
    }
}
