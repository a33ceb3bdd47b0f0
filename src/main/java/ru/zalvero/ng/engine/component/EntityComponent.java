/*
 * Base for components bound to one EntityObject, taken from the component data at construction.
 * Subclasses may replace the entity. refreshEntity reloads it from NoteDataManager when its model
 * is absent or valid.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.Optional;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.manager.NoteDataManager;

public abstract class EntityComponent extends BaseComponent {

    public EntityObject entity;

    public EntityComponent(ComponentObject data, BaseComponent pParent) {
        super(data, pParent);

        entity = data.getEntity();
    }

    public EntityObject getEntity() {
        return entity;
    }

    public void setEntity(EntityObject entity) {
        this.entity = entity;
    }

    protected boolean isFavorite() {
        // Null-safe: a component without an entity reports false.
        return entity != null && entity.getBoolean("favorite");
    }

    public void refreshEntity() {
        // entity must be non-null here. A null model makes the Optional empty, so orElse(true)
        // lets the refresh go ahead; a model whose isValid is false skips it.
        if ((Boolean) Optional.ofNullable(entity.getModel()).map(ValidityFunction.getInstance()).orElse(true)) {
            int generatedId = entity.getGeneratedId();
            int id = entity.getId();
            // A nonzero id wins and reloads by type and id. Otherwise the cached entry for the
            // generated id is wrapped. When both are 0 the current entity is kept.
            if (id != 0 || generatedId != 0) {
                if (id != 0) {
                    entity = NoteDataManager.findNote(entity.getType(), id);
                } else {
                    entity = new EntityObject(NoteDataManager.findCacheEntryByGeneratedId(generatedId));
                }
            }
        }
    }
}
