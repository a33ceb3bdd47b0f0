/*
 * Screen that keeps one current entity plus a map of titled entity collections, and turns that map
 * into one flat list component with a header before each titled, non-empty section. The
 * constructor resolves the entity and registers it as the "content" component of the screen data.
 * On every resume it refetches that entity and, if note mode is on and shouldShowSections allows
 * it, asks for a note icon in the top bar. shouldShowSections returns false here, so only
 * subclasses can enable that icon.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.zalvero.base.adapter.IterableUtils;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.ng.navigation.EventFactory;
import ru.zalvero.ng.navigation.ObjectFactory;
import ru.zalvero.util.LabelStore;

/**
 * Base screen component for displaying list of items divided per sections.
 */
public class SectionedListScreen extends TemplateScreenComponent {

    /**
     * Taken from the component object's own entity when it has one; otherwise looked up by the
     * component type and id. It is refetched on each resume.
     */
    protected EntityObject currentItem;
    /**
     * Keys are resolved section titles. A second addSection that resolves to the same title
     * replaces the collection stored earlier.
     */
    private Map<String, Collection<EntityObject>> sections = new HashMap<>();

    public SectionedListScreen(ComponentObject componentObject, BaseComponent parent) {
        super(componentObject, parent);
        String componentType = componentObject.getType();

        EntityObject entity = componentObject.getEntity();
        currentItem = entity != null ? entity : NoteDataManager.findNote(componentType, componentObject.getId());

        ViewComponentObject content = new ViewComponentObject(currentItem);
        ((DCScreenComponentObject) data).addComponent("content", content);
    }

    protected ViewComponentObject buildListObject() {
        // Read through getSections, so an override can supply a different map. Sections come out
        // in the HashMap's iteration order, not in the order they were added.
        Map<String, Collection<EntityObject>> sections = getSections();

        ViewComponentObject listObject = new ViewComponentObject();
        listObject.setType("list");

        // for all the sections, for each section - add a section header and all its elements
        listObject.addViewComponents((List) Stream.of(sections.keySet())
                .map(SectionListMapper.of(sections))
                .flatMap(ListToStreamFunction.getInstance())
                .collect(Collectors.toList()));

        return listObject;
    }

    public void addSection(String sectionName, Collection<EntityObject> objects) {
        // A null name is replaced by a label derived from the entities before storing, so null
        // never becomes a key.
        sectionName = resolveSectionTitle(sectionName, objects);
        sections.put(sectionName, objects);
    }

    private String resolveSectionTitle(String title, Collection<EntityObject> entities) {
        // The first entity's type picks the label; for an empty collection a fresh EntityObject
        // supplies the type. Only a null title is replaced, so an empty title is kept as given,
        // and SectionListMapper then gives that section no header.
        String type = ((EntityObject) IterableUtils.findFirstOrDefault(entities, TruePredicate.getInstance(),
                new EntityObject())).getType();
        return title == null ? LabelStore.getLabel(type, entities.size()) : title;
    }

    public Map<String, Collection<EntityObject>> getSections() {
        return sections;
    }

    private void loadSections() {
        // Both conditions must hold: the note-mode setting and this screen's shouldShowSections.
        // With the base class's false, no icon event is ever sent.
        if (SettingsManager.getInstance().isNoteModeEnabled() && shouldShowSections()) {
            dispatchEvent(EventFactory.addIconToTopBar(ObjectFactory.withNoteViewIcon(currentItem)));
        }
    }

    protected boolean shouldShowSections() {
        return false;
    }

    protected void reloadItem() {
        // A null item stays null. Otherwise the item is fetched again by its own type and id, so
        // the field may change to whatever NoteDataManager now returns.
        if (currentItem != null) {
            currentItem = NoteDataManager.findNote(currentItem.getType(), currentItem.getId());
        }
    }

    @Override
    public void onResume() {
        // The base resume runs first, so the composites resume and deferred events flush before
        // the item is refetched and the top-bar icon is requested.
        super.onResume();
        reloadItem();
        loadSections();
    }
}
