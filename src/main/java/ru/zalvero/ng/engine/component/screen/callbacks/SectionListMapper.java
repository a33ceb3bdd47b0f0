/*
 * Function that turns one section title into that section's list rows: a section_header component
 * carrying the title, followed by one wrapped ViewComponentObject for each entity. It reads the
 * map captured when it was created, so every title passed in must be a key of that map.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import android.text.TextUtils;

import com.annimon.stream.function.Function;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import ru.zalvero.database.object.ViewComponentObject;

final class SectionListMapper implements Function {
    private final Map sections;

    private SectionListMapper(Map sections) {
        this.sections = sections;
    }

    public static Function of(Map sections) {
        return new SectionListMapper(sections);
    }

    @Override
    public Object apply(Object o) {
        String sectionTitle = (String) o;

        List list = new ArrayList();
        Collection components = (Collection) sections.get(sectionTitle);

        // An empty section yields an empty list, with neither a header nor rows. Example: the
        // title "Notes" with two entities gives three rows (the header plus two items), while an
        // empty title with two entities gives just the two item rows.
        if (!components.isEmpty()) {
            // add the header only if we have a title
            if (!TextUtils.isEmpty(sectionTitle)) {
                ViewComponentObject header = new ViewComponentObject();
                header.setType("section_header");
                header.putParam("title", sectionTitle);
                list.add(header);
            }

            list.addAll(
                    (Collection) Stream.of(components)
                            .map(ItemWrapperFunction.getInstance())
                            .collect(Collectors.toList()));
        }

        return list;
    }
}
