/*
 * Variant of TextLinkComponent whose click logs an entity-screen action titled with the entity's
 * "name" value and typed "content". onOwnerClick does the same for a component that is passed in
 * explicitly.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.view.View;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.navigation.ScreenActions;

public class NamedContentComponent extends TextLinkComponent {


    public NamedContentComponent(ComponentObject component, BaseComponent parent) {
        super(component, parent);
    }

    @Override
    protected View.OnClickListener createClickListener() {
        // The entity is read on each click, so the title comes from the entity's name at that
        // moment.
        return view -> logRecord(ScreenActions.entityScreen(entity, entity.getString("name"), "content"));
    }

    static void onOwnerClick(NamedContentComponent owner, View view) {
        owner.logRecord(ScreenActions.entityScreen(owner.entity, owner.entity.getString("name"), "content"));
    }
}
